package com.mintegral.msdk.out;

import android.content.Context;

/** Stand-in for the Mintegral SDK (an ad service that can't be had here). */
public class MTGRewardVideoHandler extends MTGVideoHandler
{
    private RewardVideoListener m_listener;

    public MTGRewardVideoHandler(Context context, String unitId)
    {
        super(context, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener)
    {
        m_videoListener = m_listener = listener;
    }

    /** The viewer watches the whole video and earns the reward. */
    public void show(String rewardId)
    {
        play(() -> m_listener.onAdClose(true, "reward " + rewardId, 1));
    }
}
