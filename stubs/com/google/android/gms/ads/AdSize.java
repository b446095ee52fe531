package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/** Stand-in for the Google Mobile Ads SDK (an ad service that can't be had here). */
public class AdSize
{
    public static final AdSize SMART_BANNER = new AdSize();

    /** 32 dp on a screen at most 400 dp high, 50 dp up to 720 dp, 90 dp above. */
    public int getHeightInPixels(Context context)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float fScreenDp = metrics.heightPixels / metrics.density;
        int nDp = fScreenDp <= 400 ? 32 : (fScreenDp <= 720 ? 50 : 90);
        return Math.round(nDp * metrics.density);
    }
}
