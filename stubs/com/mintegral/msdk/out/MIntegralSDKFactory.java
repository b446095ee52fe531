package com.mintegral.msdk.out;

import com.mintegral.msdk.MIntegralSDK;

/** Stand-in for the Mintegral SDK (an ad service that can't be had here). */
public class MIntegralSDKFactory
{
    private static final MIntegralSDK s_sdk = new MIntegralSDK();

    public static MIntegralSDK getMIntegralSDK()
    {
        return s_sdk;
    }
}
