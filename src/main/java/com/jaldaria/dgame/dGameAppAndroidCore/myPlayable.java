package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;

/**
 * Base of each ad network holder and of myPlayableAll. A network without a banner or without an
 * ad ready keeps these answers, so myPlayableAll goes on to the next one.
 */
public abstract class myPlayable {
    protected Activity m_activity;
    protected boolean m_bShowBannerAd;

    public  void Init(Activity act)
    {
        m_activity = act;
    }

    public boolean ShowBanner(boolean b)
    {
        return false;
    }

    public void onPause()
    {
    }

    public void onResume()
    {
    }

    public  boolean isInterstitialAvailable() {return false;}
    public  boolean isRewardedAvailable() {return false;}

    public abstract void ShowAdInterstitial(int nParam);
    public abstract void ShowAdRewarded(int nParam);
}
