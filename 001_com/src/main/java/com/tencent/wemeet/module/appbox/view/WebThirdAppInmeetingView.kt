/*
 * Hosts a third-party web app in the meeting, with a ThirdAppWebView filling this frame apart from
 * its margins. The web view is inflated and added while the object is constructed, so it exists
 * before inflation finishes or a view model attaches. App data and the back-button-covered flag
 * arrive as view model properties and are passed straight to the web view. Immersive margins and
 * screen orientation are kept in fields, so a margin callback with unchanged values does no layout
 * work, and a configuration change without a new orientation is ignored.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.module.provider.InMeetingWebThirdAppProvider
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

/**
 * 会中第三方网页应用视图
 */
@WemeetModule(name = "appbox")
class WebThirdAppInmeetingView @JvmOverloads constructor(
        ctx: Context, attrs: AttributeSet
) : FrameLayout(ctx, attrs), MVVMView<StatefulViewModel>,
    InMeetingWebThirdAppProvider {

    /**
     * Initialized by attachThirdView, which also assigns thirdAppView, so both are ready as soon
     * as construction reaches this field.
     */
    private val thirdAppViewLL: LinearLayout = attachThirdView()

    private lateinit var thirdAppView: ThirdAppWebView

    private var popTips: WMPopovers? = null
    private var topBarHeight: Int = 0
    private var bottomBarHeight: Int = 0

    // 是否进入沉浸态
    private var isImmersiveEntered = false

    // 屏幕方向
    private var screenOrientation = 0

    // 文档最优查看的方向
    private var docBestOrientation = 0

    // 旋转按钮
    private var rotateButton: View?=null

    override val viewModelType: Int get() = 11

    /**
     * Attaches the given view to a corner-button entry and sets its icon resource.
     */
    private fun InMeetingCornerButtonProvider.Entry.bind(view: View, icon: Int) {
        attachView(view)
        setIcon(icon)
    }

    override fun onUpdateImmersiveMargins(top: Int, bottom: Int) {
        // Passes the current immersive flag, so this callback updates the bar heights without
        // changing immersion.
        doUpdateWebViewImmersiveMargin(top, bottom, isImmersiveEntered)
    }

    /**
     * Skips the layout when both heights and the flag match the stored values. Otherwise the
     * margins are 0 in immersive mode and equal to the bar heights outside it: for example, top
     * 120 and bottom 96 give margins of 120 and 96, or 0 and 0 once immersion is entered.
     */
    private fun doUpdateWebViewImmersiveMargin(top: Int, bottom: Int, enter: Boolean) {
        if (topBarHeight == top && bottomBarHeight == bottom && isImmersiveEntered == enter) return
        topBarHeight = top
        bottomBarHeight = bottom
        isImmersiveEntered = enter
        val params = thirdAppViewLL.layoutParams as FrameLayout.LayoutParams
        params.topMargin = if (enter) 0 else top
        params.bottomMargin = if (enter) 0 else bottom
        // The layout params are changed in place, so a layout request is needed for the new
        // margins to take effect.
        requestLayout()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "third app load finish", null, "unknown_file", "unknown_method", 0)
    }

    private fun attachThirdView(): LinearLayout {
        val fileBg = LayoutInflater.from(context).inflate(R.layout.wm_third_app_webview, this, false) as LinearLayout
        thirdAppView = fileBg.findViewById(R.id.thirdAppWebView)
        addView(fileBg)
        return fileBg
    }

    private fun notifyScreenOrientation(orientation: Int) {
        screenOrientation = orientation
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "notify screenOrientation = $screenOrientation",
            null, "unknown_file", "unknown_method", 0
        )
    }


    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Records the orientation at attach time as the baseline that onConfigurationChanged
        // compares against.
        notifyScreenOrientation(resources.configuration.orientation)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a real orientation change closes the tips. When a best orientation is known, it
        // also shows the rotate button only while the screen's orientation differs from that best
        // orientation.
        if (newConfig.orientation != screenOrientation) {
            notifyScreenOrientation(newConfig.orientation)
            popTips?.dismiss()
            if (docBestOrientation != Configuration.ORIENTATION_UNDEFINED) {
                rotateButton?.setVisible(docBestOrientation != screenOrientation)
            }
        }
    }

    @VMProperty(name = 244815)
    fun loadThirdAppData(data: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "third app data = $data",
            null, "unknown_file", "unknown_method", 0
        )
        thirdAppView.loadData(data)
    }

    @VMProperty(name = 376090)
    fun backButtonIsBeCovered(isBeCovered:Boolean){
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "third app back btn is be covered = $isBeCovered",
            null, "unknown_file", "unknown_method", 0
        )
        thirdAppView.backButtonIsBeCovered(isBeCovered)
    }
}
