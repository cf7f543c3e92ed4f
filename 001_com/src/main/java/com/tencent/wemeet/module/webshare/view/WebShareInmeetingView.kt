/*
 * Hosts the shared document web view on the in-meeting screen and connects it to a view model. The
 * ShareDocWebView is inflated and added during construction. View-model properties drive loading,
 * URL loads, failure visibility, immersive mode and the document's preferred orientation. Screen
 * orientation, reload clicks and hide-loading callbacks flow back through viewModel.handle. The
 * class also supplies the rotation and debug corner buttons. It keeps the latest bar margins so
 * immersive mode can zero them and later restore them.
 */
package com.tencent.wemeet.module.webshare.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.module.provider.InMeetingWebShareProvider
import com.tencent.wemeet.module.webshare.R
import com.tencent.wemeet.module.webshare.modules.WebShareModuleConfig
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

/**
 * Serves both as the margin used in immersive mode and as the meaning "no preferred orientation"
 * for docBestOrientation.
 */
private const val DEFAULT_VALUE = 0

@WemeetModule(name = WebShareModuleConfig.NAME)
class WebShareInmeetingView(ctx: Context, attrs: AttributeSet) :
    FrameLayout(ctx, attrs), MVVMView<StatefulViewModel>, InMeetingWebShareProvider {

    /**
     * Created in the constructor, so it already exists when onFinishInflate wires its listeners.
     */
    private val shareDocView: ShareDocWebView = attachShareDocView()

    // 横竖屏切换按钮
    private var rotateButton: View? = null

    // 文档推荐的屏幕方向
    private var docBestOrientation: Int = 0

    // 设备的屏幕方向：ORIENTATION_LANDSCAPE(2),ORIENTATION_PORTRAIT(1)
    private var screenOrientation: Int = 0

    /**
     * Dismissed whenever the screen orientation changes.
     */
    private var popTips: WMPopovers? = null

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        // Reports the orientation as soon as a view model exists, so it knows landscape versus
        // portrait before any configuration change.
        notifyScreenOrientation(resources.configuration.orientation)
    }

    // 顶部边距
    private var topBarHeight: Int = 0

    // 底部边距
    private var bottomBarHeight: Int = 0

    // 沉浸式模式进入
    private var isImmersiveEntered = false

    override val viewModelType: Int
        get() = 5

    /**
     * Both the debug button and the rotation button go through this helper: it attaches the view
     * to the entry and then sets the icon.
     */
    private fun InMeetingCornerButtonProvider.Entry.bind(view: View, @DrawableRes iconId: Int) {
        attachView(view)
        setIcon(iconId)
    }

    override fun onUpdateImmersiveMargins(top: Int, bottom: Int) {
        // Keeps the current immersive flag. While in immersive mode, new margins are stored but
        // the applied margins stay zero.
        doUpdateWebViewImmersiveMargin(top, bottom, isImmersiveEntered)
    }

    private fun doUpdateWebViewImmersiveMargin(topMargin: Int, bottomMargin: Int, enter: Boolean) {
        // Skips the layout pass when nothing has changed.
        if (topBarHeight == topMargin && bottomBarHeight == bottomMargin && isImmersiveEntered == enter) {
            return
        }
        topBarHeight = topMargin
        bottomBarHeight = bottomMargin
        isImmersiveEntered = enter
        (shareDocView.layoutParams as LayoutParams).apply {
            // In immersive mode both margins become 0, and leaving it reapplies the stored values.
            // Example: with bars 120/90, onEnter(true) gives 0/0 and onEnter(false) restores
            // 120/90.
            this.topMargin = if (enter) DEFAULT_VALUE else topMargin
            this.bottomMargin = if (enter) DEFAULT_VALUE else bottomMargin
        }
        // Needed because the existing LayoutParams were changed in place.
        requestLayout()
    }

    override fun onInitDebugButton(entry: InMeetingCornerButtonProvider.Entry) {
        // When debug tools are off, the entry gets no view.
        val view = createDebugButton() ?: return
        entry.bind(view, R.drawable.wm_web_share_btn_debug)
    }

    override fun onInitRotationButton(entry: InMeetingCornerButtonProvider.Entry) {
        // The button starts hidden. It shows only once a preferred document orientation is known
        // and differs from the screen orientation.
        entry.bind(createVideoButton().also { rotateButton = it }, R.drawable.wm_web_share_btn_rotate_portrait)
        rotateButton?.setVisible(visible = false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        shareDocView.reloadingBtn.setOnClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "reload", null, "unknown_file", "unknown_method", 0)
            // The reload click becomes a view-model event, and the view model decides what to
            // load.
            viewModel.handle(160535)
        }
        // Routes ShareDocWebView's property binds back into this view's view model.
        shareDocView.callback = object : ShareDocWebView.Callback {
            override fun onHideLoading(params: Variant.Map) {
                doOnHideLoading(params)
            }
        }
    }

    private fun attachShareDocView(): ShareDocWebView {
        // Inflated with attachToRoot false so the returned view is the layout root, which is then
        // added by hand. The cast fails if that root is not a ShareDocWebView.
        val view = LayoutInflater.from(context).inflate(
            R.layout.wm_web_share_share_doc_webview,
            this,
            false
        )
        addView(view)
        return view as ShareDocWebView
    }

    private fun createVideoButton(): View {
        val view = View(context)
        view.setOnThrottleClickListener {
            // Toggles orientation: a portrait screen requests landscape, and any other orientation
            // requests portrait.
            if (view.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        return view
    }

    private fun createDebugButton(): View? {
        if (!VersionInfo.isDebugToolsEnabled()) {
            return null
        }
        val view = View(context)
        view.setOnClickListener {
            // 显示对话框
            val dlg = AlertDialog.Builder(view.context)
            val editView = LayoutInflater.from(view.context)
                .inflate(R.layout.wm_web_share_debug_dialog, null)
            dlg.setView(editView)
            val editText = editView.findViewById<EditText>(R.id.webShareEditUrl)
            dlg.setPositiveButton("ok") { _, _ ->
                val url = editText.text.toString()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "url = $url", null, "unknown_file", "unknown_method", 0)
                // 输入不合法，url必须https:打头
                if (url.startsWith("https:")) {
                    shareDocView.loadUrl(url)
                }
            }
            val alertDialog = dlg.create()
            alertDialog.show()
        }
        return view
    }


    private fun notifyScreenOrientation(orientation: Int) {
        // Stored so onConfigurationChanged can detect real changes and compare against the
        // preferred document orientation.
        screenOrientation = orientation
        LoggerHolder.log(6, LogTag.DEFAULT.name, "notify screenOrientation = $screenOrientation", null, "unknown_file", "unknown_method", 0)
        // Sends true only for ORIENTATION_LANDSCAPE, so portrait and undefined both send false.
        viewModel.handle(
            835684,
            Variant.ofBoolean(screenOrientation == Configuration.ORIENTATION_LANDSCAPE)
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Acts only when the orientation really changes, not on other configuration changes.
        if (newConfig.orientation != screenOrientation) {
            notifyScreenOrientation(newConfig.orientation)
            popTips?.dismiss()
            // A preferred orientation of 0 leaves the button as it is. Example: the document
            // prefers 2 (landscape) and the screen turns to 1, so the button shows; when the
            // screen returns to 2, it hides.
            if (docBestOrientation != DEFAULT_VALUE) {
                rotateButton?.setVisible(
                    visible = docBestOrientation != screenOrientation
                )
            }
        }
    }

    @VMProperty(name = 164502)
    fun showLoadingDialog(data: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showLoadingDialog data = $data", null, "unknown_file", "unknown_method", 0)
        // Passes data straight through to the container's common loading.
        shareDocView.showCommonLoading(data, true)
    }

    @VMProperty(name = 744696)
    fun hideLoadingDialog() {
        shareDocView.dismissLoading()
    }

    @VMProperty(name = 490668)
    fun onEnter(enter: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onEnter = $enter", null, "unknown_file", "unknown_method", 0)
        // Keeps the stored bar margins and only switches the immersive state.
        doUpdateWebViewImmersiveMargin(topBarHeight, bottomBarHeight, enter)
    }

    @VMProperty(name = 1002683)
    fun onLoadFailed(visible: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onLoadFailed visible = $visible", null, "unknown_file", "unknown_method", 0)
        // The flag means loading failed, so the web view gets the opposite visibility.
        shareDocView.updateVisible(!visible)
    }

    @VMProperty(name = 315042)
    fun loadWebUrl(url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url = $url", null, "unknown_file", "unknown_method", 0)
        shareDocView.loadUrl(url)
    }

    @VMProperty(name = 672222)
    fun getDocBestDirection(direction: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "direction = $direction  screenOrientation = $screenOrientation", null, "unknown_file", "unknown_method", 0)
        // Stored even when it is 0, so later rotations recheck against the latest preference.
        docBestOrientation = direction
        if (direction != DEFAULT_VALUE) {
            // Uses the same Configuration orientation values as screenOrientation.
            rotateButton?.setVisible(direction != screenOrientation)
        }
    }

    private fun doOnHideLoading(params: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onHideLoading", null, "unknown_file", "unknown_method", 0)
        // Forwards the map built in ShareDocWebView.bindPropHandler, with action and optional
        // param.
        viewModel.handle(921618, params)
    }
}
