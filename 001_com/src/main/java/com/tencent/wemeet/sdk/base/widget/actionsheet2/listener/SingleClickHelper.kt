/*
 * Throttles clicks: clickEnable returns true and records the time only when more than 400 ms of
 * elapsed realtime have passed since the last accepted click.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet2.listener

import android.os.SystemClock

class SingleClickHelper {
    private var preClickTime: Long = 0

    fun clickEnable(): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        return if (currentTime - preClickTime > L_CLICK_INTERVAL) {
            preClickTime = currentTime
            true
        } else {
            false
        }
    }

    companion object {
        private const val L_CLICK_INTERVAL: Long = 400 // ms
    }
}
