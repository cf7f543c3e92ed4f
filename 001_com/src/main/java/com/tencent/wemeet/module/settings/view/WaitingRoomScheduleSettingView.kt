/*
 * Drives a settings row whose switch reflects the allow-auto-enter-waiting-room value, bound to a
 * stateful view model chosen by metadata 19. When the view model attaches, the hosting activity's
 * intent can supply a meeting item that seeds the switch in a modify flow. After that, the
 * annotated property handlers push the title text and the switch state from the view model into
 * the row. User toggles, wired up in onFinishInflate, go the other way as action 1300 carrying the
 * new boolean.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import com.tencent.wemeet.uikit.widget.table.WMSettingItem

@WemeetModule(name = "settings")
class WaitingRoomScheduleSettingView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WMSettingItem(context!!, attrs, defStyleAttr), MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(19)
    }

    private var modifyMeetingItem: Variant.Map? = null
    private var fromModify: Boolean = false

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        // The intent is read on each attach; an activity without an intent leaves both fields at
        // their current values.
        this@WaitingRoomScheduleSettingView.getActivity().intent?.let { intent ->
            fromModify = intent.getBooleanExtra("schedule_modify", false)
            intent.getParcelableExtra<Parcelable>("meetingItem")?.let {
                // The extra may arrive as a Variant, whose map is kept, or as a Bundle converted
                // to a Variant map; any other Parcelable is logged and becomes null, so no seeding
                // happens.
                modifyMeetingItem = when (it) {
                    is Variant -> (it as Variant).asMap()
                    is Bundle -> it.toVariant()
                    else -> {
                        LoggerHolder.log(1, LogTag.DEFAULT.name, "make sure meeting item value", null,
                            "unknown_file", "unknown_method", 0)
                        null
                    }
                }

            }

            // The switch is seeded only when the intent both marks a modify flow and carries a
            // usable meeting item.
            if (fromModify) {
                modifyMeetingItem?.apply {
                    setChecked(getBoolean("allow_auto_enter_waiting_room_switch"), false)
                }
            }
        }
    }

    /**
     * Template info, meeting item updates and the modify-flow seeding all read the same
     * allow_auto_enter_waiting_room_switch key.
     */
    @VMProperty(name = 102203)
    fun onReceiveTemplateMeetingInfo(data: Variant.Map) {
        setChecked(data.get("allow_auto_enter_waiting_room_switch").asBoolean(), false)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        checkedChangeListener = object : WMSwitch.OnCheckedChangedListener {
            override fun onCheckChanged(switchOn: Boolean) {
                val viewModel =
                    this@WaitingRoomScheduleSettingView.getViewModel()
                viewModel.handle(
                    1300,
                    Variant.ofBoolean(switchOn)
                )
            }

        }
    }

    @VMProperty(name = 102200)
    fun onUiData(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "$data", null, "unknown_file", "unknown_method", 0)
        // This handler is the only one that also sets the row title; the other handlers change
        // only the checked state.
        tableTitleText = data.getString("text_allow_auto_enter_waiting_room")
        setChecked(data.getBoolean("is_allow_auto_enter_waiting_room"), false)
    }

    @VMProperty(name = 102201)
    fun onMeetingItemUpdate(data: Variant.Map) {
        setChecked(data.get("allow_auto_enter_waiting_room_switch").asBoolean(), false)
    }

    /**
     * Unlike the other handlers, this one receives the checked state directly as a Boolean rather
     * than inside a map.
     */
    @VMProperty(name = 102202)
    fun onAutoWaitingRoomChange(check: Boolean) {
        setChecked(check, false)
    }
}
