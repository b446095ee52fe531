package com.jaldaria.dgame.dGameAppAndroidCore;

import android.content.Context;
import android.view.View;

/**
 * The game's view. It keeps the room the game leaves for the banner and whether its music is
 * paused, for the game to read.
 */
public class dGameAppAndroidView extends View {
    public static dGameAppAndroidView Instance;
    public float m_fBannerHeight;
    public boolean m_bMusicPaused;

    public dGameAppAndroidView(Context context)
    {
        super(context);
        Instance = this;
    }

    public void PauseMusic()
    {
        m_bMusicPaused = true;
    }

    public void ResumeMusic()
    {
        m_bMusicPaused = false;
    }
}
