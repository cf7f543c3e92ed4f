/*
 * A corner button in the meeting screen that sends clicks to its view model and shows or hides a
 * popover tip when the view model pushes tip data. The popover is built in the constructor, so it
 * exists before onFinishInflate sets the click handler and before any property update arrives.
 * Clicks, orientation changes and updates with visible false all dismiss the tip; an update with
 * visible true shows it anchored to this view.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.module.appbox.modules.AppBoxModuleConfig
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

@WemeetModule(name = AppBoxModuleConfig.NAME)
internal class InMeetingFloatingSwitchToToolBoxAppView : View, MVVMStatefulView,
    InMeetingCornerButtonProvider {
    constructor(context: Context, attrs: AttributeSet, style: Int) : super(
        context,
        attrs,
        style,
    ) {
        initView()
    }

    /**
     * Delegates with style 0, so both constructors create the popover.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private fun initView() {
        popTips = WMPopovers(
            context,
            48,
            false
        )
    }

    private lateinit var popTips: WMPopovers
    /**
     * Last orientation seen. It starts at 0, which equals Configuration.ORIENTATION_UNDEFINED, so
     * the first real orientation counts as a change.
     */
    private var screenOrientation: Int = 0

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(10)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Closes any open tip before the click reaches the view model.
        setOnThrottleClickListener {
            popTips.dismiss()
            viewModel.handle(346166)
        }
    }

    override fun bindButtonEntry(entry: InMeetingCornerButtonProvider.Entry) {
        entry.setIcon(R.drawable.wm_tool_box_app_switch_toolbox_icon)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only an orientation change dismisses the tip. For example, going from 0 to portrait
        // dismisses it, while a later configuration change that stays in portrait leaves it open.
        if (newConfig.orientation != screenOrientation) {
            screenOrientation = newConfig.orientation
            popTips.dismiss()
        }
    }

    @VMProperty(name = 686854)
    fun onUpdatePopTips(data: Variant.Map) {
        val txt =
            data.getString("SwitchToToolbarAppDataViewModelSwitchToToolbarAppDataFields_kStringSwitchToToolbarAppDataTipsText")
        val dismissDelayTs =
            data.getInteger("SwitchToToolbarAppDataViewModelSwitchToToolbarAppDataFields_kIntegerSwitchToToolbarAppDataTipsDismissDelayTs")
        val visible =
            data.getBoolean("SwitchToToolbarAppDataViewModelSwitchToToolbarAppDataFields_kBooleanSwitchToToolbarAppDataVisible")
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "showSwitchDocTips txt = $txt dismissDelayTs = $dismissDelayTs visible = $visible",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        // The text and timeout are set before show, so the popover displays the new values; they
        // are stored even when the tip is being hidden.
        popTips.popupText = txt
        popTips.autoDismissTimeout = dismissDelayTs
        if (visible) {
            popTips.show(this)
        } else {
            popTips.dismiss()
        }
    }

}
