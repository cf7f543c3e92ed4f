package com.tencent.wemeet.components.webview

import android.content.Context
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Notes each URL the web views load, so that when the web process dies while a page is loading
 * (an out-of-memory kill leaves no other trace) the next start can tell which page it was.
 */
object WebviewOOMDetector {
    private const val PREFS = "webview_oom_detector"
    private const val KEY_URL = "last_url"
    private const val KEY_PID = "last_pid"

    /** The URL the previous web process was on when it ended without closing, if any. */
    var lastUnfinishedUrl: String? = null
        private set

    private fun prefs() = AppGlobals.application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Called when the web process starts: reads what the previous one left. */
    fun start() {
        val prefs = prefs()
        val url = prefs.getString(KEY_URL, null)
        val pid = prefs.getInt(KEY_PID, 0)
        if (url != null && pid != android.os.Process.myPid()) {
            lastUnfinishedUrl = url
            LoggerHolder.log(3, LogTag.DEFAULT.name, "web process ended while on $url", null,
                "unknown_file", "unknown_method", 0)
        }
        prefs.edit().remove(KEY_URL).remove(KEY_PID).apply()
    }

    fun loadUrl(url: String) {
        prefs().edit().putString(KEY_URL, url).putInt(KEY_PID, android.os.Process.myPid()).apply()
    }
}
