package com.google.android.gms.ads.reward;

/** Stand-in for the Google Mobile Ads SDK (an ad service that can't be had here). */
public class RewardItem
{
}
