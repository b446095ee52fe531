/*
 * Wraps Google Mobile Ads. Init creates and loads a bottom banner, one interstitial and the shared
 * rewarded video instance. The listeners keep those ads loaded: after a full-screen ad closes, the
 * listener resumes the game's music, sends event (13,48) and starts the next load. A failed load
 * is retried after five seconds. The show methods pause music and show an ad only when it reports
 * loaded; otherwise they send event (13,48) at once. ShowBanner only changes the visibility of the
 * banner built in Init, so Init must run first.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class myPlayableGms extends myPlayable{
    // GMS 广告
    protected AdView adView;
    /**
     * Each interstitial is shown once. onAdClosed reloads this same object, so the one instance
     * serves every show.
     */
    protected InterstitialAd mInterstitialAd;
    protected RewardedVideoAd mRewardedVideoAd;

    public  void Init(Activity act)
    {
        super.Init(act);
        // The SDK is initialised with the app id before any ad object is created or loaded.
        MobileAds.initialize(m_activity, myConfig.GOOGLE_AD_APP_ID);
        // banner
        adView = new AdView(m_activity);
        adView.setAdUnitId(myConfig.GOOGLE_AD_BANNER_ID);
        adView.setAdSize(AdSize.SMART_BANNER);
        // The banner sits in its own full-screen RelativeLayout with a bottom-aligned rule. Adding
        // that layout with addContentView lays it over the game's existing content instead of
        // replacing it.
        RelativeLayout layout = new RelativeLayout(m_activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        RelativeLayout.LayoutParams bparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        bparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bparams.setMargins(0, 0, 0, 0);
        layout.addView(adView,bparams);
        m_activity.addContentView(layout,params);

        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        adView.loadAd(bannerAdRequest);
        // The banner loads hidden and stays hidden until ShowBanner(true) is called.
        adView.setVisibility(View.GONE);

        adView.setAdListener(
                        new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                adView.refreshDrawableState();
                                // m_bShowBannerAd is applied again here because a load can finish
                                // after ShowBanner ran. The latest requested visibility wins in
                                // either order.
                                adView.setVisibility(m_bShowBannerAd ? View.VISIBLE : View.GONE);
                                Log.i("Ads", "BannerAds onAdLoaded()");
                                // The reported height is the smart banner's pixel height for this
                                // activity plus 5. The null check skips it when the game view does
                                // not exist yet.
                                if(dGameAppAndroidView.Instance != null)
                                    dGameAppAndroidView.Instance.m_fBannerHeight = AdSize.SMART_BANNER.getHeightInPixels(m_activity) + 5;
                            }
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                String message = "";
                                // An error code outside these four cases leaves the message empty,
                                // and the log shows only the prefix.
                                switch (errorCode) {
                                    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                                        message = "Internal error";
                                        break;
                                    case AdRequest.ERROR_CODE_INVALID_REQUEST:
                                        message = "Invalid request";
                                        break;
                                    case AdRequest.ERROR_CODE_NETWORK_ERROR:
                                        message = "Network Error";
                                        break;
                                    case AdRequest.ERROR_CODE_NO_FILL:
                                        message = "No fill";
                                        break;
                                }
                                Log.i("Ads", "BannerAds onAdFailedToLoad():" + message);
                            }
                            @Override
                            public void onAdOpened() {
                                Log.i("Ads", "BannerAds onAdOpened()");
                            }
                            @Override
                            public void onAdClosed() {
                                Log.i("Ads", "BannerAds onAdClosed()");
                            }
                            @Override
                            public void onAdLeftApplication() {
                                Log.i("Ads", "BannerAds onAdLeftApplication()");
                            }
                        }
        );

        // full screen
        mInterstitialAd = new InterstitialAd(m_activity);
        // The listener is attached before the first loadAd, so a failure of that first load
        // already triggers the five-second retry.
        initInterstitialAdListener();
        mInterstitialAd.setAdUnitId(myConfig.GOOGLE_AD_INTERSTITIAL_ID);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(m_activity);
        initVideoAdListener();
        // The rewarded instance takes its unit id on every loadAd call, so each reload in the
        // listener passes the id again.
        mRewardedVideoAd.loadAd(myConfig.GOOGLE_AD_REWARDED_ID,new AdRequest.Builder().build());
    }

    public boolean ShowBanner(boolean b)
    {
        // The flag is stored even when adView is null, so onAdLoaded can apply it later.
        m_bShowBannerAd = b;
        if(adView != null)
            adView.setVisibility(m_bShowBannerAd ? View.VISIBLE : View.GONE);
        return true;
    }

    @Override
    public void onPause()
    {
        if(adView != null)
            adView.pause();
    }
    @Override
    public void onResume()
    {
        if(adView != null)
            adView.resume();
    }

    public  void ShowAdInterstitial(int nParam)
    {
        if((mInterstitialAd != null) && mInterstitialAd.isLoaded())
        {
            // Music is paused only when an ad is actually shown. The matching ResumeMusic runs in
            // the interstitial listener's onAdClosed.
            dGameAppAndroidView.Instance.PauseMusic();
            mInterstitialAd.show();
        }
        else
        {
            // With nothing loaded, the event goes out immediately so the game does not wait for a
            // close that will never come.
            dGameAppAndroidLib.sendEvent(13,48,0,0,null,null);
        }
    }

    public  void ShowAdRewarded(int nParam)
    {
        if(mRewardedVideoAd != null && mRewardedVideoAd.isLoaded())
        {
            dGameAppAndroidView.Instance.PauseMusic();
            mRewardedVideoAd.show();
        }
        else
        {
            dGameAppAndroidLib.sendEvent(13,48,0,0,null,null);
        }
    }

    /**
     * myPlayableAll uses this check to pick the network. A false result here lets the next network
     * in its list try.
     */
    public  boolean isInterstitialAvailable()
    {
        if(mInterstitialAd==null) return false;

        return mInterstitialAd.isLoaded();
    }
    public  boolean isRewardedAvailable()
    {
        if(mRewardedVideoAd==null) return  false;

        return  mRewardedVideoAd.isLoaded();
    }

    private  void initVideoAdListener()
    {
        mRewardedVideoAd.setRewardedVideoAdListener(
                new RewardedVideoAdListener() {

                    @Override
                    public void onRewarded(RewardItem reward) {
                        Log.i("Ads","onRewarded!");
                    }

                    @Override public void onRewardedVideoAdLeftApplication() {
                        Log.i("Ads","onRewardedVideoAdLeftApplication");
                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        Log.i("Ads","onRewardedVideoAdClosed");
                        // Music paused in ShowAdRewarded is resumed here, before the game receives
                        // the event.
                        dGameAppAndroidView.Instance.ResumeMusic();
                        // The game gets the event after every close, rewarded or not.
                        dGameAppAndroidLib.sendEvent(13, 48, 0, 0, null, null);
                        // A shown rewarded ad is not reused, so the next one is requested as soon
                        // as this one closes.
                        mRewardedVideoAd.loadAd(myConfig.GOOGLE_AD_REWARDED_ID,new AdRequest.Builder().build());
                    }

                    @Override public void onRewardedVideoAdFailedToLoad(int errorCode) {
                        Log.i("Ads","onRewardedVideoAdFailedToLoad");
                        // A failed load is retried after 5 s, so the ad can become available again.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mRewardedVideoAd.loadAd(myConfig.GOOGLE_AD_REWARDED_ID,new AdRequest.Builder().build());
                            }
                        },5*1000);
                    }

                    @Override public void onRewardedVideoAdLoaded() {
                        Log.i("Ads","onRewardedVideoAdLoaded");
                    }

                    @Override public void onRewardedVideoAdOpened() {
                        Log.i("Ads","onRewardedVideoAdOpened");
                    }

                    @Override
                    public void onRewardedVideoStarted() {
                        Log.i("Ads","onRewardedVideoStarted");
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                        Log.i("Ads","onRewardedVideoCompleted");
                    }
                });
    }

    private void initInterstitialAdListener() {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("Ads","The interstitial onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("Ads","The interstitial onAdFailedToLoad；errorCode=="+errorCode);
                // A failed load is retried after 5 s, so the ad can become available again.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                },5*1000);
            }

            @Override
            public void onAdOpened() {
                Log.i("Ads","The interstitial onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i("Ads","The interstitial onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.i("Ads","The interstitial onAdClosed");
                // The next interstitial is requested before the game is told the ad ended, so it
                // can already be loading by the next show request.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                dGameAppAndroidView.Instance.ResumeMusic();
                dGameAppAndroidLib.sendEvent(13, 48, 0, 0, null, null);
            }
        });
    }
}
