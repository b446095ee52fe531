package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import standin.AdSlot;

/**
 * Stand-in for the Google Mobile Ads SDK (an ad service that can't be had here): a banner as high
 * as its ad size, a plain solid bar once loaded. While paused it holds a load result back.
 */
public class AdView extends View
{
    private final AdSlot m_slot = new AdSlot();
    private AdSize m_size;
    private AdListener m_listener;
    private boolean m_bPaused;
    private Runnable m_result;

    public AdView(Context context)
    {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(AdSize size)
    {
        m_size = size;
    }

    public void setAdListener(AdListener listener)
    {
        m_listener = listener;
    }

    public void loadAd(AdRequest request)
    {
        m_slot.load(getContext(), () -> deliver(() ->
        {
            setBackgroundColor(Color.rgb(40, 90, 160));
            m_listener.onAdLoaded();
        }), () -> deliver(() -> m_listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR)));
    }

    private void deliver(Runnable result)
    {
        m_result = result;
        if (!m_bPaused)
            resume();
    }

    public void pause()
    {
        m_bPaused = true;
    }

    public void resume()
    {
        m_bPaused = false;
        Runnable result = m_result;
        m_result = null;
        if (result != null)
            result.run();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), m_size.getHeightInPixels(getContext()));
    }
}
