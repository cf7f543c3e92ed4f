// Stand-in for Umeng APM's OkHttp event listener (com.efs.sdk.net.OkHttpListener, umsdk apm, not served): a factory of OkHttp's no-op EventListener; records no network metrics.
package com.efs.sdk.net;

import okhttp3.EventListener;

/**
 * The app hands {@link #get()} to OkHttpClient.Builder.eventListenerFactory. Every call gets
 * OkHttp's own no-op listener, so nothing is measured or uploaded.
 */
public class OkHttpListener extends EventListener {

    private static final EventListener.Factory FACTORY = call -> EventListener.NONE;

    public static EventListener.Factory get() {
        return FACTORY;
    }
}
