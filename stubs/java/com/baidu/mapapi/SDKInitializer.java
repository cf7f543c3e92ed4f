// Stand-in for the Baidu Map SDK's initializer (com.baidu.mapapi, not served): keeps the application context, loads no native map engine.
package com.baidu.mapapi;

import android.content.Context;

/**
 * The app starts the map SDK once at launch with SDKInitializer.initialize(application). Nothing
 * here draws maps or reaches Baidu's servers; it only records that initialisation happened, with
 * which application context.
 */
public class SDKInitializer {

    private static volatile Context sContext;

    private SDKInitializer() {
    }

    /**
     * Throws IllegalArgumentException for a null context, as the real SDK rejects one.
     */
    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
