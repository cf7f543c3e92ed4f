// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu:gsyvideoplayer, JitPack/JCenter only, not served): turns the player's screen between portrait and landscape.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;
import android.view.View;

public class OrientationUtils {
    private Activity activity;
    private OrientationEventListener listener;

    public OrientationUtils(Activity activity, View videoView) {
        this.activity = activity;
        if (activity != null) {
            // Follows the device as it is turned, as the library does while full screen is allowed.
            listener = new OrientationEventListener(activity) {
                @Override
                public void onOrientationChanged(int degrees) {
                    if (degrees == ORIENTATION_UNKNOWN || OrientationUtils.this.activity == null) {
                        return;
                    }
                    boolean landscape = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
                    OrientationUtils.this.activity.setRequestedOrientation(landscape
                            ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            };
            listener.enable();
        }
    }

    /** The full-screen button: turns to landscape, or back to portrait when already landscape. */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        boolean landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Stops following the device and lets the activity go. */
    public void releaseListener() {
        if (listener != null) {
            listener.disable();
            listener = null;
        }
        activity = null;
    }
}
