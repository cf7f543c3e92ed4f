/*
 * Adapts the controller interface to the static QbSdk calls, forwarding each method to the QbSdk
 * method of the same name.
 */
package com.tencent.wemeet.components.webview

import android.content.Context
import com.tencent.smtt.sdk.QbSdk

/**
 * tbs 内核下载逻辑
 */
private object QbSdkDownloadImpl : IQbSdkDownloadController {

    /**
     * Bridges QbSdk.PreInitCallback to the two lambdas: func1 runs when core init finishes, and
     * func2 receives the view-init result flag.
     */
    override fun initX5Environment(
        context: Context,
        func1: () -> Unit,
        func2: (Boolean) -> Unit
    ) {
        QbSdk.initX5Environment(
            context,
            object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {
                    func1()
                }

                override fun onViewInitFinished(finish: Boolean) {
                    func2(finish)
                }
            })
    }

    override fun setDownloadWithoutWifi(isWifi: Boolean) {
        QbSdk.setDownloadWithoutWifi(isWifi)
    }

    override fun forceSysWebView() {
        QbSdk.forceSysWebView()
    }

    override fun pauseDownload() {
        QbSdk.pauseDownload()
    }

    override fun resumeDownload() {
        QbSdk.resumeDownload()
    }
}
