package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import standin.AdSlot;

/** Stand-in for the Google Mobile Ads SDK (an ad service that can't be had here). */
public class RewardedVideoAd
{
    /** Whether the viewer watches to the end and earns the reward; a test may set it false. */
    public static boolean s_bWatchedToEnd = true;
    private final AdSlot m_slot = new AdSlot();
    private final Context m_context;
    private RewardedVideoAdListener m_listener;

    public RewardedVideoAd(Context context)
    {
        m_context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener)
    {
        m_listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request)
    {
        m_slot.load(m_context, () -> m_listener.onRewardedVideoAdLoaded(), () -> m_listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR));
    }

    public boolean isLoaded()
    {
        return m_slot.isLoaded();
    }

    /** The viewer watches the video, to the end unless s_bWatchedToEnd is false, then closes it. */
    public void show()
    {
        m_slot.show(() ->
        {
            m_listener.onRewardedVideoAdOpened();
            m_listener.onRewardedVideoStarted();
            if (s_bWatchedToEnd)
            {
                m_listener.onRewardedVideoCompleted();
                m_listener.onRewarded(new RewardItem());
            }
            m_listener.onRewardedVideoAdClosed();
        });
    }
}
