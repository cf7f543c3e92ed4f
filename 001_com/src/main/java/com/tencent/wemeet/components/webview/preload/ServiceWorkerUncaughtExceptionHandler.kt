/*
 * Counts WebView-process crashes in private SharedPreferences so that repeated fast crashes can be
 * detected. Each uncaught exception raises the stored count until the total would reach
 * SERVICE_WORKER_MAX_CRASH_COUNT. From then on, each crash is reported to statistics instead of
 * being saved.
 */
package com.tencent.wemeet.components.webview.preload

import android.content.Context
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ServiceWorkerUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {

    companion object {
        const val SERVICE_WORKER_SHARE_PREFERENCE_CONFIG = "service_worker_sp_1"

        // 这个数量代表serviceWorker快速崩了多少次
        const val SERVICE_WORKER_EXCEPTION_COUNT = "service_worker_exception_count"

        // 最大能崩的次数
        const val SERVICE_WORKER_MAX_CRASH_COUNT = 3
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        LoggerHolder.w(LogTag.DEFAULT, "WebView process exception:${thread.name}:${ex.message}")
        val sharePreference = AppGlobals.application
            .getSharedPreferences(SERVICE_WORKER_SHARE_PREFERENCE_CONFIG, Context.MODE_PRIVATE)
        // 累计崩溃次数（含本次）
        val crashCount = 1 + sharePreference.getInt(SERVICE_WORKER_EXCEPTION_COUNT, 0)
        // Example: stored values 0 and 1 give counts 1 and 2, which are saved. Stored 2 gives 3,
        // which is reported but not saved, so every later crash is reported too.
        if (crashCount >= SERVICE_WORKER_MAX_CRASH_COUNT) {
            LoggerHolder.w(
                LogTag.DEFAULT,
                "WebView process crash count more than $crashCount, we just return"
            )
            Statistics.stat("web_sw_error", mutableMapOf("msg" to (ex.message ?: "")))
        } else {
            // commit() writes synchronously, so the count is stored before the handler returns.
            sharePreference.edit().putInt(SERVICE_WORKER_EXCEPTION_COUNT, crashCount).commit()
            LoggerHolder.w(
                LogTag.DEFAULT,
                "WebView has fast crash $crashCount times"
            )
        }
    }
}
