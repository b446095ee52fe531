package com.google.android.gms.ads;

import android.content.Context;

import standin.AdSlot;

/** Stand-in for the Google Mobile Ads SDK (an ad service that can't be had here). */
public class InterstitialAd
{
    private final AdSlot m_slot = new AdSlot();
    private final Context m_context;
    private AdListener m_listener;

    public InterstitialAd(Context context)
    {
        m_context = context;
    }

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener)
    {
        m_listener = listener;
    }

    public void loadAd(AdRequest request)
    {
        m_slot.load(m_context, () -> m_listener.onAdLoaded(), () -> m_listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR));
    }

    public boolean isLoaded()
    {
        return m_slot.isLoaded();
    }

    /** The viewer sees the ad, then closes it. */
    public void show()
    {
        m_slot.show(() ->
        {
            m_listener.onAdOpened();
            m_listener.onAdClosed();
        });
    }
}
