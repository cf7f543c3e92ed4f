package com.tencent.wemeet.components.webview.activity

import android.Manifest
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.WebViewContainer
import com.tencent.wemeet.components.webview.WebViewNavBar
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

open class UIWebViewActivity : JsWebViewActivity(),
    WebViewNavBar.HeaderViewBtnClickedListener,
    QQWebpageSharing.QQShareActivityResultListener {

    private var enableBackButton = false
    private var mContentView: WebViewContainer? = null

    @Suppress("UNCHECKED_CAST")
    private fun handleHeaderViewUpdate(headerSettings: Map<*, *>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleHeaderViewUpdate from js： $headerSettings", null, "unknown_file", "unknown_method", 0)
        // Without a header view the whole update is dropped, including the widget listener changes
        // below.
        val headerViewObj = webViewHeaderView ?: return
        // Every value is cast without a check, so a key present with a value of another type (a
        // number, a boolean, null) throws ClassCastException or NullPointerException instead of
        // falling back to empty.
        val title = if (headerSettings.containsKey("title")) headerSettings["title"] as String else ""
        val subTitle = if (headerSettings.containsKey("subTitle")) headerSettings["subTitle"] as String else ""
        val rightText = if (headerSettings.containsKey("rightText")) headerSettings["rightText"] as String else ""
        val rightTextFontSize = if (headerSettings.containsKey("rightTextFontSize")) headerSettings["rightTextFontSize"] as String else ""
        val rightTextColor = if (headerSettings.containsKey("rightTextColor")) headerSettings["rightTextColor"] as String else ""
        val rightIcon = if (headerSettings.containsKey("rightIcon")) headerSettings["rightIcon"] as String else ""

        val showRefresh = if (headerSettings.containsKey("showRefresh")) headerSettings["showRefresh"] as String else ""
        val widgetIdList = if (headerSettings.containsKey("widgetIdList")) headerSettings["widgetIdList"] as List<*> else null

        // Empty or missing title and subtitle leave the current header text as it is rather than
        // clearing it.
        if (title.isNotEmpty()) {
            webViewTitle = title
            headerViewObj.titleText = webViewTitle
        }

        if (subTitle.isNotEmpty()) {
            showSubTitle = true
            webViewSubTitle = subTitle
            headerViewObj.subTitleText = webViewSubTitle
        }

        // The right button is hidden unless text or an icon is given; when both are given, the
        // text wins and the icon is ignored.
        if (rightText.isEmpty() && rightIcon.isEmpty()) {
            rightBtnVisible = false
            headerViewObj.rightBtnVisible = rightBtnVisible
        } else {
            rightBtnVisible = true
            headerViewObj.rightBtnVisible = rightBtnVisible
            if (rightText.isNotEmpty()) {
                headerViewObj.rightBtnText = rightText
                if (rightTextFontSize.isNotEmpty()) {
                    // Font sizes arrive as strings; a value that is not a number throws
                    // NumberFormatException here.
                    headerViewObj.rightBtnTextFontSize = rightTextFontSize.toFloat()
                }
                if (rightTextColor.isNotEmpty()) {
                    headerViewObj.rightBtnTextColor = rightTextColor
                }
            } else {
                var imgRes = -1
                var contentDescRes = 0
                // Only the codes "1", "2" and "3" map to an icon; any other code leaves imgRes at
                // -1, so the button stays visible with no new image and a failure is logged.
                when (rightIcon) {
                    "1" -> {
                        imgRes = R.drawable.wm_share_normal
                        contentDescRes = R.string.wm_abt_common_share
                    }
                    "2" -> {
                        imgRes = R.drawable.wm_meeting_setting
                        contentDescRes = R.string.wm_abt_common_settings
                    }
                    "3" -> {
                        imgRes = R.drawable.wm_icon_more_normal
                        contentDescRes = R.string.wm_abt_common_more
                    }
                }
                if (imgRes <= 0) {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "failed to parse rightBtn img", null, "unknown_file", "unknown_method", 0)
                } else {
                    headerViewObj.setRightBtnImageRes(imgRes, contentDescRes)
                }
            }
        }

        // Absent or false leaves the back-style button off; it is used only when the page can go
        // back, otherwise the close-style button applies.
        enableBackButton = if (headerSettings.containsKey("enableBackButton")) headerSettings["enableBackButton"] as Boolean else false
        if (enableBackButton && canGoBack()) {
            val backText = if (headerSettings.containsKey("backText")) headerSettings["backText"] as String else ""
            val backTextFontSize = if (headerSettings.containsKey("backTextFontSize")) headerSettings["backTextFontSize"] as String else ""
            val backTextColor = if (headerSettings.containsKey("backTextColor")) headerSettings["backTextColor"] as String else ""

            if (backText.isNotEmpty()) {
                headerViewObj.closeBtnText = backText
                if (backTextFontSize.isNotEmpty()) {
                    headerViewObj.closeBtnTextFontSize = backTextFontSize.toFloat()
                }
                if (backTextColor.isNotEmpty()) {
                    headerViewObj.closeBtnTextColor = backTextColor
                }
            } else {
                headerViewObj.setCloseBtnImageRes(R.drawable.wm_btn_selector_webview_bottom_btn_back, R.string.wm_abt_common_back)
            }
        } else {
            val closeText = if (headerSettings.containsKey("closeText")) headerSettings["closeText"] as String else ""
            val closeTextFontSize = if (headerSettings.containsKey("closeTextFontSize")) headerSettings["closeTextFontSize"] as String else ""
            val closeTextColor = if (headerSettings.containsKey("closeTextColor")) headerSettings["closeTextColor"] as String else ""

            if (closeText.isNotEmpty()) {
                headerViewObj.closeBtnText = closeText
                if (closeTextFontSize.isNotEmpty()) {
                    headerViewObj.closeBtnTextFontSize = closeTextFontSize.toFloat()
                }
                if (closeTextColor.isNotEmpty()) {
                    headerViewObj.closeBtnTextColor = closeTextColor
                }
            } else {
                headerViewObj.setCloseBtnImageRes(R.drawable.wm_webview_close_normal, R.string.wm_abt_common_close)
            }
        }

        if (showRefresh.isNotEmpty()) {
            // Only "1" shows the refresh button; "0" or any unknown value hides it, and a missing
            // key leaves it unchanged.
            headerViewObj.refreshBtnVisible = if (showRefresh == "0") {
                // 隐藏
                false
            } else if (showRefresh == "1") {
                // 显示
                true
            } else {
                false
            }
        }

        // Listeners for every known widget id are cleared before the new list is applied, so
        // widgets left out of this update stop reporting clicks.
        WebViewNavBar.WIDGET_LIST.forEach {
            headerViewObj.clearListenerByJsWidgetId(it)
        }

        if (widgetIdList != null) {
            for (obj in widgetIdList) {
                if (obj is Map<*, *>) {
                    val widgetId = if (obj.containsKey("widgetId")) obj["widgetId"] as String else ""
                    val shouldReport = if (obj.containsKey("force")) obj["force"] as String else ""
                    // A widget without a "widgetId" is registered with an empty id; only a "force"
                    // value of exactly "1" turns reporting on.
                    headerViewObj.setClickListenerByJsWidgetId(widgetId, shouldReport.contentEquals("1"), this)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST", "UNUSED")
    private fun handleUpdateWebViewConfig(setting: Map<*, *>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handle update web view config from js", null, "unknown_file", "unknown_method", 0)
        // Nothing is applied before the content view and its web view exist.
        val webView = mContentView?.getWebView() ?: return
        // Both scroll bars default to enabled when the key is absent, so a page must send false
        // explicitly to hide them.
        val vertical_scroll_bar_enabled = if (setting.containsKey("vertical_scroll_bar_enabled")) setting["vertical_scroll_bar_enabled"] as Boolean else true
        val horizontal_scroll_bar_enabled = if (setting.containsKey("horizontal_scroll_bar_enabled")) setting["horizontal_scroll_bar_enabled"] as Boolean else true
        LoggerHolder.log(6, LogTag.DEFAULT.name, "vertical_scroll_bar_enabled:$vertical_scroll_bar_enabled horizontal_scroll_bar_enabled:$horizontal_scroll_bar_enabled", null, "unknown_file", "unknown_method", 0)
        // The vertical flag also drives scroll bar fading in the X5 extension; this is skipped
        // when no extension is present.
        webView.x5WebViewExtension?.setScrollBarFadingEnabled(vertical_scroll_bar_enabled)
        webView.isVerticalScrollBarEnabled = vertical_scroll_bar_enabled
        webView.isHorizontalScrollBarEnabled = horizontal_scroll_bar_enabled
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleSaveImgToAlbum(picInfo: Map<*, *>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleSaveImgToAlbum from js", null, "unknown_file", "unknown_method", 0)
        val appName = PackageUtil.getAppName(this)
        val rationale = getString(R.string.wm_permission_storage_rationale, appName)
        val rationaleSettings = getString(R.string.wm_permission_storage_settings)
        // Saving only proceeds from onGranted; a denial is logged and the picture info is
        // discarded, so the page gets no callback from here.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, rationale, rationaleSettings, object : BaseActivity.PermissionCallback {
            override fun onDenied(permission: String, ifAskAgain: Boolean) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "save current board permission onDenied", null, "unknown_file", "unknown_method", 0)
            }

            override fun onGranted(permission: String) {
                doSaveImgToAlbum(picInfo)
            }
        })
    }

    companion object
}
