// Stand-in for the Tencent Mars network SDK (native, not served): KimSDK starts and stops it around the IM core.
package com.tencent.mars;

/**
 * The two static calls the app makes. The real SDK starts its native long-link and short-link
 * machinery; here it only keeps whether it is started, since the IM core's stand-in needs no
 * network.
 */
public class Mars {

    private static volatile boolean started;

    private Mars() {
    }

    public static void init() {
        started = true;
    }

    public static void onDestroy() {
        started = false;
    }

    /** Whether init ran without a later onDestroy. */
    public static boolean isStarted() {
        return started;
    }
}
