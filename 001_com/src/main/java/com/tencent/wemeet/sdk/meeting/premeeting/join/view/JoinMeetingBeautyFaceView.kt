/*
 * Presents a beauty-face switch row and a settings entry row for a view model of type 51. Click
 * handlers are installed when the view model attaches, and each one forwards user input to the
 * view model as numbered actions. Property 100318 fills both rows from a two-element list.
 * Property 100320 asks the hosting activity for a permission and, if it is granted, repeats the
 * action that the settings entry sends.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.join.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmJoinMeetingBeautyFaceBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.permissionutils.PermissionHandlerDefaultImpl
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

class JoinMeetingBeautyFaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    private val binding = WmJoinMeetingBeautyFaceBinding.inflate(
        LayoutInflater.from(
            context
        ), this
    )

    init {
        // Marking the layout clickable lets the selector background react to the pressed state.
        setBackgroundResource(R.drawable.wm_selector_bg)
        isClickable = true

    }

    /**
     * Listeners are installed here, after the super call, so every handler talks to the attached
     * view model.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        // A row tap toggles the switch before reading it, so both messages carry the new state.
        // For example, if the switch was unchecked, action 25 gets true and action 30 gets {type
        // 8, is_enable true}.
        binding.meetingBeautyFace.setOnClickListener { view ->
            binding.meetingBeautyFace.toggle()
            viewModel.handle(
                25,
                Variant.ofBoolean(binding.meetingBeautyFace.isChecked())
            )
            viewModel.handle(
                30,
                Variant.ofMap("type" to 8, "is_enable" to binding.meetingBeautyFace.isChecked())
            )
            ClickTracker.trackViewOnClick(view)
        }
        // A direct tap on the checkbox sends the same two messages but does not call toggle(). It
        // reads isChecked as it stands when the listener runs.
        binding.meetingBeautyFace.setCheckBoxClickListener { view ->
            viewModel.handle(
                25,
                Variant.ofBoolean(binding.meetingBeautyFace.isChecked())
            )
            viewModel.handle(
                30,
                Variant.ofMap("type" to 8, "is_enable" to binding.meetingBeautyFace.isChecked())
            )
            ClickTracker.trackViewOnClick(view)
        }
        // A tap on the settings entry sends action 11 with type 8, then action 30 with type 9.
        binding.settingEntryContainer.setOnClickListener { view ->
            viewModel.handle(
                11,
                Variant.ofMap("type" to 8),
            )
            viewModel.handle(
                30,
                Variant.ofMap("type" to 9),
            )
            ClickTracker.trackViewOnClick(view)
        }
    }

    @VMProperty(name = 100318)
    fun onBeautyFaceOptionUpdate(data: Variant.List) {
        // Index 0 of the list configures the switch row through is_show, enable and name. Index 1
        // configures the settings row through is_show, name and subtitle. A row with is_show false
        // becomes GONE and takes no space.
        binding.meetingBeautyFace.setVisibility(
            if (data.get(0).asMap().getBoolean("is_show")) View.VISIBLE else View.GONE
        )
        binding.meetingBeautyFace.setCheck(data.get(0).asMap().getBoolean("enable"))
        binding.meetingBeautyFace.setTitle(data.get(0).asMap().getString("name"))
        binding.settingEntryContainer.setVisibility(
            if (data.get(1).asMap().getBoolean("is_show")) View.VISIBLE else View.GONE
        )
        // The settings row's title and subtitle are looked up by id inside settingEntryContainer
        // rather than reached through the binding.
        binding.settingEntryContainer.findViewById<TextView>(R.id.tvTitle)
            .setText(data.get(1).asMap().getString("name"))
        binding.settingEntryContainer.findViewById<TextView>(R.id.tvItemContent)
            .setText(data.get(1).asMap().getString("subtitle"))
    }

    @VMProperty(name = 100320)
    fun onMediaNotAccessible(data: Variant.Map) {
        // The request goes through the hosting activity, and the handler is built from this view
        // and the pushed map.
        baseActivity.requestPermission(object :
            PermissionHandlerDefaultImpl(this, data) {

            override fun onPermissionGranted(permission: String) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onGranted permission $permission", null, "unknown_file", "unknown_method", 0)
                // On grant, the view model receives the same message that a settings-entry tap
                // sends.
                viewModel.handle(
                    11,
                    Variant.ofMap("type" to 8)
                )
            }

            // A denial is only logged, and nothing is sent to the view model.
            override fun onPermissionDenied(permission: String, ifAskAgain: Boolean) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "camera permission $permission", null, "unknown_file", "unknown_method", 0)
            }

        })
    }

    override val viewModelType: Int get() = 51
}
