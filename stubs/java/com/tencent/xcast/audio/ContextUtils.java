// Stand-in for the media engine's audio context holder com.tencent.xcast.audio.ContextUtils (not served): the
// application context, once the engine is handed it; none before.
package com.tencent.xcast.audio;

import android.content.Context;

public final class ContextUtils {
    private static Context applicationContext;

    private ContextUtils() {
    }

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
