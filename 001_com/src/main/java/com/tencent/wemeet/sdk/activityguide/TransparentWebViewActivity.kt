/*
 * A web view activity with no visible header and a transparent background, so the page shows over
 * whatever lies beneath it. The header is hidden once and never reset. Page completion reports
 * full progress, and one callback action shows the web view and hides the failure view.
 */
package com.tencent.wemeet.sdk.activityguide

import android.graphics.Color
import android.view.View
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.websdk.wmwebview.WmWebView

/**
 * 透明webview类
 */

class TransparentWebViewActivity : GestureUIWebViewActivity() {

    override fun initialHeaderView() {
        super.initialHeaderView()
        mContentView?.run {
            getWebViewHeaderView()?.visibility = View.GONE
            setBackgroundColor(Color.TRANSPARENT)
            // Posted to run later on the UI thread. The calls inside act on the content view, the
            // receiver of run, not on the web view.
            webView?.post {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    override fun onPageFinish(view: WmWebView?, url: String) {
        super.onPageFinish(view, url)
        handleWebViewEvent(
            6,
            mapOf(
                "process" to 100,
                "view_id" to 1
            )
        )
    }

    override fun resetHeaderView() {
        //do nothing
    }
    override fun bindPropHandler(newValue: Map<String, Any>) {
        super.bindPropHandler(newValue)
        // callback_action must be a Long. Actions other than the one handled here are ignored
        // after the base handler runs.
        when ((newValue["callback_action"] as Long).toInt()) {
            193 -> {
                mContentView?.run {
                    webView?.visibility = View.VISIBLE
                    loadFailedView?.visibility = View.GONE
                }
            }
        }

    }
}
