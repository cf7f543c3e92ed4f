/*
 * A bottom-sheet view that lets the user switch automatic recording on or off and pick cloud or
 * local recording for a scheduled meeting. The view model pushes state through the two @VMProperty
 * methods: the boolean one only enables or disables the cloud and local rows, while the map one
 * sets every label, switch, row and checkmark and then wires the listeners. User actions go back
 * to the view model through handle() with the record_panel_* ids. After a row click, the view
 * updates its checkmarks locally and closes the sheet. All widget access goes through binding, so
 * nothing may run before inflation finishes.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.module.record.databinding.WmFragmentScheduleRecordBinding
import com.tencent.wemeet.module.record.fragment.RecordScheduleFragment
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch

@WemeetModule(name = "record")
class RecordScheduleFragmentView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    // Links this view to the view model registered under record_backstage; the getViewModel()
    // calls in the listeners send their events to that model.
    override val viewModelMetadata: ViewModelMetadata get() =
        ViewModelMetadata.of(R.id.record_backstage)

    // Created on the first help-icon tap, so a sheet that never shows a tip never builds the
    // helper.
    private val bubbleTipHelper by lazy {
        TopBubbleView.Helper()
    }

    // Set only in onFinishInflate; any use before that throws
    // UninitializedPropertyAccessException.
    lateinit var binding: WmFragmentScheduleRecordBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmFragmentScheduleRecordBinding.bind(this)
    }

    /**
     * 更新录制选项的可用状态
     */
    @VMProperty(R.id.record_panel_show)
    fun onPanelShow(show: Boolean) {
        // Enabling follows the flag directly: false greys both row labels and leaves the rows
        // unclickable.
        setRecordStateShow(show)
    }

    /**
     * UI更新
     */
    @VMProperty(R.id.record_backstage_ui_updata)
    fun onAutoRecordUiUpdate(params: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "params:$params", null, "unknown_file", "unknown_method", 0)
        // The same auto_record_text also goes to the switch row's title through setRecordUIState
        // below.
        binding.title.text = params.getString("auto_record_text")
        with(binding.autoRecordSettingView) {
            setVisible(params.getBoolean("auto_record_show"))
            setRecordSelectState(
                params.getBoolean("auto_record_enable"),
                params.getBoolean("auto_record_check"),
                params.getBoolean("auto_record_show")
            )

            setRecordUIState(params.getString("auto_record_text"))

            // Each row helper shows its checkmark whenever the row is shown, and chooses the
            // selected or disabled icon from the enable flag alone.
            setRlLocalRecordUIState(
                params.getString("auto_local_record_text"),
                params.getBoolean("auto_local_record_item_show"),
                params.getBoolean("auto_local_record_item_enable")
            )
            setRlCloudRecordUIState(
                params.getString("auto_cloud_record_text"),
                params.getBoolean("auto_cloud_record_item_show"),
                params.getBoolean("auto_cloud_record_item_enable")
            )
            // These run after the row helpers and replace the checkmark visibility they set. For
            // example, with item_show true and item_check false, the checkmark ends up hidden.
            setLocalRecordSelected(params.getBoolean("auto_local_record_item_check"))
            setCloudRecordSelected(params.getBoolean("auto_cloud_record_item_check"))

            // This runs after the selection calls because updateState only changes the icons of
            // checkmarks that are visible at this point.
            setRecordStateShow(params.getBoolean("auto_record_item_panel_show"))

            setRecordStateShow(params.getBoolean("auto_record_item_panel_show"))

            val autoRecordTipsText =
                params.getString("auto_record_tips_text")
            // The tip text is read once per update. A tap shows the text from the most recent map,
            // because every update sets a new listener.
            setHelpIconClickListener {
                showBubbleTips(it, autoRecordTipsText)
            }

            // Each switch toggle sends the new on/off value to the view model as a boolean
            // Variant. The switch is not reset here.
            setRecordOnCheckedChangeListener(object : WMSwitch.OnCheckedChangedListener {
                override fun onCheckChanged(switchOn: Boolean) {
                    getViewModel().handle(
                        R.id.record_panel_check, Variant.CREATOR.ofBoolean(switchOn)
                    )
                }
            })

            // The view model is told first, then the checkmarks are flipped locally, then the
            // sheet closes. The local flip keeps the selection visible until the next state update
            // arrives.
            setRlCloudRecordClickListener {
                getViewModel().handle(
                    R.id.record_panel_click_cloud_record, Variant()
                )
                binding.autoRecordSettingView.clickRlCloudRecord()
                dismiss()
            }

            setRlLocalRecordClickListener {
                getViewModel().handle(
                    R.id.record_panel_click_local_record, Variant()
                )
                binding.autoRecordSettingView.clickRlLocalRecord()
                dismiss()
            }
        }
    }

    // Closes the sheet only when the hosting activity implements BaseBottomSheetFragment.Host;
    // with any other host, a row click leaves the sheet open.
    private fun dismiss() {
        with(getActivity()) {
            if (this is BaseBottomSheetFragment.Host) {
                RecordScheduleFragment.dismiss(this)
            }
        }
    }

    private fun setHelpIconClickListener(listener: OnClickListener) {
        // The tip icon and both rows use the same throttle value, DOUBLE_CLICK.
        binding.rlAutoRecord.infoButton.setOnThrottleClickListener(listener, DOUBLE_CLICK)
    }

    private fun showBubbleTips(anchor: View, hostTipText: String) {
        with(binding.bubbleTip) {
            // The bubble is drawn in the layout's own bubbleTip view and placed relative to the
            // tapped icon.
            bubbleTipHelper.show(this, anchor, hostTipText)
        }

    }

    /**
     * 设置录制状态监听
     */
    private fun setRecordOnCheckedChangeListener(checkedChangeListener: WMSwitch.OnCheckedChangedListener) {
        binding.rlAutoRecord.checkedChangeListener = checkedChangeListener
    }

    /**
     * 设置录制状态文案
     */
    private fun setRecordUIState(tvLabelRecordMsg: String) {
        with(binding) {
            rlAutoRecord.tableTitleText = tvLabelRecordMsg
            // The title colour is reset to normal text on every update, whatever the enabled
            // state.
            rlAutoRecord.tableTitleColor = getColor(R.color.wm_normal_text)
        }
    }

    /**
     * 显示录制
     */
    private fun setRecordSelectState(enable: Boolean, check: Boolean, show: Boolean) {
        with(binding) {
            // The switch can stay visible and checked while disabled, so it shows the state
            // without letting the user change it.
            rlAutoRecord.switch.isEnabled = enable
            rlAutoRecord.isSwitchOn = check
            rlAutoRecord.isVisible = show
        }
    }

    /**
     * 选择本地录制
     */
    private fun setRlLocalRecordClickListener(onClick: OnClickListener) {
        binding.rlLocalRecord.setOnThrottleClickListener(onClick, DOUBLE_CLICK)
    }

    /**
     * 选择云端录制
     */
    private fun setRlCloudRecordClickListener(onClick: OnClickListener) {
        binding.rlCloudRecord.setOnThrottleClickListener(onClick, DOUBLE_CLICK)
    }

    private fun setHelpIconVisible(visible: Boolean) {
        binding.rlAutoRecord.showInfoButton = visible
    }

    private fun clickRlLocalRecord() {
        // Both click handlers test the cloud row's enabled state. When the cloud row is disabled,
        // neither handler changes a checkmark.
        if (binding.rlCloudRecord.isEnabled) {
            binding.ivItemTypeCloudRecord.isVisible = false
            binding.ivItemTypeLocalRecord.isVisible = true
        }
    }

    private fun clickRlCloudRecord() {
        if (binding.rlCloudRecord.isEnabled) {
            binding.ivItemTypeCloudRecord.isVisible = true
            binding.ivItemTypeLocalRecord.isVisible = false
        }
    }

    private fun setRecordStateShow(show: Boolean) {
        // The enabled state set here replaces the enable flags applied earlier by the row helpers
        // in the same update.
        binding.rlCloudRecord.isEnabled = show
        binding.rlLocalRecord.isEnabled = show

        binding.tvItemTypeCloudRecord.setTextColor(
            getColor(if (show) R.color.wm_normal_text else R.color.wm_disable_text)
        )
        binding.tvItemTypeLocalRecord.setTextColor(
            getColor(if (show) R.color.wm_normal_text else R.color.wm_disable_text)
        )

        // Only a checkmark that is currently visible gets its icon replaced, so a hidden checkmark
        // keeps its old icon until it is shown again.
        updateState(binding.ivItemTypeLocalRecord, show)
        updateState(binding.ivItemTypeCloudRecord, show)
    }

    private fun updateState(iv: ImageView, show: Boolean) {
        // With iv visible and show false, the icon becomes wm_water_mark_check_disable; a hidden
        // iv is skipped.
        if (iv.visible) {
            iv.setImageResource(
                if (show) R.drawable.wm_water_mark_check_selected else R.drawable.wm_water_mark_check_disable
            )
        }
    }

    private fun setLocalRecordSelected(selected: Boolean) {
        // Visibility alone marks the selection; which icon the checkmark shows is set elsewhere.
        binding.ivItemTypeLocalRecord.isVisible = selected
    }

    private fun setCloudRecordSelected(selected: Boolean) {
        binding.ivItemTypeCloudRecord.isVisible = selected
    }

    private fun setRlCloudRecordUIState(tvItemTypeCloudRecordMsg: String, show: Boolean, enable: Boolean) {
        with(binding) {
            tvItemTypeCloudRecord.text = tvItemTypeCloudRecordMsg
            rlCloudRecord.isVisible = show
            rlCloudRecord.isEnabled = enable
            // Here the checkmark shows exactly when the row does; setCloudRecordSelected narrows
            // this later in the same update.
            ivItemTypeCloudRecord.setVisible(show)
            if (enable) {
                ivItemTypeCloudRecord.setImageResource(R.drawable.wm_water_mark_check_selected)
            } else {
                ivItemTypeCloudRecord.setImageResource(R.drawable.wm_water_mark_check_disable)
            }
        }
    }

    private fun setRlLocalRecordUIState(tvItemTypeLocalRecordMsg: String, show: Boolean, enable: Boolean) {
        with(binding) {
            tvItemTypeLocalRecord.text = tvItemTypeLocalRecordMsg
            rlLocalRecord.isVisible = show
            rlLocalRecord.isEnabled = enable
            ivItemTypeLocalRecord.setVisible(show)
            if (enable) {
                ivItemTypeLocalRecord.setImageResource(R.drawable.wm_water_mark_check_selected)
            } else {
                ivItemTypeLocalRecord.setImageResource(R.drawable.wm_water_mark_check_disable)
            }
        }
    }

}

/**
 * Passed as the throttle argument to setOnThrottleClickListener for every clickable control in
 * this view.
 */
private const val DOUBLE_CLICK = 1000
