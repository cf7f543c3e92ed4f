/*
 * Serves as an in-meeting corner button that shows a switch-to-document icon and forwards
 * throttled clicks to its view model. It also shows or hides a popover tip whenever the view model
 * pushes a tips map. The popover is created lazily, kept in popTips until its dismiss listener
 * clears it, and dismissed when the screen orientation changes.
 */
package com.tencent.wemeet.module.webshare.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.module.webshare.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

/**
 * 应用分享切换分享时的切换文档按钮
 */
@WemeetModule(name = "web_share")
class WebShareUnfoldDocView : View, MVVMStatefulView, InMeetingCornerButtonProvider {

    /**
     * attrs is non-null, so this view can only be built with an attribute set, as layout inflation
     * supplies; style defaults to 0.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, style: Int = 0) : super(context, attrs, style)

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(6)

    /**
     * Non-null only while a popover exists; the dismiss listener resets it so the next visible tip
     * builds a fresh one.
     */
    private var popTips: WMPopovers? = null


    override fun bindButtonEntry(entry: InMeetingCornerButtonProvider.Entry) {
        entry.setIcon(R.drawable.wm_web_share_btn_switch_to_doc)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Each throttled click sends action 247417 to the view model with no arguments.
        setOnThrottleClickListener {
            this.getViewModel().handle(247417)
        }

    }

    /**
     * Starts undefined, so the first configuration change that carries a defined orientation also
     * dismisses the tip.
     */
    private var screenOrientation = Configuration.ORIENTATION_UNDEFINED
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Other configuration changes leave the tip showing.
        if (newConfig.orientation != screenOrientation) {
            screenOrientation = newConfig.orientation
            popTips?.dismiss()
        }
    }


    @VMProperty(name = 425101)
    fun showSwitchDocTips(data: Variant.Map) {
        val visible = data.getBoolean("WebShareUnfoldExtensionViewModelWebDocSwitchTipsFields_kBooleanWebDocSwitchTipsDataTipsVisible")
        val txt = data.getString("WebShareUnfoldExtensionViewModelWebDocSwitchTipsFields_kStringWebDocSwitchTipsDataTipsText")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showSwitchDocTips visible = $visible txt = $txt", null, "unknown_file", "unknown_method", 0)

        if (visible) {
            // An existing popover is reused, so a repeated visible update replaces its text and
            // calls show again.
            if (popTips == null) {
                popTips = WMPopovers(context, Gravity.TOP, false)
            }

            popTips?.apply {
                popupText = txt
                dismissListener = PopupWindow.OnDismissListener { popTips = null }
                show(this@WebShareUnfoldDocView)
            }

        } else {
            // Does nothing when no popover exists.
            popTips?.dismiss()
        }
    }
}
