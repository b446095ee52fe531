package com.mintegral.msdk.interstitialvideo.out;

import com.mintegral.msdk.out.VideoListener;

/** Stand-in for the Mintegral SDK (an ad service that can't be had here). */
public interface InterstitialVideoListener extends VideoListener
{
    void onAdClose(boolean bCompleteView);
}
