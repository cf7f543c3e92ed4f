/*
 * Loads the animoji SDK through LoaderBase.loadFrom at most once per process, and only when
 * LoaderBase reports it available for the application context held by AppHolder.
 */
package com.tencent.ttpic.util.youtu.animojisdk;

import com.tencent.ttpic.app.AppHolder;
import com.tencent.ttpic.util.LoaderBase;

public class AnimojiSdkLoader extends LoaderBase {
    private static boolean loaded;

    public static void load() {
        if (!loaded) {
            try {
                if (isAvailable()) {
                    loadFrom(AppHolder.get());
                    // loaded is set only after loadFrom returns. An exception or a failed
                    // availability check leaves it false, so a later load() tries again; the
                    // exception is printed, not rethrown.
                    loaded = true;
                    onLoaded();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void onLoaded() {
    }

    public static boolean isAvailable() {
        return checkAvailable(AppHolder.get());
    }
}
