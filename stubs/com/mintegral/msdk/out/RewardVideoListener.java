package com.mintegral.msdk.out;

/** Stand-in for the Mintegral SDK (an ad service that can't be had here). */
public interface RewardVideoListener extends VideoListener
{
    void onAdClose(boolean bCompleteView, String rewardName, float rewardAmount);
}
