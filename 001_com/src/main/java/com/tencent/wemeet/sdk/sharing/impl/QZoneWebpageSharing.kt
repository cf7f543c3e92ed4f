/*
 * Shares a web page to QZone. It reuses the parent's truncated params and listener but sends the
 * request through shareToQzone. Unlike the QQ variant, it ignores the thumb priority and attaches
 * only a remote URL, wrapped in a one-item list.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.sharing.SharingParams

class QZoneWebpageSharing(private val params: SharingParams) : QQWebpageSharing(params) {
    override fun onSend(activity: Activity) {
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", this.params.title)
        params.putString("summary", this.params.summary)
        params.putString("targetUrl", this.params.url)
        params.putString("appName", this.params.appName)
        // A null or blank remote URL leaves imageUrl out entirely. The local path and the default
        // resource are never used here.
        this.params.thumb.remoteUrl?.let {
            if (!it.isNullOrBlank()) {
                val imageUrls = ArrayList<String>()
                imageUrls.add(it)
                params.putStringArrayList("imageUrl", imageUrls)
            }
        }
        QQSdk.tencent.shareToQzone(
            activity,
            params,
            uiListener
        )
    }

    override fun isAppInstalled(context: Context): Boolean {
        return QQSdk.tencent.isQQInstalled(context)
    }
}
