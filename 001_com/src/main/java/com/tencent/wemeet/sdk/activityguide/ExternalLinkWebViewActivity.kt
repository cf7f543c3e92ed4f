/*
 * A web view screen for external links. While handling its intent it reads the toolbar and
 * back-path options. With no back path it finishes every other activity, and it may forward to a
 * destination page through a global web navigation. The close button shows a close or a back icon
 * depending on the back path. Whether the page is shown depends on the external URL check result:
 * the web view is shown and reloaded only when that result allows opening.
 */
package com.tencent.wemeet.sdk.activityguide

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.appcommon.remote.webNavigateGlobally
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

class ExternalLinkWebViewActivity : GestureUIWebViewActivity() {

    /**
     * Set from the external URL check result. It also decides whether a UA result triggers a
     * reload.
     */
    var isLegalURL: Boolean = false
    var bottomToolbarEnable = true
    /**
     * An empty value clears the activity stack and gives the close button a close icon and label;
     * otherwise a back icon is used.
     */
    var backPath: String = ""

    override fun handleIntent() {
        super.handleIntent()
        // A missing or non-numeric value counts as enabled. Only the value 1 keeps the toolbar:
        // "abc" becomes 1 (enabled), while "0" gives 0 (disabled).
        bottomToolbarEnable =
            ((intent.getStringExtra("bottom_toolbar") ?: "1").toIntOrNull() ?: 1) == 1
        if (!bottomToolbarEnable) {
            setBottomBarStatus("2")
        }
        backPath = intent.getStringExtra("back_path") ?: ""
        LoggerHolder.log(7, LogTag.DEFAULT.name, "ExternalLinkScheme , data=${intent.extras}", null, "unknown_file", "unknown_method", 0)
        handleBackPath(intent)
    }

    private fun handleBackPath(intent:Intent) {
        // The stack is cleared before navigation, so with an empty back path the other activities
        // are finished before any forwarding.
        clearWebStack()
        navigateDestination(intent)
    }

    private fun clearWebStack() {
        if (TextUtils.isEmpty(backPath)) {
            ActivityStackManager.finishAllExceptThis(this)
        }
    }

    private fun navigateDestination(intent: Intent) {
        val url = intent.getStringExtra("url") ?: ""
        val schemeUrl = intent.getStringExtra("scheme_url") ?: ""
        val destinationPath = intent.getStringExtra("destination_path") ?: ""
        // Without a destination path nothing is forwarded and the method returns here.
        val jumpUrl = when {
            TextUtils.isEmpty(destinationPath) -> return
            else -> destinationPath
        }
        // The current url is passed as back_path and the destination as url, and the toolbar
        // setting is carried over as "1" or "0".
        webNavigateGlobally(
            schemeUrl,
            mapOf(
                "bottom_toolbar" to if (bottomToolbarEnable) "1" else "0",
                "back_path" to url,
                "url" to jumpUrl,
                "scheme_url" to schemeUrl
            )
        )
        LoggerHolder.log(7, LogTag.DEFAULT.name, "ExternalLinkScheme , webNavigateGlobally  url=${jumpUrl}", null, "unknown_file", "unknown_method", 0)
    }

    override fun initialHeaderView() {
        super.initialHeaderView()
        mContentView?.run {
            getWebViewHeaderView()?.setRefreshBtnVisible(false)
            setCloseBtnImageRes()
            // Finishes this activity first, then reports the close to the view model with the
            // current url, and finally tracks the click.
            getWebViewHeaderView()?.setCloseBtnClickListener {
                finish()
                viewModel.handle(
                    10,
                    mapOf(
                        "view_id" to 3,
                        "url" to getNotNullLoadingUrl()
                    )
                )
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    private fun setCloseBtnImageRes() {
        val res: Int
        val resStr: Int
        // The icon and the accessibility label are chosen together, so they always agree.
        if (TextUtils.isEmpty(backPath)) {
            res =
                R.drawable.wm_webview_close_normal
            resStr = R.string.wm_abt_common_close
        } else {
            res = R.drawable.wm_back_normal
            resStr = R.string.wm_abt_common_back
        }
        getWebViewHeaderView()?.setCloseBtnImageRes(res, resStr)
    }

    /**
     * The same request with the current url is sent once when ready and again on each tap of the
     * reload button.
     */
    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)
        viewModel.handle(
            12,
            mapOf("url" to getNotNullLoadingUrl())
        )
        mContentView?.reloadingBtn?.setOnClickListener { v ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "btn_reloading", null, "unknown_file", "unknown_method", 0)
            viewModel.handle(
                12,
                mapOf("url" to getNotNullLoadingUrl())
            )
            ClickTracker.trackViewOnClick(v)
        }
    }

    override fun onProgressChanged(curProgress: Int) {
        super.onProgressChanged(curProgress)
        reportProcessData(
            curProgress,
            3,
            getNotNullLoadingUrl()
        )
    }

    override fun onReceiveExternalUrlCheckResult(value: Map<String, Any?>) {
        super.onReceiveExternalUrlCheckResult(value)
        // can_open must be present and Boolean, or the cast throws.
        isLegalURL = value["can_open"] as Boolean
        mContentView?.run {
            // An allowed url makes the web view visible, reloads it and hides the failure view.
            // Otherwise the web view is hidden, its loading is stopped and the failure view is
            // shown.
            if (isLegalURL) {
                webView?.visibility = View.VISIBLE
                webView?.reloadUrl(loadingUrl)
                loadFailedView?.visibility = View.GONE
            } else {
                webView?.visibility = View.GONE
                webView?.stopLoading()
                loadFailedView?.visibility =
                    View.VISIBLE
            }
        }
    }

    override fun onReceiveUAResult() {
        // Reloads only after the check allowed the url, so a blocked url stays unloaded.
        if (isLegalURL) {
            webView?.reloadUrl(loadingUrl)
        }
    }
}
