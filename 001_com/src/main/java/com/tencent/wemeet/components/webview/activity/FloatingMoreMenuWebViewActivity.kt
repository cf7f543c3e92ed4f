/*
 * Adds a floating button and a header close button to a more-menu web view activity, both set up
 * once the web view and view model are ready. Leaving by back press, by exit() or by the header
 * close button first sends an external action carrying businessId, then finishes. The floating
 * button comes from a view stub whose inflated view is kept as the anchor for the popover that
 * showTips builds. setFloatingBtnVisible later shows or dismisses that popover, so showTips must
 * run first for any popover to appear.
 */
package com.tencent.wemeet.components.webview.activity

import android.view.Gravity
import android.view.View
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import com.umeng.analytics.autotrack.ClickTracker

open class FloatingMoreMenuWebViewActivity: MoreMenuWebViewActivity(), WbUiHandler {

    /**
     * Sent as "business_Id" with both external actions; it stays "0" unless a subclass assigns it.
     */
    protected var businessId = "0"
    private var popTips: WMPopovers? = null
    private var webFloatingInflatedView:View? = null

    override fun onBackPressed() {
        handleCloseActivity()
        super.onBackPressed()
    }

    /**
     * 退出
     */
    override fun exit() {
        if (!isFinishing) {
            handleCloseActivity()
            this.finish()
            this.overridePendingTransition(0, 0)
        }
    }

    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)
        initWebHeaderView()
        initFloatingLayout()
    }

    /** 设置悬浮按钮是否展示 */
    protected fun setFloatingBtnVisible(visible:Boolean) {
        mContentView?.let {
            // The layout resource is positive only after initFloatingLayout has set it, so calls
            // made before that leave visibility alone.
            if (it.binding.viewStubWebFloatingLayout.layoutResource > 0) {
                it.binding.viewStubWebFloatingLayout.visibility = if (visible) View.VISIBLE else View.GONE
            }
            // Nothing is shown or dismissed while showTips has not run and popTips is still null.
            popTips?.let {
                if (!visible) it.dismiss()
                else {
                    // The popover is anchored at the inflated floating view, so it stays hidden if
                    // the stub never inflated.
                    webFloatingInflatedView?.let { view -> it.show(view) }
                }
            }
        }
    }

    private fun handleCloseActivity() {
        // This is shared by back press, exit() and the header close button, so every close path
        // reports the same action and business id.
        handleExternalAction("UIPlugin", 168, mapOf("business_Id" to businessId))
    }

    private fun initWebHeaderView() {
        getWebViewHeaderView()?.let {
            it.setCloseBtnImageRes (
                R.drawable.wm_webview_close_normal,
                R.string.wm_abt_common_close)
            it.setCloseBtnClickListener(
                OnThrottleClickListener({ view ->
                    handleCloseActivity()
                    finish()
                    ClickTracker.trackViewOnClick(view)
                }, 300))
        }
    }

    private fun initFloatingLayout() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "init floating layout", null, "unknown_file", "unknown_method", 0)
        mContentView?.let {
            it.binding.viewStubWebFloatingLayout.apply {
                setLayoutResource(R.layout.wm_layout_webview_floating_layout)
                // The listener must be registered before inflate() below, or
                // webFloatingInflatedView would never be captured and clicks would not be wired.
                setOnInflateListener { _, inflated ->
                    webFloatingInflatedView = inflated
                    inflated.setOnClickListener {
                        handleExternalAction("UIPlugin", 169, mapOf("business_Id" to businessId))
                    }
                }
                inflate()
            }
        }
    }

    protected fun showTips(tips: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tips: $tips", null, "unknown_file", "unknown_method", 0)
        // Each call replaces popTips with a fresh popover but does not show it;
        // setFloatingBtnVisible(true) shows it.
        popTips = WMPopovers(this, Gravity.TOP, false)
        popTips?.popupText = tips
        popTips?.autoDismissTimeout = 5000
    }

}
