/*
 * Static helpers that post, delay or cancel Runnables on a Handler bound to the main looper, so
 * any thread can hand work to the UI thread.
 */
package com.dd.es.h5.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

class UiThreadUtils {

    private static Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Shared tag that marks runnables queued by postOnceDelayed.
     */
    private static Object token = new Object();

    public static final boolean post(Runnable r) {
        if (uiHandler == null) {
            return false;
        }
        return uiHandler.post(r);
    }

    public static final boolean postDelayed(Runnable r, long delays) {
        if (uiHandler == null) {
            return false;
        }
        return uiHandler.postDelayed(r, delays);
    }

    public static final Handler getUiHandler() {
        return uiHandler;
    }

    public static final boolean postOnceDelayed(Runnable r, long delays) {
        if (uiHandler == null) {
            return false;
        }
        // Removes any pending copy of r posted with the token, so repeated calls leave one run,
        // timed from the last call.
        uiHandler.removeCallbacks(r, token);
        // For example, delays 500 at uptime 10000 schedules the run at 10500.
        return uiHandler.postAtTime(r, token, SystemClock.uptimeMillis() + delays);
    }

    public static void removeCallbacks(Runnable r) {
        if (uiHandler == null) {
            return;
        }
        uiHandler.removeCallbacks(r);
    }
}
