package com.jaldaria.dgame.dGameAppAndroidCore;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The bridge to the game. Ads finish on the main thread, an SDK's thread or a timer's, so events
 * wait in a thread-safe queue, in the order sent, until the game takes them.
 */
public class dGameAppAndroidLib {
    // Each event holds its six values: four ints, then two strings.
    public static final ConcurrentLinkedQueue<Object[]> m_events = new ConcurrentLinkedQueue<Object[]>();

    public static void sendEvent(int nType, int nParam1, int nParam2, int nParam3, String sParam1, String sParam2)
    {
        m_events.add(new Object[]{nType, nParam1, nParam2, nParam3, sParam1, sParam2});
    }
}
