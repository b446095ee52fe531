package com.mintegral.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Mintegral SDK (an ad service that can't be had here). */
public class MIntegralSDK
{
    private boolean m_bInitialised;

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey)
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context)
    {
        m_bInitialised = true;
    }

    public void preload(Map<String, Object> scene) {}

    /** Not in the real SDK: lets the stand-in's handlers fail their loads before init. */
    public boolean isInitialised()
    {
        return m_bInitialised;
    }
}
