package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.os.Bundle;

/**
 * The class Android starts: it shows the game's view and sets up the ad networks.
 */
public class dGameAppAndroidActivity extends Activity {
    // The game's ad calls go through this.
    public myPlayableAll m_playable;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(new dGameAppAndroidView(this));
        m_playable = new myPlayableAll();
        m_playable.Init(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        m_playable.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        m_playable.onResume();
    }
}
