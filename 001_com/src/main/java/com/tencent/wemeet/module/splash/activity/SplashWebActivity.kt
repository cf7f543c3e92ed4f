/*
 * Shows a splash link in a web view screen. It reads the url, title, scheme and router params from
 * the launching intent, hides the refresh button, and makes the close button call goBackInWebView.
 * When the screen finishes, a non-empty scheme is navigated to globally with the stored router
 * params, so the app moves on to its destination after the page. Sharing is turned on with the
 * default apps, and four action codes map to webpage sharing classes.
 */
package com.tencent.wemeet.module.splash.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tencent.wemeet.components.webview.WebBaseSharingToolKit
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.module.splash.R
import com.tencent.wemeet.sdk.appcommon.remote.webNavigateGloballySync
import com.tencent.wemeet.sdk.appcommon.toMap
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatTimelineWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import com.umeng.analytics.autotrack.ClickTracker

class SplashWebActivity : GestureUIWebViewActivity() {
    var scheme: String = ""
    private var routerParams: Bundle = Bundle()

    /**
     * Missing extras fall back to an empty string or an empty bundle; an empty scheme later skips
     * navigation in finish.
     */
    override fun handleIntent() {
        webViewLoadTag = "splash"
        loadingUrl = intent.getStringExtra("url") ?: ""
        webViewTitle = intent.getStringExtra("title") ?: ""
        scheme = intent.getStringExtra("scheme") ?: ""
        routerParams = intent.getBundleExtra("router_params") ?: Bundle()
    }

    override fun onDestroy() {
        printLog("SplashWebActivity:onDestroy")
        super.onDestroy()
    }

    override fun initialHeaderView() {
        super.initialHeaderView()
        getWebViewHeaderView()?.run {
            setRefreshBtnVisible(false)
            setCloseBtnImageRes(R.drawable.wm_back_normal, R.string.wm_abt_common_back)
            // The close button calls goBackInWebView instead of finishing the screen directly.
            setCloseBtnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    goBackInWebView()
                    ClickTracker.trackViewOnClick(v)
                }
            })
            updateHeaderView()
        }
    }

    override fun finish() {
        if (!TextUtils.isEmpty(scheme)) {
            // Runs before super.finish on every finish call, so the params built in SplashView
            // reach the destination.
            webNavigateGloballySync(scheme, routerParams.toMap() as Map<String, Any>)
        }
        super.finish()
    }

    override fun onWebSharingConfigRequired(): WebBaseSharingToolKit.WebSharingConfig {
        return WebBaseSharingToolKit.WebSharingConfig()
            .enableSharing()
            .useDefaultSharingSheetTitle()
            .setSharingScene(1)
            .useDefaultSharingApps()
    }

    override fun onRequireSharingImpl(action: Int, params: SharingParams): Sharing? {
        // Codes 1, 3, 7 and 4 each map to one webpage sharing class; any other code returns null,
        // so no sharing class is created.
        return when (action) {
            1 -> {
                QQWebpageSharing(params)
            }
            3 -> {
                WechatWebpageSharing(params)
            }
            7 -> {
                WechatTimelineWebpageSharing(params)
            }
            4 -> {
                WeworkWebpageSharing(params)
            }
            else -> {
                null
            }
        }
    }

    companion object {
        private const val TAG = "SplashWebActivity"
    }
}
