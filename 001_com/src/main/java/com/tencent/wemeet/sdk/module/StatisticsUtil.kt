/*
 * Forwards stat events to the proxy on the main looper; with no proxy set, events are dropped.
 */
package com.tencent.wemeet.sdk.module

import android.os.Handler
import android.os.Looper

object StatisticsUtil {
    private var proxy: StatisticsProxy? = null;

    fun stat(eventKey: String, params: Map<String, String>) {
        proxy?.apply {
            Handler(Looper.getMainLooper()).post() {
                this.stat(eventKey, params);
            }
        }
    }

    fun setProxy(p: StatisticsProxy) {
        proxy = p;
    }
}
