package standin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in shared by the ad SDK stand-ins in stubs/ (no ad network can be reached here): one ad
 * of a pretend network. A load answers LATENCY_MS later on the main looper, never inside the
 * call, and fills with a blank ad only while the device has a connected network. A filled ad
 * shows once.
 */
public class AdSlot
{
    public static final long LATENCY_MS = 1000;
    private boolean m_bLoaded;

    public static void later(Runnable task)
    {
        new Handler(Looper.getMainLooper()).postDelayed(task, LATENCY_MS);
    }

    public void load(final Context context, final Runnable onFilled, final Runnable onFailed)
    {
        later(() ->
        {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            m_bLoaded = info != null && info.isConnected();
            (m_bLoaded ? onFilled : onFailed).run();
        });
    }

    public boolean isLoaded()
    {
        return m_bLoaded;
    }

    /** Plays the loaded ad, which ends later; false when there is none. */
    public boolean show(Runnable onPlayed)
    {
        if (!m_bLoaded)
            return false;
        m_bLoaded = false;
        later(onPlayed);
        return true;
    }
}
