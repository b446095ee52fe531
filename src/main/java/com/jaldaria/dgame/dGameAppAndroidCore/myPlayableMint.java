/*
 * Wraps Mintegral interstitial video and rewarded video. Init initialises the SDK with the app id
 * and key, preloads both units, then creates one handler per unit, attaches its listener and
 * starts a load. The show methods play a video only when its handler reports ready, pausing music
 * first; otherwise they send event (13,48) at once. On close or show failure, a listener resumes
 * music and sends the same event. After a close it also loads the next video, and a failed video
 * load is retried after five seconds.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class myPlayableMint extends myPlayable {
    protected MTGInterstitialVideoHandler mMtgInterstitalVideoHandler;
    protected MTGRewardVideoHandler mMTGRewardVideoHandler;
    protected boolean m_bShowing;

    private String TAG = "MintAds";

    public  void Init(Activity act)
    {
        super.Init(act);


        // The configuration map is built from the app id and key and must be passed to init before
        // any preload or handler load.
        final MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        Map<String, String> map = sdk.getMTGConfigurationMap(myConfig.MINT_APP_ID, myConfig.MINT_APP_KEY);
        sdk.init(map, m_activity);
        Map<String, Object> preloadScene = new HashMap<String, Object>();
        // 可选参数
        preloadScene.put("layout_type", 0);
        // 必选参数
        preloadScene.put("unit_id", myConfig.MINT_REWARDED_ID);
        sdk.preload(preloadScene);
        // The same map is reused. After this line and the next, it holds layout_type 0, the
        // interstitial unit_id and ad_num 1, so the second preload keeps the layout setting and
        // only swaps the unit and adds the count.
        preloadScene.put("unit_id", myConfig.MINT_INTERSTITIAL_ID);
        // 可选参数
        preloadScene.put("ad_num", 1);
        sdk.preload(preloadScene);

        //rewarded
        mMTGRewardVideoHandler = new MTGRewardVideoHandler(m_activity,myConfig.MINT_REWARDED_ID);
        // The listener is attached before the load call below, so the first load's failure already
        // reaches the retry in onVideoLoadFail.
        mMTGRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onLoadSuccess(String s) {
                Log.e(TAG,"onLoadSuccess:"+Thread.currentThread());
            }

            @Override
            public void onVideoLoadSuccess(String s) {
                Log.e(TAG,"onVideoLoadSuccess:"+Thread.currentThread());
            }

            @Override
            public void onVideoLoadFail(String errorMsg) {
                Log.e(TAG,"onVideoLoadFail errorMsg:" + errorMsg); //重试
                // A Handler built with no arguments binds to the looper of the thread running this
                // callback. The Timer thread sleeps 5000 ms, posts one empty message to that
                // handler so load runs back on that thread, and then cancels itself so its thread
                // ends.
                final  Handler handler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        mMTGRewardVideoHandler.load();
                        super.handleMessage(msg);
                    }
                };
                final Timer timer = new Timer();
                timer.schedule(new TimerTask(){
                    public void run() {
                        Message message = new Message();
                        handler.sendMessage(message);
                        timer.cancel();
                    }
                },5*1000);
            }

            @Override
            public void onShowFail(String errorMsg) {
              Log.e(TAG,"onShowFail=" + errorMsg);
              // A show that fails ends the ad as a close does.
              dGameAppAndroidView.Instance.ResumeMusic();
              dGameAppAndroidLib.sendEvent(13, 48, 0, 0, null, null);
            }

            @Override
            public void onAdShow() {
                Log.e(TAG,"onAdShow");
            }

            @Override
            public void onAdClose(boolean b, String s, float v) {
                // The SDK supplies whether the video was watched to the end, the reward name and
                // the amount. All three are only logged, and the game gets the same event either
                // way.
                Log.e(TAG,"onAdClose rewardinfo :RewardName:" + s + "RewardAmout:" + v + " isCompleteView：" + b);
                dGameAppAndroidView.Instance.ResumeMusic();
                dGameAppAndroidLib.sendEvent(13, 48, 0, 0, null, null);
                // The reload comes after the event, so the next rewarded video starts loading as
                // soon as this one closes.
                mMTGRewardVideoHandler.load();
            }

            @Override
            public void onVideoAdClicked(String s) {
                Log.e(TAG,"onVideoAdClicked");
            }

            @Override
            public void onVideoComplete(String s) {
                Log.e(TAG,"onVideoComplete");
            }

            @Override
            public void onEndcardShow(String s) {
                Log.e(TAG,"onEndcardShow");
            }
        });
        // This first load gives isReady a chance to turn true before the game asks for an ad.
        mMTGRewardVideoHandler.load();


        // full screen ad
        mMtgInterstitalVideoHandler = new MTGInterstitialVideoHandler(m_activity, myConfig.MINT_INTERSTITIAL_ID);
        mMtgInterstitalVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {

            @Override
            public void onLoadSuccess(String s) {
                Log.e(TAG, "onLoadSuccess:" + Thread.currentThread());
            }

            @Override
            public void onVideoLoadSuccess(String s) {
                Log.e(TAG,"onVideoLoadSuccess:"+Thread.currentThread());
            }

            @Override
            public void onVideoLoadFail(String errorMsg) {
                Log.e(TAG,"onVideoLoadFail errorMsg:" + errorMsg); //重试
                // This is the same five-second retry as the rewarded listener, but it calls load
                // on the interstitial handler.
                final Handler handler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        mMtgInterstitalVideoHandler.load();
                        super.handleMessage(msg);
                    }
                };
                final Timer timer = new Timer();
                timer.schedule(new TimerTask(){
                    public void run() {
                        Message message = new Message();
                        handler.sendMessage(message);
                        timer.cancel();
                    }
                },5*1000);
            }

            @Override
            public void onShowFail(String errorMsg) {
                Log.e(TAG,"onShowFail=" + errorMsg);
                // A failed show ends the interstitial the way a close does, so music paused in
                // ShowAdInterstitial is resumed.
                dGameAppAndroidView.Instance.ResumeMusic();
                dGameAppAndroidLib.sendEvent(13, 48, 0, 0, null, null);

            }

            @Override
            public void onAdShow() {
                Log.e(TAG,"onAdShow");
            }

            @Override
            public void onAdClose(boolean b) {
                Log.e(TAG,"onAdClose rewardinfo :isCompleteView：" + b);
                dGameAppAndroidView.Instance.ResumeMusic();
                dGameAppAndroidLib.sendEvent(13, 48, 0, 0, null, null);
                // The next interstitial video is loaded right after the close event, as with the
                // rewarded handler.
                mMtgInterstitalVideoHandler.load();
            }

            @Override
            public void onVideoAdClicked(String s) {
                Log.e(TAG,"onVideoAdClicked");
            }

            @Override
            public void onVideoComplete(String s) {
                Log.e(TAG,"onVideoComplete");
            }

            @Override
            public void onEndcardShow(String s) {
                Log.e(TAG,"onEndcardShow");
            }
        });
        mMtgInterstitalVideoHandler.load();
    }

    public  void ShowAdInterstitial(int nParam)
    {
        // The null check covers calls made before Init. isReady turns true only once a load from
        // Init or a listener has finished.
        if(mMtgInterstitalVideoHandler != null && mMtgInterstitalVideoHandler.isReady())
        {
            dGameAppAndroidView.Instance.PauseMusic();
            m_bShowing = true;
            mMtgInterstitalVideoHandler.show();
        }
        else
        {
            // With no ready video, the event goes out at once so the game does not wait.
            dGameAppAndroidLib.sendEvent(13,48,0,0,null,null);
        }
    }

    public  void ShowAdRewarded(int nParam)
    {
        if(mMTGRewardVideoHandler != null && mMTGRewardVideoHandler.isReady())
        {
            dGameAppAndroidView.Instance.PauseMusic();
            m_bShowing = true;
            mMTGRewardVideoHandler.show("1");
        }
        else
        {
            dGameAppAndroidLib.sendEvent(13,48,0,0,null,null);
        }
    }

    public  boolean isInterstitialAvailable()
    {
        if(mMtgInterstitalVideoHandler == null) return  false;

        // myPlayableAll reaches Mintegral only after the Google and Unity checks report nothing
        // available.
        return  mMtgInterstitalVideoHandler.isReady();
    }
    public  boolean isRewardedAvailable()
    {
        if(mMTGRewardVideoHandler == null) return  false;

        return  mMTGRewardVideoHandler.isReady();
    }
}
