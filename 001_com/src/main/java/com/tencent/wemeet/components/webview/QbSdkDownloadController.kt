/*
 * Holds the one download controller callers use, bound to EmptyQbSdkDownloadImpl.
 */
package com.tencent.wemeet.components.webview

object QbSdkDownloadController {
    val qbSdkDownloadImpl: IQbSdkDownloadController = EmptyQbSdkDownloadImpl
}
