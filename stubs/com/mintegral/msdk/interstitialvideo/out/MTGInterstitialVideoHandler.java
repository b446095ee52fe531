package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;

import com.mintegral.msdk.out.MTGVideoHandler;

/** Stand-in for the Mintegral SDK (an ad service that can't be had here). */
public class MTGInterstitialVideoHandler extends MTGVideoHandler
{
    private InterstitialVideoListener m_listener;

    public MTGInterstitialVideoHandler(Context context, String unitId)
    {
        super(context, unitId);
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener)
    {
        m_videoListener = m_listener = listener;
    }

    public void show()
    {
        play(() -> m_listener.onAdClose(true));
    }
}
