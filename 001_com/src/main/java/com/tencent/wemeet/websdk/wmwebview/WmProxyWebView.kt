/*
 * Ties this view's engine choice to GlobalWebViewConfig.useSystemWebView(), which is read on each
 * isUseSystemWebView call.
 */
package com.tencent.wemeet.websdk.wmwebview

import android.content.Context
import android.util.AttributeSet

open class WmProxyWebView(context: Context, attributeSet: AttributeSet? = null) :
    WmWebView(context, attributeSet) {

    override fun isUseSystemWebView(): Boolean {
        return GlobalWebViewConfig.useSystemWebView()
    }
}
