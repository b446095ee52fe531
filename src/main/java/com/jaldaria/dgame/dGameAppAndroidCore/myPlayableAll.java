/*
 * Sends ad calls to three networks in a fixed priority order: Google Mobile Ads, then Unity, then
 * Mintegral. Init must run first because it builds m_list. Lifecycle calls reach every network. A
 * show request goes only to the first network that reports a loaded ad. If none has one, the game
 * gets event (13,48) at once.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;

public class myPlayableAll  extends myPlayable{
    protected myPlayable[] m_list;

    public  void Init(Activity act)
    {
        super.Init(act);
        // The array order is the priority order. Each show method walks it from index 0, so
        // reordering these lines changes which network is tried first.
        m_list = new myPlayable[3];
        m_list[0] = new myPlayableGms();
        m_list[1] = new myPlayableUnity();
        m_list[2] = new myPlayableMint();

        for(int i=0;i<m_list.length;i++)
        {
            m_list[i].Init(act);
        }
    }

    public boolean ShowBanner(boolean b)
    {
        for(int i=0;i<m_list.length;i++)
        {
            // The loop stops at the first network that returns true. The method itself returns
            // true either way, so callers cannot tell whether any network took the request.
            if( m_list[i].ShowBanner(b) )
            {
                return true;
            }
        }
        return  true;
    }

    public void onPause()
    {
        for(int i=0;i<m_list.length;i++)
        {
            m_list[i].onPause();
        }
    }

    public void onResume()
    {
        for(int i=0;i<m_list.length;i++)
        {
            m_list[i].onResume();
        }
    }

    public  void ShowAdInterstitial(int nParam)
    {
        for(int i=0;i<m_list.length;i++)
        {
            if(m_list[i].isInterstitialAvailable())
            {
                m_list[i].ShowAdInterstitial(nParam);
                return;
            }
        }
        // This is the same event each network sends when its ad closes, so the game continues the
        // same way whether an ad ran or none was ready.
        dGameAppAndroidLib.sendEvent(13,48,0,0,null,null);
    }

    public  void ShowAdRewarded(int nParam)
    {
        for(int i=0;i<m_list.length;i++)
        {
            if(m_list[i].isRewardedAvailable())
            {
                m_list[i].ShowAdRewarded(nParam);
                return;
            }
        }
        dGameAppAndroidLib.sendEvent(13,48,0,0,null,null);
    }

}
