/*
 * Runs the cloud-record share settings page in a gesture-enabled web view. The header hides
 * refresh and turns the close button into a back button, and resetHeaderView reapplies that look.
 * Once the web view and its view model are ready, the intent's id, url and from extras go to a
 * named plugin.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import com.tencent.wemeet.components.webview.WebViewNavBar
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

class CloudRecordShareSettingWebActivity : GestureUIWebViewActivity() {

    companion object {
        /**
         * Target module name for the external action sent when the page becomes ready.
         */
        private const val RECORD_SETTING_MODULE = "CloudRecordSettingPlugin"
    }

    override fun initialHeaderView() {
        // If mContentView or this view is null, every header change below is skipped, including
        // the back behaviour.
        val headerView = mContentView?.findViewById<WebViewNavBar>(R.id.webHeaderView)
        super.initialHeaderView()
        headerView?.also { navBar ->
            navBar.setRefreshBtnVisible(visible = false)
            navBar.setCloseBtnImageRes(R.drawable.wm_back_normal)
            // Closing goes through onBackPressed, so it acts like the system back key, and the
            // click is then recorded.
            navBar.setCloseBtnClickListener {
                onBackPressed()
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    override fun resetHeaderView() {
        getWebViewHeaderView()?.also { headerView ->
            headerView.setRefreshBtnVisible(visible = false)
            headerView.setCloseBtnImageRes(R.drawable.wm_back_normal)
        }
    }

    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "murphy_cloud, ${intent.extras}", null, "unknown_file", "unknown_method", 0)
        // Missing extras are sent as empty strings, so the map always carries all three keys.
        handleExternalAction(RECORD_SETTING_MODULE, 18,
                mapOf("id" to (intent.extras?.getString("id") ?: ""),
                        "url" to (intent.extras?.getString("url") ?: ""),
                        "from" to (intent.extras?.getString("from") ?: "")))
    }
}
