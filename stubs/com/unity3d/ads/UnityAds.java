package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import standin.AdSlot;

/**
 * Stand-in for the Unity Ads SDK (an ad service that can't be had here): one default placement,
 * loaded by initialize and again after each show.
 */
public class UnityAds
{
    /**
     * Only COMPLETED and two error kinds exist here. The Unity Ads SDK's FinishState also has
     * ERROR and SKIPPED, so every show in this stub finishes as completed.
     */
    public enum FinishState { COMPLETED }
    public enum UnityAdsError { INITIALIZE_FAILED, SHOW_ERROR }

    private static final String PLACEMENT = "video";
    private static AdSlot s_slot;
    private static Context s_context;
    private static IUnityAdsListener s_listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener)
    {
        s_slot = new AdSlot();
        s_context = activity.getApplicationContext();
        s_listener = listener;
        load();
    }

    private static void load()
    {
        s_slot.load(s_context, () -> s_listener.onUnityAdsReady(PLACEMENT), () -> s_listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "no network"));
    }

    public static boolean isReady()
    {
        return s_slot != null && s_slot.isLoaded();
    }

    public static void show(Activity activity)
    {
        boolean bShown = isReady() && s_slot.show(() ->
        {
            s_listener.onUnityAdsStart(PLACEMENT);
            s_listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
            load();
        });
        if (!bShown)
            s_listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "placement " + PLACEMENT + " is not ready");
    }
}
