/*
 * Shows one message in a gesture web view. The header divider is hidden and the page's own title
 * is not used. The header's close button steps back inside the web view and also sends an event to
 * the view model with the current url. Load progress is reported on each change. Sharing is set up
 * for the loaded url, and onRequireSharingImpl turns the app picked in the sharing sheet into a
 * Sharing implementation.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile

import com.tencent.wemeet.components.webview.WebBaseSharingToolKit
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatTimelineWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import com.umeng.analytics.autotrack.ClickTracker

open class MessageDetailActivity : GestureUIWebViewActivity() {
    override var hiddenHeaderViewDivider: Boolean = true
    override var useWebTitle: Boolean = false

    override fun initialHeaderView() {
        super.initialHeaderView()
        val headerView = getWebViewHeaderView() ?: return
        headerView.setRefreshBtnVisible(false)
        headerView.setCloseBtnImageRes(R.drawable.wm_back_normal, R.string.wm_abt_common_back)
        // Close goes back in the web view instead of finishing the activity. Then, if the view
        // model is alive, it sends event 10 with view_id 2 and the non-null url.
        headerView.setCloseBtnClickListener { view ->
            goBackInWebView()
            if (isViewModelAlive()) {
                viewModel.handle(10,
                    mapOf("view_id" to 2,
                        "url" to getNotNullLoadingUrl()))
            }
            ClickTracker.trackViewOnClick(view)
        }
        updateHeaderView()
    }

    /**
     * Here the intent is handled right after the base view setup, not in onNewIntent.
     */
    override fun initView() {
        super.initView()
        handleIntent()
    }

    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)
        setBottomBarStatus("2")
    }

    override fun onProgressChanged(curProgress: Int) {
        super.onProgressChanged(curProgress)
        // Each progress value is reported with 2 and the non-null loading url.
        reportProcessData(curProgress, 2, getNotNullLoadingUrl())
    }

    override fun onWebSharingConfigRequired(): WebBaseSharingToolKit.WebSharingConfig {
        // Sharing is turned on and shown by default, with the default sheet title and apps. Scene
        // and source are both set to 1, and the current url is the shared link.
        return WebBaseSharingToolKit.WebSharingConfig() .enableSharing()
            .showShareByDefault(true)
            .useDefaultSharingSheetTitle()
            .setSharingScene(1)
            .setSharingSceneSource(1)
            .setUrl(getNotNullLoadingUrl())
            .useDefaultSharingApps()
    }

    override fun onRequireSharingImpl(action: Int, params: SharingParams): Sharing? {
        // Action codes 3, 7, 4 and 1 each build their own webpage sharing class from params. Any
        // other code gets null.
        return when (action) {
            3 -> WechatWebpageSharing(params)
            7 -> WechatTimelineWebpageSharing(params)
            4 -> WeworkWebpageSharing(params)
            1 -> QQWebpageSharing(params)
            else -> null
        }
    }

}
