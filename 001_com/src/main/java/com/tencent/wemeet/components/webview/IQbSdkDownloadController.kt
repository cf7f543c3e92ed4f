/*
 * Contract for steering an X5 engine download and setup; initX5Environment reports back through
 * two callbacks.
 */
package com.tencent.wemeet.components.webview

import android.content.Context

interface IQbSdkDownloadController {
    fun setDownloadWithoutWifi(isWifi: Boolean)
    fun pauseDownload()
    fun resumeDownload()
    fun forceSysWebView()
    fun initX5Environment(context: Context, func1: () -> Unit, func2: (x5Initialized: Boolean) -> Unit)
}
