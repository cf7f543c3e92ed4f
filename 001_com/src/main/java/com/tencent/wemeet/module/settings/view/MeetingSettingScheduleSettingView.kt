/*
 * Binds the "allow entering before host" switch in the meeting schedule settings to a view model.
 * After inflation, the binding is created and every toggle of the switch is forwarded to the view
 * model. When the view model attaches, the activity intent decides whether an existing meeting is
 * being edited; if so, the switch is seeded from the passed meeting item. Later view-model
 * properties set the switch title and state from UI data, template defaults or meeting updates.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout

import com.tencent.wemeet.module.settings.databinding.WmMeetingSettingScheduleSettingBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch

@WemeetModule(name = "settings")
class MeetingSettingScheduleSettingView @JvmOverloads constructor(
    context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    private lateinit var binding: WmMeetingSettingScheduleSettingBinding
    /**
     * True when the launching intent carried schedule_modify set to true.
     */
    private var fromModify: Boolean = false
    /**
     * The meeting item from the intent, normalised to a Variant.Map. It is null when the extra is
     * absent or of an unsupported Parcelable type.
     */
    private var modifyMeetingItem: Variant.Map? = null

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(11)
    }

    /**
     * Reads binding, so it must run after onFinishInflate. An earlier call would fail on the
     * uninitialised lateinit property.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        this@MeetingSettingScheduleSettingView.getActivity().apply {
            // 存储是编辑会议系统设置还是新建会议系统设置
            this.intent?.apply {
                this@MeetingSettingScheduleSettingView.fromModify =
                    this.getBooleanExtra("schedule_modify", false)
                // 存储从外面传进来的会议模板信息
                this.getParcelableExtra<Parcelable>("meetingItem")?.run {
                    // A Variant extra is read as a map and a Bundle is converted. Any other type
                    // is logged and treated as no item.
                    this@MeetingSettingScheduleSettingView.modifyMeetingItem =
                        when (this) {
                            is Variant -> this.asMap()
                            is Bundle -> this.toVariant()
                            else -> LoggerHolder.log(
                                1, LogTag.DEFAULT.name, "make sure meeting item value",
                                null, "unknown_file", "unknown_method", 0
                            ).let {
                                null
                            }
                        }
                }
                // 如果是编辑模板，初始化处于等待房间开关的值
                if (this@MeetingSettingScheduleSettingView.fromModify && this@MeetingSettingScheduleSettingView.modifyMeetingItem != null) {
                    // Only an edit that has a readable meeting item seeds the switch here; a new
                    // meeting takes its switch state from the view-model properties.
                    this@MeetingSettingScheduleSettingView.binding.wmAllowEnteringBeforeHost.setChecked(
                        this@MeetingSettingScheduleSettingView.modifyMeetingItem!!.getBoolean("allow_enter_before_host_switch"),
                        false
                    )
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is created here, and every other member that touches the switch depends on
        // this having run first.
        binding = WmMeetingSettingScheduleSettingBinding.bind(this)
        // 设置switch的值改变的回调
        binding.wmAllowEnteringBeforeHost.checkedChangeListener = object : WMSwitch.OnCheckedChangedListener {
            override fun onCheckChanged(switchOn: Boolean) {
                // Each change the switch reports is sent to the view model as a plain boolean
                // Variant.
                viewModel.handle(
                    1101,
                    Variant.ofBoolean(switchOn)
                )
            }
        }
    }

    /**
     * @brief 接收模板会议的默认信息并刷新UI
     * @param data 会议设置中的等待主持人进入房间开关的值
     */
    @VMProperty(name = 102003)
    fun onReceiveTemplateMeetingInfo(data: Variant.Map) {
        // Template defaults and meeting updates read the same allow_enter_before_host_switch key,
        // while onUiData reads is_allow_enter_before_host.
        binding.wmAllowEnteringBeforeHost.setChecked(
            data.get("allow_enter_before_host_switch").asBoolean(),
            false
        )
    }

    /**
     * @brief 初始化UI
     * @param data
     * 描述SwitchTableView的参数 - 是否打开 等待主持人进入会议室开关
     * 宿主View左边的文本
     * 1、是否开启
     * 2、文本
     * */
    @VMProperty(name = 102000)
    fun onUiData(data: Variant.Map) {
        // Logs the whole payload before applying it.
        LoggerHolder.log(7, LogTag.DEFAULT.name, data.toString(), null, "unknown_file", "unknown_method", 0)

        binding.wmAllowEnteringBeforeHost.apply {
            this.tableTitleText = data.getString("text_allow_enter_before_host")
            this.setChecked(
                data.getBoolean("is_allow_enter_before_host"),
                false
            )
        }
    }

    /**
     * 会议信息更新时刷新开关的值
     * @param data 会议是否允许等待主持人入会开关的值
     */
    @VMProperty(name = 102001)
    fun onMeetingItemUpdate(data: Variant.Map) {
        this@MeetingSettingScheduleSettingView.binding.wmAllowEnteringBeforeHost.setChecked(
            data.get("allow_enter_before_host_switch").asBoolean(),
            false
        )
    }
}
