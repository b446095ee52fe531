package com.mintegral.msdk.out;

import android.content.Context;

import standin.AdSlot;

/**
 * Stand-in for the Mintegral SDK (an ad service that can't be had here): what its two video
 * handlers share. A load fails until the SDK is initialised; a show plays the whole video.
 */
public class MTGVideoHandler
{
    private final AdSlot m_slot = new AdSlot();
    private final Context m_context;
    private final String m_unitId;
    protected VideoListener m_videoListener;

    protected MTGVideoHandler(Context context, String unitId)
    {
        m_context = context;
        m_unitId = unitId;
    }

    public void load()
    {
        if (!MIntegralSDKFactory.getMIntegralSDK().isInitialised())
            AdSlot.later(() -> m_videoListener.onVideoLoadFail("SDK not initialised"));
        else
            m_slot.load(m_context, () ->
            {
                m_videoListener.onLoadSuccess(m_unitId);
                m_videoListener.onVideoLoadSuccess(m_unitId);
            }, () -> m_videoListener.onVideoLoadFail("no network"));
    }

    public boolean isReady()
    {
        return m_slot.isLoaded();
    }

    protected void play(Runnable onClose)
    {
        boolean bShown = m_slot.show(() ->
        {
            m_videoListener.onAdShow();
            m_videoListener.onVideoComplete(m_unitId);
            m_videoListener.onEndcardShow(m_unitId);
            onClose.run();
        });
        if (!bShown)
            m_videoListener.onShowFail("no ad ready");
    }
}
