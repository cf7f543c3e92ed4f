/*
 * Logs every console message from a preloaded web view (level, source, text and line) to the app
 * logger, then leaves handling to the base client.
 */
package com.tencent.wemeet.components.webview.preload

import android.webkit.ConsoleMessage
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebChromeClient
import com.tencent.wemeet.websdk.wmwebview.WmWebView

class PreloadWebviewChromeClient(webView: WmWebView) : WmWebChromeClient(webView) {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        LoggerHolder.log(
            7, LogTag.DEFAULT.name, "preload web -> level: ${consoleMessage.messageLevel()}, sourceId: "
                    + "${consoleMessage.sourceId()}, message: ${consoleMessage.message()}, "
                    + "lineNumber: ${consoleMessage.lineNumber()}",
            null, "unknown_file", "unknown_method", 0
        )
        // The result comes from the base client, so logging alone does not change whether the
        // message counts as handled.
        return super.onConsoleMessage(consoleMessage)
    }

}
