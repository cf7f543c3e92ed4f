/*
 * Hosts the in-meeting whiteboard panel layout inside a frame layout. When the view model pushes
 * property 410015, it logs the event, hides the container and calls clearAll on the whiteboard
 * view.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.tencent.wemeet.module.screenshare.databinding.WmPanelInMeetingWhiteBoardViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "screen_share")
class WhiteBoardViewContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Inflating with attach set to true adds the layout to this container during construction, so
     * binding.wbView exists before any view-model callback arrives.
     */
    val binding = WmPanelInMeetingWhiteBoardViewBinding.inflate(LayoutInflater.from(context), this, true)

    override val viewModelType: Int = 13

    /**
     * The method takes no argument, so only the arrival of this property matters, not any value it
     * carries.
     */
    @VMProperty(name = 410015)
    fun onDestroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tmboardKP:InmeetingWhiteBoardView destroy", null, "unknown_file", "unknown_method", 0)
        // GONE hides the panel and removes it from layout, so surrounding views take back its
        // space before the board is cleared.
        visibility = View.GONE
        binding.wbView.clearAll()
    }
}
