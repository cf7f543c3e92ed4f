/*
 * Shows the hybrid cloud record export checkbox row of a schedule screen and binds it to the view
 * model from ViewModelMetadata.of(9). Once the view model attaches, the view sends 1200. The view
 * model answers through the @VMProperty 1200 method with a map that sets the checkbox's enabled
 * and checked state, the label and the help tip. Each update replaces two listeners. The checkbox
 * listener sends 1201 with the new checked value and records the click. The throttled help icon
 * listener shows the tip as a bubble anchored on the icon.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.record.databinding.WmScheduleCloudRecordExportViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.ActivityBubbleTips
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "record")
class CloudRecordScheduleSettingView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0,
) : LinearLayout(ctx, attrs, style),
    MVVMStatefulView {

    companion object {
        private const val DOUBLE_CLICK = 1000
    }

    private lateinit var binding: WmScheduleCloudRecordExportViewBinding

    //获取viewModel
    override val viewModelMetadata get() = ViewModelMetadata.of(9)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmScheduleCloudRecordExportViewBinding.bind(this)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        //拉UI数据
        vm.handle(1200)
    }

    @VMProperty(name = 1200)
    // 云录制导出UI更新
    fun onHybridCloudRecordExportUiUpdate(params: Variant.Map) {
        binding.apply {
            binding.cloudRecordExportView.apply {
                // isShow is passed as true here, so every update from the view model makes the
                // export row visible.
                setCloudRecordExportUISelectState(
                    params.getBoolean("hybrid_cloud_record_export_item_enable"),
                    params.getBoolean("hybrid_cloud_record_export_item_check"),
                    true)
                setCloudRecordExportUITitle(params.getString("hybrid_cloud_record_export_title"))
                // The select state is applied before this listener is replaced. The previous
                // listener is detached before setChecked, so applying the state sends nothing back.
                setRecordOnCheckedChangeListener {buttonView, isChecked ->
                    this@CloudRecordScheduleSettingView.viewModel.handle(1201, Variant.ofBoolean(isChecked))
                    ClickTracker.trackViewOnClick(buttonView)
                }
                // The tip text is read once per update and captured by the click lambda. A click
                // therefore shows the text from the most recent update, because the next update
                // installs a new lambda.
                val tip = params.getString("hybrid_cloud_record_export_tips_text")
                setHelpIconClickListener {
                    // The this@ qualifier is needed because, inside apply, the receiver is
                    // cloudRecordExportView rather than this setting view.
                    this@CloudRecordScheduleSettingView.showBubbleTips(it, tip)
                    ClickTracker.trackViewOnClick(it)
                }
            }
        }
    }

    private fun showBubbleTips(anchor: View, hostTipText: String) {
        (activity as? ActivityBubbleTips)?.show(anchor, hostTipText)
    }

    private fun setCloudRecordExportUISelectState(isEnabled: Boolean, isChecked: Boolean, isShow: Boolean) {
        //设置 云导出checkbox 是否有效; 是否选中;
        binding.cbCloudRecordExportSelect.apply {
            setOnCheckedChangeListener(null)
            // Disabling only blocks user taps. The setChecked call below still applies the checked
            // value that came from the view model.
            setEnabled(isEnabled)
            setChecked(isChecked)
        }

        // GONE is used rather than INVISIBLE, so a hidden row takes no layout space.
        binding.rlCloudRecordExport.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    //设置 云导出 title
    private fun setCloudRecordExportUITitle(msg: String) {
        binding.tvLabelCloudRecordExport.text = msg
    }

    //监听 云导出 checkbox 事件
    private fun setRecordOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.cbCloudRecordExportSelect.setOnCheckedChangeListener(listener)
    }

    //监听 tip click 事件
    private fun setHelpIconClickListener(l: View.OnClickListener) {
        // DOUBLE_CLICK (1000) is handed to the throttle helper as its interval, so repeated taps
        // on the help icon within that interval do not each trigger the listener.
        binding.ivCloudRecordExportTips.setOnThrottleClickListener(l, DOUBLE_CLICK)
    }
}
