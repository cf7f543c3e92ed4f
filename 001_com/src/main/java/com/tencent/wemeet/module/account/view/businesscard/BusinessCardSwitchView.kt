/*
 * Renders the business-card switch panel and connects it to a view model of type 13. Properties
 * pushed by the view model fill its texts, set the switch state and close the panel. The switch
 * and the back button send actions back to the view model. After inflation the switch shows
 * checked but stays disabled until onSwitchEnable delivers the stored state and enables it.
 */
package com.tencent.wemeet.module.account.view.businesscard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.databinding.WmBusinessCardSwitchViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule("account")
class BusinessCardSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    /**
     * Values sent under is_switch: STATE_OPEN when the box is checked, STATE_CLOSE otherwise.
     */
    object SWITCH {
        const val STATE_OPEN = 1
        const val STATE_CLOSE = 2
    }
    val binding: WmBusinessCardSwitchViewBinding =
        WmBusinessCardSwitchViewBinding.inflate(LayoutInflater.from(context), this, true)
    @VMProperty(name = 241784)
    fun onInitData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data=$data", null, "unknown_file", "unknown_method", 0)
        binding.tvBusinessCardDetailPageTitle.text = data.getString("BusinessCardSwitchDataFields_kStringTitle")

        binding.businessCardSwitchTips.text = data.getString("BusinessCardSwitchDataFields_kStringTip")
        binding.switchMeetingShowBusinessCard.setTitle(data.getString("BusinessCardSwitchDataFields_kStringContent"))
        binding.switchMeetingShowBusinessCard.setCheckBoxClickListener { view ->
            viewModel.handle(
                880601,
                Variant.ofMap("is_switch" to
                    getSwitchState(binding.switchMeetingShowBusinessCard.isChecked())
                )
            )
            ClickTracker.trackViewOnClick(view)
        }
    }

    override val viewModelType: Int get() {
        return 13
    }

    override fun onFinishInflate() {
        super<ConstraintLayout>.onFinishInflate()
        binding.switchMeetingShowBusinessCard.setBackgroundResource(R.color.wm_k0)
        // Until onSwitchEnable runs, the switch is shown checked but cannot be toggled.
        binding.switchMeetingShowBusinessCard.enableCheckBox(false)
        binding.switchMeetingShowBusinessCard.setCheck(true)
        binding.ivBusinessCardSwitchPageBack.setOnThrottleClickListener {
            viewModel.handle(975560)
        }
    }

    @VMProperty(name = 639288)
    fun closeSwitch(value: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: close business card switch, value = $value", null, "unknown_file", "unknown_method", 0)
        closeSwitchDialogSafety()
    }

    /**
     * Dismisses through the host activity. If the activity is not a BaseBottomSheetFragment.Host,
     * the cast throws; that exception, like any other Exception from dismissal, is logged instead
     * of escaping.
     */
    private fun closeSwitchDialogSafety() {
        try {
            BusinessCardSwitchFragment.dismiss(activity as BaseBottomSheetFragment.Host)
        } catch (e: java.lang.Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[business_card]: close business card switch, e=$e", null, "unknown_file", "unknown_method", 0)
        }
    }

    @VMProperty(name = 106160)
    fun onSwitchEnable(enable: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enable=$enable", null, "unknown_file", "unknown_method", 0)
        binding.switchMeetingShowBusinessCard.setCheck(enable.asBoolean())
        binding.switchMeetingShowBusinessCard.enableCheckBox(true)
    }
    private fun getSwitchState(open: Boolean): Int {
        return if (open) SWITCH.STATE_OPEN else SWITCH.STATE_CLOSE
    }

}
