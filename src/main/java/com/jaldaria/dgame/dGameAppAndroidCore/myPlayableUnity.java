/*
 * Wraps Unity Ads with a single readiness check and a single show call. Interstitial and rewarded
 * requests play the same ad. This class is its own SDK listener: a finish event resumes music and
 * sends event (13,48). m_bShowing records whether a show started here, so an error affects music
 * and the game only during such a show.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class myPlayableUnity  extends myPlayable implements IUnityAdsListener {
    protected  boolean m_bShowing;

    public  void Init(Activity act)
    {
        super.Init(act);

        // Initialize the Ads SDK
        UnityAds.initialize(act, myConfig.UNITY_GAME_ID, this);
    }

    public  void ShowAdInterstitial(int nParam)
    {
        // The no-argument isReady covers the SDK as a whole, so both availability methods below
        // always give the same answer.
        if (UnityAds.isReady())
        {
            dGameAppAndroidView.Instance.PauseMusic();
            m_bShowing = true;
            // show is called without a placement id, so every request, interstitial or rewarded,
            // goes to the same call.
            UnityAds.show(m_activity);
        }
        else
        {
            dGameAppAndroidLib.sendEvent(13,48,0,0,null,null);
        }
    }

    public  void ShowAdRewarded(int nParam)
    {
        // A rewarded request is handled exactly like an interstitial. The finish callback sends
        // the same event whatever the finish state.
        ShowAdInterstitial(nParam);
    }

    public  boolean isInterstitialAvailable() {return UnityAds.isReady();}
    public  boolean isRewardedAvailable() {return UnityAds.isReady();}

    @Override
    public void onUnityAdsReady(String placementId) {
        Log.i("Ads","onUnityAdsReady "+placementId);
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        Log.i("Ads","onUnityAdsStart "+placementId);
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        Log.i("Ads","onUnityAdsFinish "+placementId);
        dGameAppAndroidView.Instance.ResumeMusic();

        dGameAppAndroidLib.sendEvent(13, 48, 0, 0, null, null);
        // The flag is cleared after a finish, so a later error outside a show does not resume
        // music a second time.
        m_bShowing = false;
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        Log.i("Ads","onUnityAdsError "+s);
        // m_bShowing limits the resume and the event to errors during a show started here, so
        // music paused by another network is not resumed.
        if (m_bShowing) {
            dGameAppAndroidView.Instance.ResumeMusic();
            dGameAppAndroidLib.sendEvent(13, 48, 0, 0, null, null);

        }
        m_bShowing = false;
    }
}
