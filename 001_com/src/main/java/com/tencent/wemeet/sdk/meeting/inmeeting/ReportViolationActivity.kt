/*
 * Opens the report page in a web view, taking its URL and title from intent extras. When the
 * activity is destroyed, it ends the whole process it runs in.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity

class ReportViolationActivity: GestureUIWebViewActivity() {
    override fun handleIntent() {
        webViewLoadTag = "report_violation"
        val url = intent.getStringExtra("url")
        // A missing extra becomes an empty string for both the URL and the title.
        loadingUrl = url.orEmpty()
        val title = intent.getStringExtra("title")
        webViewTitle = title ?: ""
    }

    override fun onDestroy() {
        printLog("ReportViolationActivity:onDestroy")
        super.onDestroy()
        // Killing runs after super.onDestroy, so cleanup finishes first. Anything else in this
        // process ends with it.
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    companion object {
        private const val TAG = "ReportViolationActivity"
    }
}
