/*
 * Runs the activity under Robolectric with the ad SDK classes from stubs/, whose loads and shows
 * answer one second later on the main looper and fill only while a network is connected. Each test
 * builds the activity through start() and moves time with idle() or longer idles of the main
 * looper. It switches the network through setOnline, then checks the events queued in
 * dGameAppAndroidLib along with the view's banner height and music flag. setUp resets the static
 * state that would otherwise carry over from one test to the next.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Starts the app under Robolectric and runs each ad job through it. */
@RunWith(RobolectricTestRunner.class)
public class dGameAppAndroidActivityTest {
    private ConnectivityManager m_connectivity;
    /**
     * Saved by setUp from the connected default network, so setOnline(true) can put it back after
     * setOnline(false) has cleared it.
     */
    private NetworkInfo m_online;
    private ActivityController<dGameAppAndroidActivity> m_controller;
    private myPlayableAll m_all;
    private dGameAppAndroidView m_view;

    @Before
    public void setUp()
    {
        // The queue and the flag below are static and keep their values from the last test, so
        // both are reset before each one.
        dGameAppAndroidLib.m_events.clear();
        RewardedVideoAd.s_bWatchedToEnd = true;
        m_connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        m_online = m_connectivity.getActiveNetworkInfo();
    }

    private void start()
    {
        // setup() takes the activity through create, start and resume, so the holders exist and
        // their first loads have answered by the first idle().
        m_controller = Robolectric.buildActivity(dGameAppAndroidActivity.class).setup();
        m_all = m_controller.get().m_playable;
        m_view = dGameAppAndroidView.Instance;
    }

    private myPlayableGms gms()
    {
        // The start-up test expects Google's holder first in m_list, then Unity's, then
        // Mintegral's.
        return (myPlayableGms) m_all.m_list[0];
    }

    private void setOnline(boolean bOnline)
    {
        // A null active network makes every load that answers afterwards fail, while loads that
        // have already answered keep their ad.
        shadowOf(m_connectivity).setActiveNetworkInfo(bOnline ? m_online : null);
    }

    // Long enough for one load, show or close of the networks to answer.
    private static void idle()
    {
        // One second matches AdSlot's latency, so each idle lets every pending load, show or close
        // answer once; anything those answers post waits for the next idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void assertEvents(int nCount)
    {
        // Every event these tests expect is the same fixed array, so this both counts the events
        // and drains the queue for the next check.
        assertEquals(nCount, dGameAppAndroidLib.m_events.size());
        for (Object[] event; (event = dGameAppAndroidLib.m_events.poll()) != null; )
            assertArrayEquals(new Object[]{13, 48, 0, 0, null, null}, event);
    }

    private static boolean isAvailable(myPlayable playable, boolean bRewarded)
    {
        return bRewarded ? playable.isRewardedAvailable() : playable.isInterstitialAvailable();
    }

    private void show(boolean bRewarded)
    {
        if (bRewarded)
            m_all.ShowAdRewarded(0);
        else
            m_all.ShowAdInterstitial(0);
    }

    @Test
    public void startsWithTheGameViewAndAHiddenBottomBanner()
    {
        start();
        View content = m_controller.get().findViewById(android.R.id.content);
        assertSame(content, m_view.getParent());
        assertEquals("com.jaldaria.dgame.dGameAppAndroidCore", m_controller.get().getPackageName());
        assertTrue(m_all.m_list[0] instanceof myPlayableGms);
        assertTrue(m_all.m_list[1] instanceof myPlayableUnity);
        assertTrue(m_all.m_list[2] instanceof myPlayableMint);
        // The banner sits in a layout that is itself a child of the content view, pinned to the
        // bottom and gone until an ad loads.
        assertSame(content, gms().adView.getParent().getParent());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gms().adView.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(View.GONE, gms().adView.getVisibility());
    }

    @Test
    public void bannerAskedBeforeLoadShowsOnLoadAndHides()
    {
        start();
        // Asking before the banner has loaded still returns true; the banner becomes visible only
        // when the load answers during the next idle.
        assertTrue(m_all.ShowBanner(true));
        idle();
        assertEquals(View.VISIBLE, gms().adView.getVisibility());
        assertEquals(55f, m_view.m_fBannerHeight, 0f);
        m_all.ShowBanner(false);
        assertEquals(View.GONE, gms().adView.getVisibility());
    }

    @Test
    public void bannerOfflineStaysHidden()
    {
        setOnline(false);
        start();
        idle();
        assertEquals(View.GONE, gms().adView.getVisibility());
        assertEquals(0f, m_view.m_fBannerHeight, 0f);
        // The holder is expected to log the failed load under the tag Ads with the network error
        // text.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("BannerAds onAdFailedToLoad():Network Error")));
    }

    @Test
    public void pauseHoldsTheBannerBackUntilResume()
    {
        start();
        // Pausing before the load answers makes the banner hold its result back; resume must then
        // deliver it at once, with no idling, which sets the height.
        m_controller.pause();
        idle();
        assertEquals(0f, m_view.m_fBannerHeight, 0f);
        m_controller.resume();
        assertEquals(55f, m_view.m_fBannerHeight, 0f);
    }

    private void showsGoogleAdAndReloads(boolean bRewarded)
    {
        start();
        // No load has answered yet, so no network has an ad: the game must hear back at once and
        // the music must not pause.
        show(bRewarded);
        assertEvents(1);
        assertFalse(m_view.m_bMusicPaused);
        idle();
        // With the ads loaded, the show pauses the music, and the event waits for the close, which
        // comes one idle later.
        show(bRewarded);
        assertTrue(m_view.m_bMusicPaused);
        assertEvents(0);
        idle();
        assertEvents(1);
        assertFalse(m_view.m_bMusicPaused);
        // Right after the close the used ad is gone; the reload it starts fills one idle later
        // because the network is still up.
        assertFalse(isAvailable(gms(), bRewarded));
        idle();
        assertTrue(isAvailable(gms(), bRewarded));
    }

    @Test
    public void interstitialPausesMusicAndTellsTheGameOnClose()
    {
        showsGoogleAdAndReloads(false);
    }

    @Test
    public void rewardedPausesMusicAndTellsTheGameOnCloseRewardedOrNot()
    {
        showsGoogleAdAndReloads(true);
        // With the video left unfinished, the close must still send the same single event.
        RewardedVideoAd.s_bWatchedToEnd = false;
        show(true);
        idle();
        assertEvents(1);
        assertFalse(m_view.m_bMusicPaused);
    }

    @Test
    public void googleRetriesAFailedLoadFiveSecondsLater()
    {
        setOnline(false);
        start();
        idle();
        setOnline(true);
        // The first loads failed at 1 s. A fill answers 1 s after its retry, so being empty at 5 s
        // and full at 7 s puts the retry more than 3 s and at most 5 s after the failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(gms().isInterstitialAvailable() || gms().isRewardedAvailable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(gms().isInterstitialAvailable() && gms().isRewardedAvailable());
    }

    private void fallsBackInOrder(boolean bRewarded)
    {
        start();
        idle();
        // Going offline after the first fills means no used ad gets refilled, so each show must
        // fall through to the next holder in m_list.
        setOnline(false);
        for (int i = 0; i < m_all.m_list.length; i++)
        {
            assertTrue(isAvailable(m_all.m_list[i], bRewarded));
            show(bRewarded);
            assertTrue(m_view.m_bMusicPaused);
            idle();
            assertEvents(1);
            assertFalse(m_view.m_bMusicPaused);
            idle();
            assertFalse(isAvailable(m_all.m_list[i], bRewarded));
        }
        // With every holder used up, the show must tell the game at once without pausing the
        // music.
        show(bRewarded);
        assertEvents(1);
        assertFalse(m_view.m_bMusicPaused);
    }

    @Test
    public void interstitialFallsBackFromGoogleToUnityToMintegral()
    {
        fallsBackInOrder(false);
    }

    @Test
    public void rewardedFallsBackFromGoogleToUnityToMintegral()
    {
        fallsBackInOrder(true);
    }

    @Test
    public void mintegralRetriesAFailedLoadFiveSecondsLater() throws InterruptedException
    {
        setOnline(false);
        start();
        idle();
        myPlayable mint = m_all.m_list[2];
        setOnline(true);
        idle();
        assertFalse(mint.isInterstitialAvailable());
        long nStart = System.currentTimeMillis();
        // Real sleeps let wall-clock time pass while idle() runs the looper, up to ten seconds.
        // The last check needs at least four seconds of wall time, so a retry that does not wait
        // fails it.
        while (!(mint.isInterstitialAvailable() && mint.isRewardedAvailable()) && System.currentTimeMillis() - nStart < 10000)
        {
            Thread.sleep(100);
            idle();
        }
        assertTrue(mint.isInterstitialAvailable() && mint.isRewardedAvailable());
        assertTrue(System.currentTimeMillis() - nStart >= 4000);
    }

    @Test
    public void unityErrorEndsOnlyItsOwnShow()
    {
        start();
        idle();
        myPlayableUnity unity = (myPlayableUnity) m_all.m_list[1];
        unity.ShowAdInterstitial(0);
        assertTrue(m_view.m_bMusicPaused);
        // An error during the holder's own show must resume the music and send one event.
        unity.onUnityAdsError(UnityAds.UnityAdsError.SHOW_ERROR, "video player error");
        assertFalse(m_view.m_bMusicPaused);
        assertEvents(1);
        m_view.PauseMusic();
        // This show was not started by the holder, so whatever it calls back at once must neither
        // resume the music nor send an event.
        UnityAds.show(m_controller.get());
        assertTrue(m_view.m_bMusicPaused);
        assertEvents(0);
    }

    @Test
    public void mintegralShowFailureResumesMusicAndTellsTheGame()
    {
        start();
        myPlayableMint mint = (myPlayableMint) m_all.m_list[2];
        m_view.PauseMusic();
        // No load has answered yet, so both handlers fail the show at once through onShowFail;
        // each failure must resume the music and send one event.
        mint.mMTGRewardVideoHandler.show("1");
        assertFalse(m_view.m_bMusicPaused);
        m_view.PauseMusic();
        mint.mMtgInterstitalVideoHandler.show();
        assertFalse(m_view.m_bMusicPaused);
        assertEvents(2);
    }
}
