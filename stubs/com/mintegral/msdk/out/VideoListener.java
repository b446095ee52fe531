package com.mintegral.msdk.out;

/** Stand-in for the Mintegral SDK (an ad service that can't be had here): what its two video listeners share. */
public interface VideoListener
{
    void onLoadSuccess(String unitId);
    void onVideoLoadSuccess(String unitId);
    void onVideoLoadFail(String errorMsg);
    void onShowFail(String errorMsg);
    void onAdShow();
    void onVideoAdClicked(String unitId);
    void onVideoComplete(String unitId);
    void onEndcardShow(String unitId);
}
