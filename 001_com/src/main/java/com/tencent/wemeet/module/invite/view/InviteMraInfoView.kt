/*
 * A form view that inflates its layout into itself and passes user actions to its view model
 * through integer-coded handle calls: the close icon, the two selector texts, the invite button
 * and every edit of the input field. Going the other way, the view model pushes state back through
 * the @VMProperty methods, which set titles, hints, enabled flags, the input length limit, the
 * invite button and the calling-status tip. A close tap reaches the view model before the optional
 * Callback, so the view model has the close event by the time a host handles onClose.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.invite.databinding.WmInviteMraInfoViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "invite")
class InviteMraInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    interface Callback {
        fun onClose()
    }

    /**
     * Passing this as the parent attaches the inflated views to this layout at construction, so
     * binding can be used from onFinishInflate on.
     */
    private val binding = WmInviteMraInfoViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * May be null; a close tap then only reaches the view model.
     */
    var callback: Callback? = null

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(13)

    /**
     * Android calls onFinishInflate only for views inflated from XML, so the listeners below are
     * attached only in that case.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        with(binding) {
            // The view model is notified before the callback, so the close event is handled even
            // when callback is null.
            binding.ivClose.setOnThrottleClickListener {
                getViewModel().handle(994401)
                callback?.onClose()
            }
            binding.tvProtocolSelect.setOnThrottleClickListener {
                getViewModel().handle(844371)
            }
            binding.tvClusterlSelect.setOnThrottleClickListener {
                getViewModel().handle(129840)
            }
            binding.btnInvite.setOnThrottleClickListener {
                getViewModel().handle(467021)
            }
            binding.evInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // A null or empty Editable becomes "", so the view model always gets a
                    // non-null string; clearing the field sends "".
                    val input = if ((s?.length ?: 0) > 0) s.toString() else ""
                    getViewModel().handle(793230, Variant.ofString(input))
                }
            })
        }
    }

    @VMProperty(name = 147993)
    fun onInitUI(data: Variant.Map) {
        binding.tvTitle.text = data.getString("InviteMraDeviceStatelessHolderFields_kStringStatelessUiDataTitle")
        binding.tvProtocol.text =
            data.getString("InviteMraDeviceStatelessHolderFields_kStringStatelessUiDataProtocalTitle")

        // Replaces the whole filters array, so any filter set in the layout is dropped and only
        // the view-model limit applies; a limit of 20 cuts typed or pasted text at 20 characters.
        binding.evInput.filters = arrayOf(
            InputFilter.LengthFilter(data.getInt("InviteMraDeviceStatelessHolderFields_kIntegerStatelessUiDataInputMaxLenght"))
        )

        binding.tvAdvanceSettings.text =
            data.getString("InviteMraDeviceStatelessHolderFields_kStringStatelessUiDataAdvanceSettingsTitle")

        binding.tvCluster.text =
            data.getString("InviteMraDeviceStatelessHolderFields_kStringStatelessUiDataClusterListTitle")

        binding.tvInviteTips.text =
            data.getString("InviteMraDeviceStatelessHolderFields_kStringStatelessUiDataCallingStatusTips")
    }

    @VMProperty(name = 586926)
    fun onProtocolChanged(text: String) {
        binding.tvProtocolSelect.text = text
    }

    @VMProperty(name = 517647)
    fun onProtocolSelectEnableChanged(enable: Boolean) {
        binding.tvProtocolSelect.isEnabled = enable
    }

    @VMProperty(name = 166929)
    fun onClusterChanged(text: String) {
        binding.tvClusterlSelect.text = text
    }

    @VMProperty(name = 438479)
    fun onClusterSelectEnableChanged(enable: Boolean) {
        binding.tvClusterlSelect.isEnabled = enable
    }

    @VMProperty(name = 532940)
    fun onInputHintChanged(text: String) {
        binding.evInput.hint = text
    }

    @VMProperty(name = 415242)
    fun onInputEnableChanged(enable: Boolean) {
        binding.evInput.isEnabled = enable
    }

    @VMProperty(name = 548396)
    fun onInviteButtonChanged(data: Variant.Map) {
        binding.btnInvite.setText(data.getString("InviteMraDeviceButtonStyleFields_kStringButtonStyleTitle"))
        // The label and enabled state come from one map, so each update sets both together.
        binding.btnInvite.isEnabled = data.getBoolean("InviteMraDeviceButtonStyleFields_kBooleanButtonStyleEnabled")
    }

    @VMProperty(name = 411428)
    fun onCallingStatusChanged(data: Variant.Map) {
        binding.tvCallingStatus.text = data.getString("InviteMraDeviceTipsStyleFields_kStringTipsStyleText")
        binding.tvCallingStatus.isVisible = data.getBoolean("InviteMraDeviceTipsStyleFields_kBooleanTipsStyleVisible")
        // Color.parseColor needs a value such as "#FF0000" or a named color and throws
        // IllegalArgumentException for anything else, including an empty string.
        binding.tvCallingStatus.setTextColor(Color.parseColor(data.getString("InviteMraDeviceTipsStyleFields_kStringTipsStyleColor")))
    }
}
