/*
 * Renders the caption on/off button and keeps it in step with its view model. A throttled click
 * sends an action to the view model. The view model answers through onReceiveUiDate with the
 * label, the red-dot path and the open state. Each update refreshes the text, icon and red dot. It
 * then makes sure the activity holds a caption view, asking the in-meeting controller to create
 * one if none is found.
 */
package com.tencent.wemeet.module.caption.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.caption.R
import com.tencent.wemeet.module.caption.databinding.WmCaptionControlIconViewBinding
import com.tencent.wemeet.module.caption.modules.CaptionModuleConfig
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(CaptionModuleConfig.NAME)
class CaptionControlIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {

    /**
     * Set in onFinishInflate, and onReceiveUiDate reads it, so updates must not arrive before
     * inflation finishes.
     */
    private lateinit var binding: WmCaptionControlIconViewBinding
    private var openState:Boolean = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmCaptionControlIconViewBinding.bind(this)

        // Throttled so that quick repeated taps do not each reach the view model.
        setOnThrottleClickListener {
            //开启/关闭转写内容
            viewModel.handle(373277)
        }
    }

    override val viewModelType get() = 0

    @VMProperty(name = 389412)
    fun onReceiveUiDate(date: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive ui date:$date", null, "unknown_file", "unknown_method", 0)
        val text = date.getString("CaptionControlButtonUiDataFields_kStringText")
        val redDotPath = date.getString("CaptionControlButtonUiDataFields_kStringRedDotPath")
        // Kept on the view; true selects the close icon and false selects the normal caption icon.
        openState = date.getBoolean("CaptionControlButtonUiDataFields_kBooleanOpenState")

        binding.tvShowControlCaption.text = text
        binding.iv.setImageDrawable(if(openState) context.getDrawable(R.drawable.wm_icon_close_caption) else context.getDrawable(R.drawable.wm_icon_control_caption))
        binding.wholeCaptionRedDot.setRedDotPath(redDotPath)

        //创建转写视图
        context.asActivity()?.let {
            val inMeetingController =
                ProviderRegistry.Query<InMeetingController>(InMeetingController::class.java)
                    .by(baseActivity)
            // Creating a view only when none with the inMeetingCaption id exists keeps repeated UI
            // updates from adding duplicate caption views.
            if (it.findViewById<CaptionView?>(com.tencent.wemeet.module.base.R.id.inMeetingCaption) == null) {
                inMeetingController.createCaptionView()
            }
        }
    }
}
