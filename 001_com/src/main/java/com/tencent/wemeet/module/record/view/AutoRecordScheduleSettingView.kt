/*
 * Shows the auto-record row of a schedule screen and keeps it in step with the view model found
 * through ViewModelMetadata.of(8). The binding is created when inflation finishes. Once the view
 * model attaches, the view sends it 1100 and wires throttled row clicks to send 1104. The view
 * model answers through the @VMProperty methods: 1101 carries a map with the row's title,
 * description, tip text and visibility, and 1100 carries a flag that opens the bottom-sheet
 * fragment.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.record.databinding.WmScheduleAutoRecordSettingViewBinding
import com.tencent.wemeet.module.record.fragment.RecordScheduleFragment
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "record")
class AutoRecordScheduleSettingView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0,
) : LinearLayout(ctx, attrs, style),
    MVVMStatefulView {

    companion object {
        const val DOUBLE_CLICK = 1000
    }

    private lateinit var binding: WmScheduleAutoRecordSettingViewBinding

    //获取viewModel
    override val viewModelMetadata get() = ViewModelMetadata.of(8)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding is lateinit, so onViewModelAttached and onAutoRecordUiUpdate rely on inflation
        // having finished first; reading binding earlier throws.
        binding = WmScheduleAutoRecordSettingViewBinding.bind(this)
    }

    @VMProperty(name = 1100)
    // 自动录制弹窗是否展示
    fun onAutoRecordItemPanelShow(visible: Boolean) {
        // A false value does nothing, because this method only opens the sheet and never dismisses
        // it. The sheet also opens only when the hosting activity implements
        // BaseBottomSheetFragment.Host.
        if (visible) {
            (activity as? BaseBottomSheetFragment.Host)?.let {
                RecordScheduleFragment.show(it)
            }
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        //拉UI数据
        viewModel.handle(1100)
        binding.rlAutoRecord.setOnThrottleClickListener {
            //更新数据
            viewModel.handle(1104)
        }
    }

    @VMProperty(name = 1101)
    fun onAutoRecordUiUpdate(params: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "params:$params", null, "unknown_file", "unknown_method", 0)
        binding.apply {
            // The same auto_record_show flag drives both the outer setting view and the row, so
            // the two always show or hide together.
            autoRecordSettingView.setVisible(params.getBoolean("auto_record_show"))
            rlAutoRecord.tableTitleText = params.getString("auto_record_text")
            rlAutoRecord.descText = params.getString("record_desc")
            rlAutoRecord.setVisible(params.getBoolean("auto_record_show"))
            rlAutoRecord.infoButton.infoText = params.getString("auto_record_tips_text")
        }
    }
}
