package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/** Stand-in for the Google Mobile Ads SDK (an ad service that can't be had here). */
public class MobileAds
{
    private static RewardedVideoAd s_rewardedVideoAd;

    /** Starts the SDK for the app, with the app's one rewarded video. */
    public static void initialize(Context context, String appId)
    {
        s_rewardedVideoAd = new RewardedVideoAd(context.getApplicationContext());
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context)
    {
        return s_rewardedVideoAd;
    }
}
