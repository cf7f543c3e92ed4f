/*
 * Shows or hides a message-center icon and its red dot from a boolean that the view model pushes,
 * and forwards throttled taps on the icon to the view model. Enabling both shows the views and
 * wires the red dot and click handling, while disabling only hides the views.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.databinding.WmMessageCenterPortalViewBinding
import com.tencent.wemeet.sdk.util.log.logInfo
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class MessageCenterPortalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs), MVVMView<StatefulViewModel> {

    companion object {
        const val MESSAGE_CENTER_REDDOT_PATH = "home://app.message_center"
    }

    /**
     * The binding is inflated into this view at construction, so its children already exist when
     * the first property push arrives.
     */
    val binding = WmMessageCenterPortalViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    @VMProperty(name = 269968)
    fun onBindMessagePortalEnable(enable: Boolean) {
        logInfo("MessageCenterProtalView | kBooleanMessageCenterPortalEnable: $enable")
        if (enable) {
            binding.iconContainer.visibility = View.VISIBLE
            binding.redDotView.visibility = View.VISIBLE
            binding.redDotView.setRedDotPath(MESSAGE_CENTER_REDDOT_PATH)
            // Each push with true installs a new listener, replacing the previous one. The value
            // 300 is passed to OnThrottleClickListener as its throttle interval, and each tap
            // sends action 120770.
            binding.iconContainer.setOnClickListener(OnThrottleClickListener({ view ->
                viewModel.handle(120770)
                ClickTracker.trackViewOnClick(view)
            }, 300))
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so neighbouring
            // views do not shift when the entry is toggled.
            binding.iconContainer.visibility = View.INVISIBLE
            binding.redDotView.visibility = View.INVISIBLE
            binding.redDotView.setRedDotPath("")
        }
    }

    override val viewModelType get() = 216
}
