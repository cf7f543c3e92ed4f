/*
 * Drives the in-meeting recording status bar, switching between an animated local-record tip and a
 * cloud-record panel according to UI data the view model pushes. init wires the cloud panel's two
 * buttons to two view-model actions. Each onUiDataUpdate reads the hidden flag and icon type,
 * starts or stops the foreground service's record window, shows at most one child, and then asks
 * the parent to lay out again.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.record.databinding.WmLayoutRecordStatusBarViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "record")
class RecordStatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    /**
     * Inflated with this view as parent, so the layout's children attach directly to this
     * ConstraintLayout.
     */
    val binding = WmLayoutRecordStatusBarViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.apply {
            // Each button sends its own action code with no argument.
            inMeetingCloudRecordView.setButtonClick(object : InMeetingCloudRecordView.ButtonClick {
                override fun onFirstBtnClick() {
                    getViewModel().handle(147791)
                }

                override fun onSecondBtnClick() {
                    getViewModel().handle(1051707)
                }

            })
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() =
        ViewModelMetadata(4)

    @Suppress("unused")
    @VMProperty(name = 738389)
    fun onUiDataUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUiDataUpdate:$data", null, "unknown_file", "unknown_method", 0)

        val isBarHidden = data.getBoolean("RecordStatusBarUiDataFields_kBooleanBarHidden")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUiDataUpdate:$isBarHidden", null, "unknown_file", "unknown_method", 0)

        // Read before the branch even when the bar is hidden, where it is not used.
        val recordIconType =
            data.getInteger("RecordStatusBarUiDataFields_kIntegerRecordIconType").toInt()

        // This runs on every update, so repeated updates with the same flag call start or stop
        // again.
        if (!isBarHidden) {
            ModuleBase.inMeetingForegroundServiceCtrl.startRecordWindow()
        }else{
            ModuleBase.inMeetingForegroundServiceCtrl.stopRecordWindow()
        }

        when{
            // The hidden check comes first, so a hidden bar wins over icon type 4.
            isBarHidden->{
                binding.inMeetingLocalRecordTipsView.stopAnimation()
                binding.inMeetingLocalRecordTipsView.visibility = View.GONE
                binding.inMeetingCloudRecordView.visibility = View.GONE
            }
            // icon type 4 shows the local record tips
            recordIconType == 4 -> {
                binding.inMeetingCloudRecordView.visibility = View.GONE
                binding.inMeetingLocalRecordTipsView.visibility = View.VISIBLE
                // Stopping before starting means a repeated type-4 update restarts the animation
                // instead of calling start on one already running.
                binding.inMeetingLocalRecordTipsView.stopAnimation()
                binding.inMeetingLocalRecordTipsView.startAnimation()
            }
            else->{
                // Every other icon type shows the cloud panel and gives it data.copy() rather than
                // data itself.
                binding.inMeetingLocalRecordTipsView.stopAnimation()
                binding.inMeetingLocalRecordTipsView.visibility = View.GONE
                binding.inMeetingCloudRecordView.visibility = View.VISIBLE
                binding.inMeetingCloudRecordView.setCloudRecordUi(data.copy())
            }

        }

        (parent as? ViewGroup)?.requestLayout()
    }
}
