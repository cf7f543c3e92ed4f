/*
 * Hosts the cooperation whiteboard view and sizes and places it from a map that the view model
 * pushes, whose double values hold width, height and the left and top margins. Apart from layout,
 * it forwards two calls to the inner view: bitmap recycling, which
 * InMeetingCooperationView.onDestroy uses, and clearing all content when the view model signals
 * destroy.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.module.screenshare.databinding.WmPanelInMeetingCooperationWhiteBoardViewBinding
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setLayout

@WemeetModule(name = "screen_share")
class CooperationWhiteBoardViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    override val viewModelType: Int = 18
    val binding: WmPanelInMeetingCooperationWhiteBoardViewBinding =
        WmPanelInMeetingCooperationWhiteBoardViewBinding
            .inflate(LayoutInflater.from(context), this, true)

    @VMProperty(name = 278637)
    fun onReceiveCooperationViewInfo(newValue: Variant.Map) {
        // Does nothing in the layout editor preview.
        if (isInEditMode) return
        // The posted block reads from a copy made on receipt rather than from newValue itself, and
        // it runs later through AppGlobals.post.
        newValue.copy().apply {
            AppGlobals.post {
                // Each double is truncated toward zero, so 120.9 becomes 120; the values go in the
                // order width, height, left margin, top margin, as their keys name them.
                binding.cooperationWbView.setLayout(
                    get("CooperationCooperationViewInfoFields_kDoubleWidth").asDouble().toInt(),
                    get("CooperationCooperationViewInfoFields_kDoubleHeight").asDouble().toInt(),
                    get("CooperationCooperationViewInfoFields_kDoubleMarginLeft").asDouble().toInt(),
                    get("CooperationCooperationViewInfoFields_kDoubleMarginTop").asDouble().toInt(),
                )
            }
        }
    }

    fun onRecycleBitmap() {
        binding.cooperationWbView.recycleBitmap()
    }

    @VMProperty(name = 291219)
    fun onDestroy() {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "tmboardKP:CooperationWhiteBoardViewContainer destroy", null,
            "unknown_file", "unknown_method", 0)
        // Clears the inner view's content; its bitmap is released separately through
        // onRecycleBitmap.
        binding.cooperationWbView.clearAll()
    }
}
