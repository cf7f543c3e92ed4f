package com.sysarix.kuasheng.func.media.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.sysarix.kuasheng.common.kit.util.NetworkUtils;

import java.util.Locale;

/**
 * Player helpers: the activity behind a context, screen orientation and time text.
 */
public class Utils {

    public static Activity scanForActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof ContextWrapper) return scanForActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    public static void setRequestedOrientation(Context context, int orientation) {
        Activity activity = scanForActivity(context);
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * mm:ss, or hh:mm:ss from an hour up.
     */
    public static String stringForTime(long timeMs) {
        if (timeMs <= 0) return "00:00";
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static boolean isNetConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils.isWifiConnected(context);
    }
}
