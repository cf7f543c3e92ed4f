/*
 * No-op IQbSdkDownloadController: every method returns with no effect, and initX5Environment never
 * invokes either callback.
 */
package com.tencent.wemeet.components.webview

import android.content.Context

internal object EmptyQbSdkDownloadImpl : IQbSdkDownloadController {
    override fun setDownloadWithoutWifi(isWifi: Boolean) {
    }

    override fun pauseDownload() {
    }

    override fun resumeDownload() {
    }

    override fun forceSysWebView() {
    }

    override fun initX5Environment(context: Context, func1: () -> Unit, func2: (Boolean) -> Unit) {
    }
}
