/*
 * A toolbar icon view bound to a view model through MVVMStatefulView. Throttled clicks are
 * forwarded as handle(1000) while the item is enabled, or show a toast while it is disabled.
 * Property 1013 sets the enabled flag, toast text and alpha that the click handler reads. Call
 * 1014 shows a tips bubble whose dismiss and click both report back with handle(1001). Properties
 * 1000 and 1001 are only logged.
 */
package com.tencent.wemeet.module.siminterpret.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "sim_interpret")
class SimInterpretIconView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    private val IM_MSG_AUTO_DISMISS_TIMEOUT = 5L * 1000

    override val viewModelMetadata get() = ViewModelMetadata(1)

    private val oneSecond = 1000

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The throttle interval is oneSecond (1000).
        setOnThrottleClickListener(oneSecond) {
            // This reads state last set by onUiParamsChanged; before any update the item counts as
            // enabled.
            if (!mItemEnabled) {
                WmToast.makeText(context, mItemDisabledToast).show()
                return@setOnThrottleClickListener
            }
            viewModel.handle(1000)
        }
    }

    //显示会中同传气泡提示
    @VMCall(name = 1014)
    fun showSimultaneousTips(params: Variant.Map): Boolean {
        // Returning false tells the caller that no bubble was set up.
        if (!ToolBarTipsHelper.checkState(this, params)) {
            return false
        }
        ToolBarTipsHelper.setupArrowTipsBubble(
            ToolBarTipsHelper.createArrowTipsBubbleToolbar(
                params,
                dismissListener = {
                    if (isViewModelAttached()) {
                        // The attachment check avoids calling into a view model that may already
                        // be detached when the bubble closes.
                        viewModel.handle(1001)
                    }
                },
                clickListener = { view ->

                    if (isViewModelAttached()) {
                        // A click reports the same event as a dismiss, then closes the popups
                        // itself.
                        viewModel.handle(1001)
                    }
                    ToolBarTipsHelper.dismissPopupWindows()
                    ClickTracker.trackViewOnClick(view)
                }
            ), this
        )
        ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
        return true
    }

    @VMProperty(name = 1000)
    fun onUpdateUIChange(data: Variant) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "${data}", null, "unknown_file", "unknown_method", 0)
    }

    @VMProperty(name = 1001)
    fun onFreeInfoChanged(data: Variant) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "${data}", null, "unknown_file", "unknown_method", 0)
    }

//    也是会议界面配置属性
    private var mItemEnabled = true
    private var mItemDisabledToast = ""

    @VMProperty(name = 1013)
    fun onUiParamsChanged(params: Variant.Map) {
        // Outside internal meetings nothing changes, so the previous flag, toast text and alpha
        // stay in place.
        if (params.getBoolean("is_internal_meeting")) {
            mItemEnabled = params.getBoolean("is_enable_simultaneous_translate")
            mItemDisabledToast = params.getString("simultaneous_translate_disable_tips")
            // A disabled item stays clickable but is drawn at 0.3 alpha, so a tap shows the toast
            // instead.
            alpha = if (mItemEnabled) 1F else 0.3F
        }
    }

}
