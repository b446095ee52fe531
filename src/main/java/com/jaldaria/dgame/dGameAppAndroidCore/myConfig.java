/*
 * Holds the application ids, keys and ad unit ids that the ad classes pass to the Google Mobile
 * Ads, Mintegral and Unity SDKs when they initialise, load and show ads.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

public class myConfig {
    public static final String GOOGLE_AD_APP_ID = "YOUR_GOOGLE_AD_APP_ID";
    public static final String GOOGLE_AD_BANNER_ID = "YOUR_GOOGLE_AD_BANNER_ID";
    public static final String GOOGLE_AD_INTERSTITIAL_ID = "YOUR_GOOGLE_AD_INTERSTITIAL_ID";
    public static final String GOOGLE_AD_REWARDED_ID = "YOUR_GOOGLE_AD_REWARDED_ID";

    //mint
    public static final String  MINT_APP_ID = "YOUR_MINT_APP_ID";
    /**
     * MINT_APP_ID and MINT_APP_KEY go together into the Mintegral configuration map in
     * myPlayableMint.Init. Both unit ids below are preloaded there and then given to that class's
     * video handlers.
     */
    public static final String  MINT_APP_KEY = "YOUR_MINT_APP_KEY";
    public static final String  MINT_INTERSTITIAL_ID = "YOUR_MINT_INTERSTITIAL_ID";
    public static final String  MINT_REWARDED_ID = "YOUR_MINT_REWARDED_ID";

    //unity
    public static  final String UNITY_GAME_ID = "YOUR_UNITY_GAME_ID";

    public static  final String  MI_APP_ID = "YOUR_MI_APP_ID";     // 填写发布应用对应的 appId
    public static final String  MI_REWARDED_ID = "YOUR_MI_REWARDED_ID";       // 填写发布应用对应的激励视频的 adUnitId
}
