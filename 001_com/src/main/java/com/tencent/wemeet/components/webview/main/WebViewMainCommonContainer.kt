/*
 * Hosts one web view inside a constraint layout, with a header bar, a progress bar, a load-failed
 * panel and a bottom back/forward toolbar that slides in and out. Web view events, header clicks
 * and toolbar clicks go out to the attached view model through viewModel.handle, and the view
 * model pushes data back through the @VMProperty methods, which set cookies, the user agent,
 * scheme allow lists and menus, or run script. bindPropHandler takes callback actions by numeric
 * code and dispatches them to native features such as the clipboard, file opening, image saving,
 * permission queries and header changes. The web view is created lazily, either on attach when the
 * X5 core is active or on the first loadUrl, and it is set back to null on destroy, so every later
 * call through mWebView does nothing. Toolbar state lives in flags shared by the animated and the
 * immediate show/hide paths, and the pinned mode in bottomNavBarStatus can override them.
 */
package com.tencent.wemeet.components.webview.main

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.ConsoleMessage
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView
import com.tencent.wemeet.components.webview.JavaCallJSMgr
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.WebViewMainSharingMoreActionSheet
import com.tencent.wemeet.components.webview.WebViewNavBar
import com.tencent.wemeet.components.webview.activity.UIWebViewActivity
import com.tencent.wemeet.components.webview.activity.WbUiHandler
import com.tencent.wemeet.components.webview.databinding.WmWebviewMainCommonContainerBinding
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.navigate
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.exported.ExportUtil
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.NotificationUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * One object serves as the web view's view-model and chrome callbacks, the swipe-back layout's
 * WbUiHandler and the header's widget click listener, so all of these land on the same state.
 */
internal class WebViewMainCommonContainer constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet), MVVMStatefulView, BackKeyListener, WebViewViewModelCallback, ChromeClientCallback, WbUiHandler, WebViewNavBar.HeaderViewBtnClickedListener {

    /**
     * Inflating with this as the parent attaches the layout's children at construction, which is
     * why init can wire the header and toolbar at once.
     */
    private val binding = WmWebviewMainCommonContainerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created on first access, so activity and viewModel are read at that moment and not at
     * construction. The first access may be the isShowing check in bindMoreMenuList, not only a
     * menu tap.
     */
    private val shareActionSheet: WebViewMainSharingMoreActionSheet by lazy {
        WebViewMainSharingMoreActionSheet(activity, viewModel)
    }

    private val loadFailedView get() = binding.wvLoadFailed.root

    private val reloadingBtn get() = binding.wvLoadFailed.btnReloading

    /**
     * Holds at most one group, because bindMoreMenuList clears it before adding. Each menu push
     * therefore replaces the old items, and the list is handed to the sheet as an array of groups.
     */
    private val sharedItemList = mutableListOf<List<ShareActionSheetItem>>()

    /**
     * Becomes false when the load data sets disable_back_forward to true. It only hides the header
     * back buttons; goBack itself checks history alone.
     */
    private var enableGoBack = true

    /**
     * While this is false, canGoForward returns false before it looks at history, so the forward
     * toolbar button stays disabled.
     */
    private var enableGoBackOrGoForward = false

    /**
     * Null before initWebView and after destroyWebView. Every use goes through ?. so calls made in
     * those states have no effect.
     */
    private var mWebView: WebViewMain? = null

    /**
     * Chooses which of the two header back buttons may show: the back button when covered, the
     * left button otherwise.
     */
    private var isCovered = false

    /**
     * Only the header and toolbar are wired here; the web view itself is created later, by
     * onAttachedToWindow or loadUrl.
     */
    init {
        initWebHeaderView()
        reloadingBtn.setOnThrottleClickListener { refreshWebView() }
        initialBottomView()
        // Gives the swipe-back layout this container as its handler, so swipe gestures reach
        // goPreviousPage, toggleNavBar and canGoBack.
        binding.swipeBackLayout.wbUiHandler = this
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(49)

    /**
     * A web view is created on attach only if none exists and the X5 core is in use; otherwise
     * creation waits for the first loadUrl.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mWebView == null && QbSdk.isX5Core()) {
            initWebView()
        }
    }

    /**
     * Callers check that mWebView is null first, because a second call would create a new instance
     * and leave the old one in the container.
     */
    private fun initWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initWebView", null, "unknown_file", "unknown_method", 0)
        mWebView = WebViewMain(context)
        // The four timing fields all get the current time from separate clock reads, so they can
        // differ by a millisecond. mIsPreloadWebProcess is false because the view is built here on
        // demand.
        mWebView?.mStatistics?.apply {
            mClickTime = System.currentTimeMillis()
            mInitWebViewTime = System.currentTimeMillis()
            mGetWebViewTime = System.currentTimeMillis()
            mWebViewStartTime = System.currentTimeMillis()
            mIsPreloadWebProcess = false
        }
        // The web view fills flFragmentContainer, so the header, progress bar and toolbar stay
        // outside it.
        binding.flFragmentContainer.addView(
            mWebView,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        mWebView?.setViewModelCallback(this)
        mWebView?.initWebView()
        mWebView?.setChromeClientCallback(this)
    }

    private fun initWebHeaderView() {
        // Converts the 16dp text-size dimen resource to pixels; setTitleTextSize then receives
        // that pixel value as a float.
        val titleTextSize = DimenUtil.dp2px(com.tencent.wemeet.module.base.R.dimen.wm_textSize16dp)
        with(binding.webHeaderView) {
            setRefreshBtnVisible(true)
            setTitleTextSize(titleTextSize.toFloat())
            setRightBtnVisible(false)
            // The refresh slot is reused as the "more" button: it gets the more icon, and its
            // click opens the share sheet rather than reloading.
            setRefreshBtnImageRes(
                R.drawable.wm_webview_more_normal_new,
                com.tencent.wemeet.module.base.R.string.wm_abt_common_more
            )
            setRightCloseBtnVisible(true)
            setCloseBtnVisible(false)
            setLeftBtnImageRes(R.drawable.wm_webview_back_normal_new)
            // The right close button goes through closeWebView, which tells the view model before
            // tearing down the web view.
            setRightCloseBtnClickListener { closeWebView() }
            setBackBtnClickListener { goBack() }
            setLeftBtnClickListener {
                goBack()
            }
            // The 300 ms throttle stops quick repeated taps from reopening the sheet. Each
            // accepted tap shows the sheet first and then reports operation_id 0 with action 15.
            setRefreshBtnClickListener(OnThrottleClickListener({
                showModifyMeetingActionSheet()
                viewModel.handle(15, Variant.ofMap(mapOf("operation_id" to 0)))
            }, 300))
        }
    }

    /**
     * With no view model attached this returns early, so neither the view model is told nor the
     * web view destroyed.
     */
    private fun closeWebView() {
        if (!isViewModelAttached) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "close third app: viewModel is not attached.", null, "unknown_file", "unknown_method", 0)
            return
        }
        viewModel.handle(28, Variant.ofMap("module" to "OpenAppPlugin"))
        destroyWebView()
    }

    /**
     * The pushed list is copied before use, so building the items does not read the view model's
     * own list.
     */
    @VMProperty(name = 130016)
    fun bindMoreMenu(value: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "third app menus : $value", null, "unknown_file", "unknown_method", 0)
        bindMoreMenuList(value.copy())
    }

    /**
     * Each entry's menu_id, menu_title and enable become one sheet item. For example {menu_id: 4,
     * menu_title: "Refresh", enable: true} gives an enabled item with id 4 and the refresh icon.
     * An id with no case below keeps the item's default icon.
     */
    private fun bindMoreMenuList(list: Variant.List) {
        val sheetItemList = mutableListOf<ShareActionSheetItem>()
        list.forEach { menuInfo ->
            val map = menuInfo.asMap()
            val item = ShareActionSheetItem().apply {
                id = map["menu_id"].asInt()
                label = map["menu_title"].asString()
                enable = map["enable"].asBoolean()
                iconNeedBg = true
                when (id) {
                    1 -> icon = R.drawable.wm_action_icon_copy_url
                    2 -> icon = R.drawable.wm_action_icon_open_new_url
                    4 -> icon = R.drawable.wm_action_icon_refresh_web_page
                    64 -> icon = R.drawable.wm_action_icon_web_app_collect
                    128 -> icon = R.drawable.wm_action_icon_web_app_cancel_collect
                    256 -> icon = R.drawable.wm_icon_share_open_app
                    512 -> icon = R.drawable.wm_action_icon_report
                }
            }
            sheetItemList.add(item)
        }

        // An open sheet still shows the old items, so it is dismissed; the new list is applied the
        // next time the sheet is shown.
        if (shareActionSheet.isShowing) {
            shareActionSheet.dismiss()
        }

        sharedItemList.clear()
        sharedItemList.add(sheetItemList)
    }

    /**
     * The items are reloaded from sharedItemList on every open, so a menu push that arrives
     * between opens is picked up.
     */
    private fun showModifyMeetingActionSheet() {
        initShareActionSheetIfNeed()
        shareActionSheet.show()
    }

    /**
     * Despite the "IfNeed" in its name, this resets the sheet items on every call.
     */
    private fun initShareActionSheetIfNeed() {
        shareActionSheet.setActionSheetItems(sharedItemList.toTypedArray())
    }

    /**
     * Returns null while no web view exists.
     */
    fun getCurrentUserAgent() = mWebView?.settings?.getUserAgentString()

    /**
     * Wraps the event as {action, param} under handle code 3. The param key is left out when the
     * map is empty, and nothing is sent without a view model.
     */
    override fun handleWebViewEvent(action: Int, param: Map<String, Any>) {
        if (!isViewModelAttached) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleWebViewEvent: viewModel is not attached.", null, "unknown_file", "unknown_method", 0)
            return
        }
        if (param.isEmpty()) {
            viewModel.handle(3, Variant.ofMap("action" to action))
        } else {
            viewModel.handle(3, Variant.ofMap("action" to action, "param" to param))
        }
    }

    /**
     * Passes the code and parameters to the view model unchanged; the alert's confirm button uses
     * it to send back its alert_id.
     */
    override fun handleAction(action: Int, params: Variant.Map) {
        viewModel.handle(action, params)
    }

    override fun getActivity(): Activity = activity

    override fun hasAttachViewModel() = isViewModelAttached

    /**
     * Creates the web view if needed, shows it over the failed panel, and starts the load.
     */
    fun loadUrl(url: String) {
        if (mWebView == null) {
            initWebView()
        }
        // Reports the current user agent before the load so the view model can push an updated one
        // through updateUserAgentInfo. It is skipped when no view model is attached.
        appendUserAgent()
        // Hides the failed panel before loading, so a new load clears an earlier error state.
        updateVisible(true)
        mWebView?.loadUrl(url)
        // After 500 ms the back history is cleared, so entries from before this load are dropped
        // and isCanGoBack counts from here. Any navigation the page makes within those 500 ms is
        // cleared as well.
        mWebView?.postDelayed({
            mWebView?.clearHistory()
        }, 500)
    }

    /**
     * Sends the user-agent report (code 11, forced refresh) and then the "main" load tag (code 0),
     * in that order.
     */
    private fun appendUserAgent() {
        if (!isViewModelAttached) return
        viewModel.handle(11, Variant.ofMap("user_agent" to getCurrentUserAgent(), "is_force_refresh" to true))
        viewModel.handle(0, Variant.ofMap("load_tag" to "main"))
    }

    /**
     * configBack runs first so that enableGoBack matches this load. The router params are copied
     * to the view model before loading. For example {url: "", disable_back_forward: true} sets
     * enableGoBack to false and loads about:blank.
     */
    fun loadData(data: Variant) {
        val map = data.asMap()
        configBack(map)
        val url: String = map.getString("url")
        if (hasAttachViewModel()) {
            val params = Variant.ofMap()
            params.set("router_params", data.copy())
            LoggerHolder.log(6, LogTag.DEFAULT.name, "update router params = $params", null, "unknown_file", "unknown_method", 0)
            viewModel.setUpdateRouterParams(params.variant)
        }
        loadUrl(url.ifEmpty { "about:blank" })
    }

    /**
     * At most one of the two back buttons shows, and only if back is enabled and history exists.
     * Covered gives title padding of 80dp left and 120dp right, to clear the covering element;
     * uncovered gives 80dp on both sides.
     */
    fun backButtonIsBeCovered(isBeCovered: Boolean) {
        isCovered = isBeCovered
        binding.webHeaderView.setBackBtnVisible(isBeCovered && enableGoBack && isCanGoBack())
        binding.webHeaderView.setLeftBtnVisible(!isBeCovered && enableGoBack && isCanGoBack())

        val leftPadding = DimenUtil.dp2px(80f)
        val rightPadding = DimenUtil.dp2px(80f + 40f)

        if (isBeCovered) {
            binding.webHeaderView.setTitleContainerPadding(leftPadding, 0, rightPadding, 0)
        } else {
            binding.webHeaderView.setTitleContainerPadding(leftPadding, 0, leftPadding, 0)
        }
    }

    private fun configBack(data: Variant.Map) {
        // A missing key keeps back enabled. Only an explicit true disables it.
        enableGoBack = !(data.has("disable_back_forward") && data.getBoolean("disable_back_forward"))
    }

    /**
     * The web view and the failed panel are shown as exact opposites: success shows the web view
     * and hides the panel, failure does the reverse.
     */
    fun updateVisible(success: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateVisible success = $success", null, "unknown_file", "unknown_method", 0)
        mWebView?.visibility = if (success) View.VISIBLE else View.GONE
        loadFailedView.visibility = if (success) View.GONE else View.VISIBLE
    }

    /**
     * The web view is removed from its parent before it is destroyed. Nulling it makes later calls
     * do nothing and lets the next loadUrl create a fresh one.
     */
    fun destroyWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "destroy", null, "unknown_file", "unknown_method", 0)
        mWebView?.let { binding.flFragmentContainer.removeView(it) }
        mWebView?.destroy()
        mWebView = null
    }

    @VMProperty(name = 130017)
    fun openSystemNotificationSetting(value: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting]:  data=$value", null, "unknown_file", "unknown_method", 0)
        NotificationUtil.openNotificationSettings(activity)
    }

    @VMProperty(name = 130008)
    fun onReloadUrl(url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "reload url = $url", null, "unknown_file", "unknown_method", 0)
        refreshWebView()
    }

    /**
     * The statistics are reset before reload so timing for the new load starts clean. Without a
     * web view, neither call happens.
     */
    private fun refreshWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "refreshWebView: ${mWebView?.url}", null, "unknown_file", "unknown_method", 0)
        mWebView?.mStatistics?.resetForReload()
        mWebView?.reload()
    }

    @VMProperty(name = 130007)
    fun updateTicketCookie(value: Variant.Map) {
        mWebView?.updateTicketCookie(value)
    }

    /**
     * Asks service 10 for the cookies stored under cookies_key and writes each one into the X5
     * cookie manager. An empty key does nothing.
     */
    @VMProperty(name = 130020)
    fun updateCookieByCookiesKey(inputVal: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "update cookie key: $inputVal", null, "unknown_file", "unknown_method", 0)
        val cookiesKey = inputVal.getString("cookies_key")
        // Inside apply, this is the non-empty key. The block passes it to the service and fills
        // output synchronously before reading cookies_list.
        cookiesKey.takeIf { it.isNotEmpty() }?.apply {
            val service = ModuleRuntime.app.getService(10)
            val cookieManager = CookieManager.getInstance()
            val input = mapOf("cookies_key" to cookiesKey)
            val output = Variant.empty()
            service.call(0, Variant.ofAny(input), output)
            val cookiesList = output.asMap()["cookies_list"]
            // cookies_list is read as a list only when this type check passes; otherwise no cookie
            // is set.
            if (cookiesList.type() == 7) {
                for (cookie in cookiesList.asList()) {
                    val data = cookie.asMap()
                    val name = data["name"].asString()
                    val cookieValue = data["value"].asString()
                    val domain = data["domain"].asString()
                    val cookiePath = data["path"].asString()
                    val cookieExpire = data["expires"].asInteger()
                    val setVal = "${name}=${cookieValue};Path=${cookiePath};Expires=${cookieExpire};Domain=${domain}"
                    cookieManager.setCookie("https://$domain", setVal)
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "setCookie success, domain: $domain", null, "unknown_file", "unknown_method", 0)
                }
            }
        }
    }

    @VMProperty(name = 130021)
    fun deleteAllCookies() {
        mWebView?.deleteAllCookie()
    }

    @VMProperty(name = 130004)
    fun updateUserAgentInfo(value: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "user agent = $value", null, "unknown_file", "unknown_method", 0)
        mWebView?.updateUserAgentInfo(value)
    }

    /**
     * Runs the script as given, without the JavaCallJSMgr wrapping that callJS uses, and discards
     * the result. A map without a "js" key does nothing.
     */
    @VMProperty(name = 130028)
    fun nativeCallUnwrapJs(value: Variant.Map) {
        if (value.has("js")) {
            val js = value["js"].asString()
            mWebView?.evaluateJavascript(js) {}
        }
    }

    @VMProperty(name = 130002)
    fun resetUrlSchemeAllowList(value: Variant.Map) {
        mWebView?.resetUrlSchemeAllowList(value)
    }

    /**
     * The "scheme" entry is a list, and each element is converted to a string before it is handed
     * to the web view.
     */
    @VMProperty(name = 130022)
    fun updateOpenThirdAppSchemeAllowList(value: Variant.Map) {
        val schemeList = value["scheme"].asList().map { it.asString() }
        mWebView?.setOpenThirdAppSchemeAllowList(schemeList)
    }

    /**
     * Shows a dialog with one confirm button. Confirming sends alert_id as the action code, with
     * the whole pushed map as parameters.
     */
    @VMProperty(name = 130027)
    fun showCommonAlert(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "collect_app , common alert :  data=$value", null, "unknown_file", "unknown_method", 0)
        val alertId = value["alert_id"].asInt()
        val wmDialog = WmDialog(activity)
        wmDialog.show {
            setTitle(value["title"].asString())
            content(value["content"].asString())
            positiveBtn(value["confirm_text"].asString()) { _, _ ->
                handleAction(alertId, value)
            }
        }
    }

    /**
     * Dispatches on callback_action. Most cases read value["param"] as a remote map whose "value"
     * entry holds the payload, and codes with no case are ignored. Payload fields are cast to
     * exact types; miniProgramType, for example, must arrive as a Long.
     */
    fun bindPropHandler(value: Variant.Map) {
        when (value.getInt("callback_action")) {
            // load_error shows the failed panel. Otherwise the panel is hidden, and the web view
            // is shown only once is_loading is false; for example is_loading true with load_error
            // false hides the panel but leaves the web view's visibility as it was.
            193 -> {
                val loadingInfo = value["param"].copy().toRemoteMap()["value"] as Map<*, *>
                val isLoading = loadingInfo["is_loading"] as Boolean
                val isLoadError = loadingInfo["load_error"] as Boolean
                if (isLoadError) {
                    mWebView?.visibility = View.GONE
                    loadFailedView.visibility = View.VISIBLE
                } else {
                    if (!isLoading) mWebView?.visibility = View.VISIBLE
                    loadFailedView.visibility = View.GONE
                }
            }
            209 -> {
                val miniProgramInfo = value["param"].copy().toRemoteMap()["value"] as Map<*, *>
                val originId = miniProgramInfo["originId"] as String
                val path = miniProgramInfo["path"] as String
                val miniProgramType = miniProgramInfo["miniProgramType"] as Long
                // The Long type is narrowed to Int so WechatSdk can decide whether the release
                // build of the mini program is requested.
                WechatSdk.sendMiniProgramReq(context, path, WechatSdk.isReleaseVersionOnMiniProgram(miniProgramType.toInt()), originId)
            }
            223 -> {
                // The clipboard is read on the UI thread, and the reply goes back through
                // handleExternalAction.
                activity.runOnUiThread { onReceiveClipboardText(value) }
            }
            231 -> {
                val fileInfo = value["param"].copy().toRemoteMap()["value"] as Map<*, *>
                val filePath = fileInfo["path"] as String
                // An empty path opens nothing.
                if (filePath.isNotEmpty()) {
                    ExportUtil.openFileByOtherApps(activity, filePath)
                }
            }
            206 -> {
                // Unlike the other cases, this one passes the whole value map, and handleOpenUrl
                // reads url and target from its top level.
                handleOpenUrl(value)
            }
            205 -> {
                val picInfo = value["param"].copy().toRemoteMap()["value"] as Map<*, *>
                handleSaveImgToAlbum(picInfo)
            }
            384 -> {
                // A missing or non-string path skips the preview.
                val filePath = (value["param"].copy().toRemoteMap()["value"] as Map<*, *>)["path"] as? String
                if (filePath != null) {
                    val intent = ModuleBase.imagePreviewIntentBuilder.invoke(context)
                    intent.putExtra("path", filePath)
                    activity.startActivity(intent)
                }
            }
            220 -> {
                baseActivity.dismissLoading()
            }
            219 -> {
                val message = (value["param"].copy().toRemoteMap()["value"] as Map<*, *>)["message"] as? String
                if (message != null) {
                    // A null message shows nothing; an empty message falls back to the default
                    // loading dialog in showCommonLoading.
                    showCommonLoading(message)
                }
            }
            363 -> {
                val navBarStatus = (value["param"].copy().toRemoteMap()["value"] as Map<*, *>)["status"] as? String
                if (navBarStatus != null) {
                    setBottomBarStatus(navBarStatus)
                }
            }
            362 -> {
                val setting = value["param"].copy().toRemoteMap()["value"] as Map<*, *>
                handleUpdateWebViewConfig(setting)
            }
            361 -> {
                val headerSettings = value["param"].copy().toRemoteMap()["value"] as Map<*, *>
                handleHeaderViewUpdate(headerSettings)
            }

            273 -> {
                val intent = ModuleBase.versionCheckIntentBuilder.invoke(context)
                intent.putExtra("check_update", true)
                activity.startActivity(intent)
            }

            366 -> {
                resetHeaderView()
            }

            274 -> {
                // Each string entry in the list is looked up as a permission and checked. For
                // example ["phone", "photo"] yields {phone: code, photo: code}, using the JS
                // result codes from convertToNative. The map goes to DevicePlugin action 186.
                val valueMap = mutableMapOf<String, Int>()
                value["param"].copy().asList().forEach {
                    if (it.type() == 2) {
                        val permissionType = it.asString()
                        val permissionResult = ContextCompat.checkSelfPermission(context, convertToPermission(permissionType))
                        valueMap[permissionType] = convertToNative(permissionResult)
                    }
                }
                handleExternalAction("DevicePlugin", 186, Variant.ofMap(valueMap))
            }

            275 -> {
                baseActivity.routerToAppDetailSettingForResult()
            }
        }
    }

    /**
     * Returns the header to its defaults and drops the JS click listener on every widget id in
     * WIDGET_LIST.
     */
    private fun resetHeaderView() = with(binding.webHeaderView) {
        setSubTitleText("")
        setCloseBtnImageRes(R.drawable.wm_webview_back_normal, R.string.wm_abt_common_back)
        setRightBtnText("")
        setRightBtnVisible(false)
        setRefreshBtnVisible(true)
        WebViewNavBar.WIDGET_LIST.forEach { clearListenerByJsWidgetId(it) }
    }

    /**
     * Maps the platform's granted and denied results to the JS permission enum. Any other value is
     * logged and reported as not sure.
     */
    private fun convertToNative(permissionResult: Int): Int {
        val result: Int
        when (permissionResult) {
            PackageManager.PERMISSION_DENIED -> {
                // permission is denied
                result = UIWebViewActivity.PermissionJSResult.PermissionDenied.result
            }

            PackageManager.PERMISSION_GRANTED -> {
                // permission is granted
                result = UIWebViewActivity.PermissionJSResult.PermissionGranted.result
            }

            else -> {
                // unknown permission result
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown PERMISSION_RESULT $permissionResult", null, "unknown_file", "unknown_method", 0)
                result = UIWebViewActivity.PermissionJSResult.PermissionNotSure.result
            }
        }
        return result
    }

    /**
     * Only "phone", "photo" and "calendar" map to platform permissions; any other name yields an
     * empty string.
     */
    private fun convertToPermission(permissionString: String): String {
        when (permissionString) {
            "phone" -> {
                return Manifest.permission.CALL_PHONE
            }
            "photo" -> {
                return Manifest.permission.READ_EXTERNAL_STORAGE
            }
            "calendar" -> {
                return Manifest.permission.WRITE_CALENDAR
            }
        }
        return ""
    }

    /**
     * callback and callId are echoed back unchanged, so the page can match the clipboard reply to
     * its request; CommonPlugin action 8 carries it.
     */
    private fun onReceiveClipboardText(params: Variant.Map) {
        val callback: String = params["callback"].asString()
        val callId: String = params["callId"].asString()
        val clipBoardText = ClipboardUtil.getClipBoardContent(context).toString()
        handleExternalAction(
            "CommonPlugin",
            8,
            Variant.ofMap(
                mapOf(
                    "callback" to callback,
                    "callId" to callId,
                    "data" to clipBoardText
                )
            )
        )
    }

    /**
     * The JS callback runs after doOpenUrl whether or not any navigation happened.
     */
    private fun handleOpenUrl(param: Variant.Map) {
        val url: String = param["url"].asString()
        val jsCallBack: String = param["jsCallBack"].asString()
        val target: Map<String, Any> = param["target"].toRemoteMap() as Map<String, Any>
        val paramData: Map<String, Any> = param["paramData"].toRemoteMap() as Map<String, Any>
        doOpenUrl(url, target, param["paramChoice"].asString(), paramData)
        mWebView?.callJS(JavaCallJSMgr.wrapJCallJS(jsCallBack)) { value ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback:$value", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * Only destination "1" navigates; any other value does nothing. An empty schema falls back to
     * the built-in web page route.
     */
    private fun doOpenUrl(url: String, target: Map<*, *>, paramChoice: String, cookieData: Map<*, *>) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "start open Url cost", null, "unknown_file", "unknown_method", 0)
        val destination: String = if (target.containsKey("destination")) {
            target["destination"] as String
        } else {
            ""
        }
        val schema: String = if (target.containsKey("schema")) {
            target["schema"] as String
        } else {
            ""
        }
        // This is true for every paramChoice except "1", and only then is the cookie passed along.
        val needWebViewClearCache = !TextUtils.equals(paramChoice, "1")
        if (TextUtils.equals(destination, "1")) {
            val bundle = Bundle()
            val uri: String = schema.ifEmpty { "wemeet://page/webview" }
            bundle.putString("url", url)
            // Joins the cookie map as k=v pairs with the last semicolon removed. For example {a:
            // 1, b: 2} becomes "a=1;b=2".
            if (needWebViewClearCache && !cookieData.isNullOrEmpty()) {
                val sb = StringBuilder()
                for ((k, v) in cookieData) {
                    sb.append("$k=$v;")
                }
                bundle.putString("cookie", sb.removeSuffix(";").toString())
            }

            baseActivity.navigate(uri, bundle)
        }
    }

    /**
     * The save runs only after write storage permission is granted. On denial the event is only
     * logged, and the page gets no callback.
     */
    private fun handleSaveImgToAlbum(picInfo: Map<*, *>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleSaveImgToAlbum from js", null, "unknown_file", "unknown_method", 0)
        val appName = PackageUtil.getAppName(context)
        val rationale = context.getString(R.string.wm_permission_storage_rationale, appName)
        val settingsButton = context.getString(R.string.wm_permission_storage_settings)
        baseActivity.requestPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, rationale, settingsButton,
            object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    doSaveImgToAlbum(picInfo)
                }

                override fun onDenied(permission: String, ifAskAgain: Boolean) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "save current board permission onDenied", null, "unknown_file", "unknown_method", 0)
                }
            }
        )
    }

    /**
     * Missing fields default to an empty string. An empty path returns before any callback is
     * sent.
     */
    private fun doSaveImgToAlbum(picInfo: Map<*, *>) {
        val filePath: String = if (picInfo.containsKey("path")) {
            picInfo["path"] as String
        } else {
            ""
        }
        val callId: String = if (picInfo.containsKey("callId")) {
            picInfo["callId"] as String
        } else {
            ""
        }
        val callback: String = if (picInfo.containsKey("callback")) {
            picInfo["callback"] as String
        } else {
            ""
        }
        if (filePath.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "rdy to saved img is not existed", null, "unknown_file", "unknown_method", 0)
            return
        }

        // If insertImage throws, the error is logged and none of the result callbacks below run.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            LoggerHolder.log(1, LogTag.DEFAULT.name, "save img to album failed", throwable, "unknown_file", "unknown_method", 0)
        }
        // The block runs in the activity's lifecycleScope, so it is cancelled when the activity is
        // destroyed. insertImage runs on the IO dispatcher, and the result handling continues back
        // in that scope.
        val job = baseActivity.lifecycleScope.launch(exceptionHandler) {
            val saveImgResult = withContext(Dispatchers.IO) {
                MediaStore.Images.Media.insertImage(context.contentResolver, filePath, File(filePath).name, null) != null
            }
            // The encodings differ on purpose of each receiver: the view model gets result 0 for
            // success and 1 for failure, the JS callback gets true or false, and CommonPlugin
            // action 25 gets status 1 or 0.
            if (saveImgResult) {
                viewModel.handle(7, Variant.ofMap(mapOf("result" to 0)))
                mWebView?.callJS(JavaCallJSMgr.wrapBaseJCallJS(callId, callback, true)) { value ->
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback from save pic:$value", null, "unknown_file", "unknown_method", 0)
                }
            } else {
                viewModel.handle(7, Variant.ofMap(mapOf("result" to 1)))
                mWebView?.callJS(JavaCallJSMgr.wrapBaseJCallJS(callId, callback, false)) { value ->
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback from save pic:$value", null, "unknown_file", "unknown_method", 0)
                }
            }
            val imgSaveParam = mutableMapOf<String, Any>()
            imgSaveParam["status"] = if (saveImgResult) 1 else 0
            handleExternalAction(
                "CommonPlugin",
                25,
                Variant.ofMap(imgSaveParam)
            )
        }
        // cause is null when the job completes normally; otherwise it holds the cancellation or
        // the failure.
        job.invokeOnCompletion { cause ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "save img to album finished: $cause", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * Each missing key defaults to true, so only an explicit false turns a scroll bar off.
     */
    private fun handleUpdateWebViewConfig(setting: Map<*, *>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handle update web view config from js", null, "unknown_file", "unknown_method", 0)
        mWebView?.apply {
            val enableVerticalScrollBar: Boolean = if (setting.containsKey("vertical_scroll_bar_enabled")) {
                setting["vertical_scroll_bar_enabled"] as Boolean
            } else {
                true
            }

            val enableHorizontalScrollBar: Boolean = if (setting.containsKey("horizontal_scroll_bar_enabled")) {
                setting["horizontal_scroll_bar_enabled"] as Boolean
            } else {
                true
            }

            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "vertical_scroll_bar_enabled:$enableVerticalScrollBar horizontal_scroll_bar_enabled:$enableHorizontalScrollBar",
                null,
                "unknown_file",
                "unknown_method",
                0
            )

            // The vertical flag also sets scroll-bar fading on the X5 extension; this is skipped
            // when the extension is null.
            getX5WebViewExtension()?.setScrollBarFadingEnabled(enableVerticalScrollBar)
            this.isVerticalScrollBarEnabled = enableVerticalScrollBar
            this.isHorizontalScrollBarEnabled = enableHorizontalScrollBar
        }
    }

    /**
     * Every key is optional, and missing ones default to an empty string, or false for
     * enableBackButton. An empty title or subtitle leaves the current text as it is.
     */
    private fun handleHeaderViewUpdate(headerSettings: Map<*, *>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleHeaderViewUpdate from js： $headerSettings", null, "unknown_file", "unknown_method", 0)
        val title = if (headerSettings.containsKey("title")) headerSettings["title"] as String else ""
        val subTitle = if (headerSettings.containsKey("subTitle")) headerSettings["subTitle"] as String else ""
        val rightBtnText = if (headerSettings.containsKey("rightText")) headerSettings["rightText"] as String else ""
        val rightBtnTextSize = if (headerSettings.containsKey("rightTextFontSize")) headerSettings["rightTextFontSize"] as String else ""
        val rightBtnTextColor = if (headerSettings.containsKey("rightTextColor")) headerSettings["rightTextColor"] as String else ""
        val rightBtnIcon = if (headerSettings.containsKey("rightIcon")) headerSettings["rightIcon"] as String else ""
        val headerRefreshBtnStatus = if (headerSettings.containsKey("showRefresh")) headerSettings["showRefresh"] as String else ""
        val listenList = if (headerSettings.containsKey("widgetIdList")) headerSettings["widgetIdList"] as List<*> else null

        // 更新标题
        if (title.isNotEmpty()) {
            binding.webHeaderView.setTitleText(title)
        }

        // 更新副标题
        if (subTitle.isNotEmpty()) {
            binding.webHeaderView.setSubTitleText(subTitle)
        }

        // 更新右侧按钮
        if (rightBtnText.isEmpty() && rightBtnIcon.isEmpty()) {
            // The right button is hidden only when both its text and its icon are empty. Text
            // takes precedence over the icon.
            binding.webHeaderView.setRightBtnVisible(false)
        } else {
            binding.webHeaderView.setRightBtnVisible(true)
            if (rightBtnText.isNotEmpty()) {
                binding.webHeaderView.setRightBtnText(rightBtnText)
                if (rightBtnTextSize.isNotEmpty()) {
                    // Font sizes arrive as strings and are parsed with toFloat.
                    binding.webHeaderView.setRightBtnTextFontSize(rightBtnTextSize.toFloat())
                }
                if (rightBtnTextColor.isNotEmpty()) {
                    binding.webHeaderView.setRightBtnTextColor(rightBtnTextColor)
                }
            } else {
                var icon = -1
                var contentDescriptionRes = 0
                // Only the icon codes "1", "2" and "3" map to drawables; any other code leaves
                // icon at -1.
                when (rightBtnIcon) {
                    "1" -> {
                        icon = R.drawable.wm_share_normal
                        contentDescriptionRes = R.string.wm_abt_common_share
                    }
                    "2" -> {
                        icon = R.drawable.wm_meeting_setting
                        contentDescriptionRes = R.string.wm_abt_common_settings
                    }
                    "3" -> {
                        icon = R.drawable.wm_icon_more_normal
                        contentDescriptionRes = R.string.wm_abt_common_more
                    }
                }

                // -1 marks an unmatched code. The button stays visible, keeping whatever image it
                // had before.
                if (icon <= 0) {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "failed to parse rightBtn img", null, "unknown_file", "unknown_method", 0)
                } else {
                    binding.webHeaderView.setRightBtnImageRes(icon, contentDescriptionRes)
                }
            }
        }

        // 更新返回按钮
        val isBackBtnEnable = if (headerSettings.containsKey("enableBackButton")) headerSettings["enableBackButton"] as Boolean else false
        // The back button style applies only when the page asks for it and the history can go
        // back; otherwise the close button style is used.
        if (isBackBtnEnable && canGoBack()) {
            val backBtnText = if (headerSettings.containsKey("backText")) headerSettings["backText"] as String else ""
            val backBtnTextSize = if (headerSettings.containsKey("backTextFontSize")) headerSettings["backTextFontSize"] as String else ""
            val backBtnTextColor = if (headerSettings.containsKey("backTextColor")) headerSettings["backTextColor"] as String else ""

            if (backBtnText.isNotEmpty()) {
                binding.webHeaderView.setCloseBtnText(backBtnText)
                if (backBtnTextSize.isNotEmpty()) {
                    binding.webHeaderView.setCloseBtnTextFontSize(backBtnTextSize.toFloat())
                }
                if (backBtnTextColor.isNotEmpty()) {
                    binding.webHeaderView.setCloseBtnTextColor(backBtnTextColor)
                }
            } else {
                binding.webHeaderView.setCloseBtnImageRes(
                    R.drawable.wm_btn_selector_webview_bottom_btn_back,
                    R.string.wm_abt_common_back
                )
            }
        } else {
            val closeBtnText = if (headerSettings.containsKey("closeText")) headerSettings["closeText"] as String else ""
            val closeBtnTextSize = if (headerSettings.containsKey("closeTextFontSize")) headerSettings["closeTextFontSize"] as String else ""
            val closeBtnTextColor = if (headerSettings.containsKey("closeTextColor")) headerSettings["closeTextColor"] as String else ""
            if (closeBtnText.isNotEmpty()) {
                binding.webHeaderView.setCloseBtnText(closeBtnText)
                if (closeBtnTextSize.isNotEmpty()) {
                    binding.webHeaderView.setCloseBtnTextFontSize(closeBtnTextSize.toFloat())
                }
                if (closeBtnTextColor.isNotEmpty()) {
                    binding.webHeaderView.setCloseBtnTextColor(closeBtnTextColor)
                }
            } else {
                binding.webHeaderView.setCloseBtnImageRes(
                    R.drawable.wm_webview_close_normal,
                    R.string.wm_abt_common_close
                )
            }
        }

        // 更新刷新按钮
        if (headerRefreshBtnStatus.isNotEmpty()) {
            // "1" shows the button and any other non-empty value hides it, while an empty status
            // leaves it as it is.
            val isRefreshBtnVisible = when (headerRefreshBtnStatus) {
                "0" -> {
                    false
                }
                "1" -> {
                    true
                }
                else -> {
                    false
                }
            }
            binding.webHeaderView.setRefreshBtnVisible(isRefreshBtnVisible)
        }

        // 绑定监听
        WebViewNavBar.WIDGET_LIST.forEach {
            binding.webHeaderView.clearListenerByJsWidgetId(it)
        }
        // All listeners were cleared first, so widgets dropped from this list lose their listener.
        // force "1" turns the force flag on, and each click comes back through
        // onHeaderViewBtnClicked.
        listenList?.forEach { map ->
            if (map is Map<*, *>) {
                val id: String = if (map.containsKey("widgetId")) map["widgetId"] as String else ""
                val isForce: String = if (map.containsKey("force")) map["force"] as String else ""
                binding.webHeaderView.setClickListenerByJsWidgetId(id, isForce.contentEquals("1"), this)
            }
        }
    }

    /**
     * An empty message shows the activity's default loading dialog.
     */
    fun showCommonLoading(message: String) {
        if (message.isNotEmpty()) {
            baseActivity.showLoading(message)
        } else {
            baseActivity.showLoading()
        }
    }

    @VMProperty(name = 130000)
    fun handleExternalCallback(value: Variant.Map) {
        // Every push under this property goes through the bindPropHandler dispatch.
        bindPropHandler(value)
    }

    @VMProperty(name = 130001)
    fun handleNativeCallJS(value: Variant.Map) {
        mWebView?.handleNativeCallJS(value)
    }

    /**
     * Wraps the call as {module, action, param} under handle code 2. param is left out when it is
     * null.
     */
    fun handleExternalAction(module: String, action: Int, param: Variant.Map?) {
        val map = Variant.ofMap()
        map.set("module", module)
        map.set("action", action)
        param?.apply {
            map.set("param", param)
        }
        viewModel.handle(2, map)
    }

    /**
     * Back is consumed only when the web view has history; event 9 is reported before going back.
     * Without a web view this returns false, so the caller handles back.
     */
    override fun onBackPressed(): Boolean {
        if (mWebView?.canGoBack() == true) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
            handleWebViewEvent(9)
            mWebView?.goBack()
            return true
        }
        return false
    }

    /**
     * ON_DESTROY tears down the web view; all other lifecycle events are ignored.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                destroyWebView()
            }
            else -> {
                // ignore
            }
        }
    }

    companion object {
        private const val TAG = "WebViewMainCommonContainer"

        private const val WEBVIEW_LOAD_TAG = "main"

        /**
         * The time in milliseconds for a full toolbar travel. Partial travels scale this by the
         * distance left.
         */
        private const val ANIMATION_DURATION = 500

        internal const val BIND_PROP_KEY_ACTION = "callback_action"

        internal const val BIND_PROP_KEY_PARAMS = "param"
    }

    /**
     * At 100 the progress bar is hidden and the back/forward state is recomputed, so the toolbar
     * follows the history after each load.
     */
    override fun onProgressChanged(curProgress: Int) {
        if (curProgress == 100) {
            binding.webProgressBar.isVisible = false
            switchBottomNavBar()
        } else {
            if (binding.webProgressBar.visibility != View.VISIBLE) {
                binding.webProgressBar.isVisible = true
            }
            binding.webProgressBar.progress = curProgress
        }
    }

    override fun onReceivedTitle(title: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "third app container title : $title", null, "unknown_file", "unknown_method", 0)
        // An empty title keeps the previous header title.
        if (title.isNotEmpty()) {
            binding.webHeaderView.setTitleText(title)
        }
    }

    override fun prepareCloseActivity(): Boolean {
        return false
    }

    override fun exit() {
    }

    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
    }

    override fun onHideCustomView() {
    }

    override fun onPageFinish(view: WebView) {
    }

    /**
     * Returning true marks the message as handled, so the chrome client's default console logging
     * is skipped.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            " " + consoleMessage?.message() + ", " + consoleMessage?.lineNumber() + ",  " + consoleMessage?.messageLevel() + ", ${consoleMessage?.sourceId()}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        return true
    }

    /**
     * Becomes true only when a show animation ends or an immediate show runs, and false only when
     * a hide animation ends or an immediate hide runs.
     */
    private var isBottomNavBarShow = false

    /**
     * One animator is shared by both directions; each new animation cancels the running one first.
     */
    private var mWvToolbarAnimation: ValueAnimator? = null

    /**
     * Set on animation start and cleared on end or cancel. It stops a second show from starting
     * while one is running.
     */
    private var showBottomNavBarDoing = false

    private var hiddenBottomNavBarDoing = false

    /**
     * Holds one of the BottomNavBarStatus codes. AUTO follows the history, while SHOW and HIDE pin
     * the toolbar and block the opposite move.
     */
    private var bottomNavBarStatus = "0"

    override fun canGoBack(): Boolean {
        return isCanGoBack()
    }

    /**
     * Back is possible when the current index is at least 1 and the list has more than one entry.
     * For example, with 3 entries, index 0 gives false and index 2 gives true. With no web view
     * the list is null and the result is true; a NullPointerException gives false.
     */
    fun isCanGoBack(): Boolean {
        var canGoBack = true
        try {
            val copyBackForwardList = mWebView?.copyBackForwardList()
            canGoBack = if (copyBackForwardList != null) {
                copyBackForwardList.currentIndex >= 1 && copyBackForwardList.size > 1
            } else {
                true
            }
        } catch (e: NullPointerException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "copyBackForwardList NullPointerException", e, "unknown_file", "unknown_method", 0)
            canGoBack = false
        }
        return canGoBack
    }

    /**
     * Forward is possible when the index is below the last entry; for example, with 3 entries,
     * index 1 gives true.
     */
    fun canGoForward(): Boolean {
        if (!enableGoBackOrGoForward) return false
        var canGoForward = false
        try {
            val copyBackForwardList = mWebView?.copyBackForwardList()
            canGoForward = if (copyBackForwardList != null) {
                copyBackForwardList.currentIndex < copyBackForwardList.size - 1 && copyBackForwardList.size > 1
            } else {
                false
            }
        } catch (e: NullPointerException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "copyBackForwardList NullPointerException", e, "unknown_file", "unknown_method", 0)
            canGoForward = false
        }
        return canGoForward
    }

    override fun goPreviousPage() {
        goBack()
    }

    override fun toggleNavBar(show: Boolean) {
        if (show) {
            showBottomNavBar()
        } else {
            hiddenBottomNavBar()
        }
    }

    /**
     * Refreshes both header back buttons and the enabled state of the toolbar buttons from the
     * history. With neither direction possible, the toolbar hides at once, unless it is pinned
     * SHOW.
     */
    private fun switchBottomNavBar() {
        binding.webHeaderView.setLeftBtnVisible(enableGoBack && isCanGoBack() && !isCovered)
        binding.webHeaderView.setBackBtnVisible(enableGoBack && isCanGoBack() && isCovered)
        binding.btnGoBack.isEnabled = isCanGoBack()
        binding.btnGoForward.isEnabled = canGoForward()

        if (!binding.btnGoBack.isEnabled && !binding.btnGoForward.isEnabled) {
            hiddenBottomNavBarWithoutAnim()
        } else {
            val status = bottomNavBarStatus

            // The toolbar is made VISIBLE first because showBottomNavBar returns early while
            // wvToolbar is not visible.
            if (!isBottomNavBarShow && status != BottomNavBarStatus.HIDE) {
                binding.wvToolbarCopy.visibility = View.VISIBLE
                binding.wvToolbar.visibility = View.VISIBLE
                showBottomNavBar()
            }
        }
    }

    /**
     * Slides the toolbar up while wvToolbarCopy grows to reserve its space, so the web view
     * content is pushed up rather than covered.
     */
    fun showBottomNavBar() {
        if (bottomNavBarStatus == BottomNavBarStatus.HIDE) return
        val isVisible = binding.wvToolbar.visibility == View.VISIBLE
        if (!isVisible || isBottomNavBarShow || showBottomNavBarDoing) return

        val totalHeight = resources.getDimension(R.dimen.wm_webview_bottom_navbar_height).toInt()
        mWvToolbarAnimation?.cancel()
        // A translation of 0 while hidden counts as fully hidden, for example on the first show
        // after initialBottomView; otherwise the slide resumes from the current offset.
        val startTey = if (binding.wvToolbar.translationY == 0f) {
            totalHeight
        } else {
            binding.wvToolbar.translationY.toInt()
        }
        // The duration scales with the distance left. For example, with a 150px bar and
        // translationY at 75, the ratio is 0.5, so the animation runs from 75 to 150 over 250 ms.
        val ratio = 1.0 * startTey / totalHeight
        val duration = ratio * ANIMATION_DURATION
        val anim = ValueAnimator.ofInt(totalHeight - startTey, totalHeight).setDuration(duration.toLong())
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.addUpdateListener {
            // Clamped at 0 so the placeholder height never goes negative.
            val height = Math.max(0, it.animatedValue as Int)
            binding.wvToolbarCopy.layoutParams.height = height
            binding.wvToolbarCopy.requestLayout()
            binding.wvToolbar.translationY = (totalHeight - (it.animatedValue as Int)).toFloat()
        }
        anim.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) { }

                override fun onAnimationEnd(animation: Animator?) {
                    showBottomNavBarDoing = false
                    isBottomNavBarShow = true
                }

                // Cancelling clears only the running flag; isBottomNavBarShow keeps its old value.
                override fun onAnimationCancel(animation: Animator?) {
                    showBottomNavBarDoing = false
                }

                override fun onAnimationStart(animation: Animator?) {
                    showBottomNavBarDoing = true
                }
            }
        )

        mWvToolbarAnimation = anim
        anim.start()
    }

    /**
     * Returns when pinned SHOW, when not shown, or when a hide is already running.
     */
    fun hiddenBottomNavBar() {
        if (bottomNavBarStatus == BottomNavBarStatus.SHOW) return
        if (!isBottomNavBarShow || hiddenBottomNavBarDoing) return
        mWvToolbarAnimation?.cancel()
        // A fully shown bar has translation 0, which gives a ratio of 1 and 500 ms; a bar already
        // half down takes half as long.
        val ratio = (binding.wvToolbar.height - binding.wvToolbar.translationY) / binding.wvToolbar.height
        val duration = 1.0f * ratio * ANIMATION_DURATION
        // The placeholder shrinks from its current height to 0 while the toolbar translates down
        // by the same amount.
        val anim = ValueAnimator.ofInt(binding.wvToolbarCopy.height, 0).setDuration(duration.toLong())
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.addUpdateListener {
            binding.wvToolbarCopy.layoutParams.height = it.animatedValue as Int
            binding.wvToolbarCopy.requestLayout()

            binding.wvToolbar.translationY = (binding.wvToolbar.height - (it.animatedValue as Int)).toFloat()
        }
        anim.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) { }

                override fun onAnimationEnd(animation: Animator?) {
                    hiddenBottomNavBarDoing = false
                    isBottomNavBarShow = false
                }

                override fun onAnimationCancel(animation: Animator?) {
                    hiddenBottomNavBarDoing = false
                }

                override fun onAnimationStart(animation: Animator?) {
                    hiddenBottomNavBarDoing = true
                }
            }
        )

        mWvToolbarAnimation = anim
        anim.start()
    }

    /**
     * AUTO only records the mode. SHOW and HIDE apply at once without animation, and unknown
     * strings are ignored.
     */
    fun setBottomBarStatus(status: String) {
        when (status) {
            BottomNavBarStatus.AUTO -> {
                bottomNavBarStatus = BottomNavBarStatus.AUTO
            }

            BottomNavBarStatus.SHOW -> {
                // The status is stored before the call because showBottomNavBarWithoutAnim returns
                // when the status is HIDE; setting it first lets a switch from HIDE to SHOW take
                // effect.
                bottomNavBarStatus = BottomNavBarStatus.SHOW
                showBottomNavBarWithoutAnim()
            }

            BottomNavBarStatus.HIDE -> {
                bottomNavBarStatus = BottomNavBarStatus.HIDE
                hiddenBottomNavBarWithoutAnim()
            }

            else -> {
            }
        }
    }

    /**
     * Jumps to the fully shown state: both views visible, the placeholder at full height and the
     * translation at 0.
     */
    private fun showBottomNavBarWithoutAnim() {
        if (bottomNavBarStatus == BottomNavBarStatus.HIDE) return

        binding.wvToolbar.visibility = View.VISIBLE
        binding.wvToolbarCopy.visibility = View.VISIBLE

        val totalHeight = resources.getDimension(R.dimen.wm_webview_bottom_navbar_height).toInt()
        binding.wvToolbarCopy.layoutParams.height = totalHeight
        binding.wvToolbarCopy.requestLayout()
        binding.wvToolbar.translationY = 0f
        isBottomNavBarShow = true
    }

    /**
     * Jumps to the fully hidden state, and marks both views GONE so a later animated show is
     * blocked until switchBottomNavBar makes them visible again.
     */
    private fun hiddenBottomNavBarWithoutAnim() {
        if (bottomNavBarStatus == BottomNavBarStatus.SHOW) return

        binding.wvToolbarCopy.layoutParams.height = 0
        binding.wvToolbarCopy.requestLayout()
        binding.wvToolbar.translationY = binding.wvToolbar.height.toFloat()
        binding.wvToolbar.visibility = View.GONE
        binding.wvToolbarCopy.visibility = View.GONE
        isBottomNavBarShow = false
    }

    private fun initialBottomView() {
        // The toolbar starts GONE, so showBottomNavBar does nothing until switchBottomNavBar makes
        // it visible.
        binding.wvToolbar.visibility = View.GONE
        binding.btnGoBack.setOnClickListener {
            goBack()
        }
        binding.btnGoForward.setOnClickListener {
            goForward()
        }
    }

    /**
     * Steps forward one entry and reports menu_id 16 under code 14. When forward is not possible
     * it returns false and reports nothing.
     */
    fun goForward(): Boolean {
        return if (canGoForward()) {
            mWebView?.goBackOrForward(1)
            viewModel.handle(14, Variant.ofMap(mapOf("menu_id" to 16)))
            true
        } else {
            false
        }
    }

    /**
     * Steps back one entry and reports menu_id 8 under code 14. The header, toolbar and swipe-back
     * paths all go through here.
     */
    fun goBack(): Boolean {
        return if (isCanGoBack()) {
            mWebView?.goBackOrForward(-1)
            viewModel.handle(14, Variant.ofMap(mapOf("menu_id" to 8)))
            true
        } else {
            false
        }
    }

    override fun onHeaderViewBtnClicked(jsWidgetId: String) {
        // Forwards the clicked widget id to UIPlugin action 9.
        handleExternalAction("UIPlugin", 9, Variant.ofMap(mapOf("widgetId" to jsWidgetId)))
    }

    /**
     * String codes that match the "status" value read from callback action 363.
     */
    object BottomNavBarStatus {

        const val AUTO = "0"

        const val SHOW = "1"

        const val HIDE = "2"
    }
}
