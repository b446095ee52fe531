package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (an ad service that can't be had here). */
public abstract class AdListener
{
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdOpened() {}
    public void onAdClosed() {}
    public void onAdLeftApplication() {}
}
