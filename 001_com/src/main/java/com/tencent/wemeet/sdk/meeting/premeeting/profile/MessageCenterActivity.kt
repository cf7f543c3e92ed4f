/*
 * Shows the message list in a gesture web view and links it to two more pages: message detail and
 * message settings. The remote view model pushes props to bindPropHandler, which switches on
 * callback_action. One value opens the detail page with a url. One calls a JavaScript method in
 * the loaded page. One opens the settings page for a result. When the settings page returns with
 * request code 10004, onActivityResult asks the message-center module to refresh. The header's
 * right button also talks to that module through handleExternalAction.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile

import android.content.Intent
import android.view.View
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.components.webview.JavaCallJSMgr
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

class MessageCenterActivity : GestureUIWebViewActivity() {

    companion object {
        private const val TAG = "MessageCenterActivity"
        private const val MESSAGE_CENTER_MODULE = "MessageCenterWebViewPlugin"
    }

    /**
     * These header settings are read by the base header setup. They put a settings icon with its
     * own description on the right and hide the divider.
     */
    override var rightBtnImgRes: Int = R.drawable.wm_meeting_setting
    override var rightBtnContentDescRes: Int = R.string.wm_abt_common_settings
    override var rightBtnVisible: Boolean = true
    override var hiddenHeaderViewDivider: Boolean = true

    /**
     * Runs when this instance is reused for a new intent. The base class handles the intent first,
     * then handleIntent runs, then loadingUrl is reloaded in the existing web view, if there is
     * one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent()
        webView?.reloadUrl(loadingUrl)
    }

    override fun initialHeaderView() {
        super.initialHeaderView()
        // Without a header view the method returns here, so no buttons are set up and
        // updateHeaderView is skipped.
        val headerView = getWebViewHeaderView() ?: return
        headerView.setRefreshBtnVisible(false)
        headerView.setCloseBtnImageRes(R.drawable.wm_back_normal, R.string.wm_abt_common_back)
        // Close acts like the system back key, and the click is tracked afterwards.
        headerView.setCloseBtnClickListener { view ->
            onBackPressed()
            ClickTracker.trackViewOnClick(view)
        }
        // The listener is wrapped in OnThrottleClickListener, with 300 as its second argument. The
        // module action is sent only while the view model is alive, but the click is tracked
        // either way.
        headerView.setRightBtnClickLister(OnThrottleClickListener(View.OnClickListener { v ->
            if (isViewModelAlive()) {
                // 5: open the message settings
                handleExternalAction(MESSAGE_CENTER_MODULE, 5)
            }
            ClickTracker.trackViewOnClick(v)
        }, 300))
        updateHeaderView()
    }

    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)
        setBottomBarStatus("2")
    }

    /**
     * callback_action must arrive as a Long and is compared as an Int. Values not listed here are
     * only logged.
     */
    override fun bindPropHandler(newValue: Map<String, Any>) {
        super.bindPropHandler(newValue)
        val action = newValue["callback_action"] as Long
        LoggerHolder.log(6, LogTag.DEFAULT.name, "callback_action:${action.toInt()}", null,
            "unknown_file", "unknown_method", 0)
        when (action.toInt()) {
            248 -> {
                // Passes the url from param to the detail page in the "url" extra.
                val param = newValue["param"] as Map<String, Any>
                val intent2Detail = Intent(this, MessageDetailActivity::class.java)
                intent2Detail.putExtra("url", param["url"] as String)
                startActivity(intent2Detail)
            }
            249 -> {
                val param = newValue["param"] as Map<String, Any>
                // js_method names a page function. It is wrapped by JavaCallJSMgr, and its result
                // is only logged. If the web view is null, nothing is called.
                val method = param["js_method"] as String
                webView?.callJS(JavaCallJSMgr.wrapJCallJS(method), ValueCallback<String> { s ->
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback:${s}", null,
                        "unknown_file", "unknown_method", 0)
                })
            }
            247 -> {
                val param = newValue["param"] as Map<String, Any>
                // Sends url and web_view_title as extras. The page's return is handled in
                // onActivityResult, under the same request code.
                val intent2setting = Intent(this, MessageSettingActivity::class.java)
                intent2setting.putExtra("url", param["url"] as String)
                intent2setting.putExtra("web_view_title", param["web_view_title"] as String)
                // 10004: request code of the settings page
                startActivityForResult(intent2setting, 10004)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings request code is handled, and resultCode and data are ignored. If the
        // view model is gone by then, no refresh is asked for.
        when (requestCode) {
            10004 -> {
                if (isViewModelAlive()) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "back from setting", null,
                        "unknown_file", "unknown_method", 0)
                    // 6: refresh the message list
                    handleExternalAction(MESSAGE_CENTER_MODULE, 6)
                }
            }
        }
    }

}
