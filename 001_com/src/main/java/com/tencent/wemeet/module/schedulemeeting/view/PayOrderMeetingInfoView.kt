/*
 * Shows order and payment text for a paid meeting from view model data, and forwards taps on the
 * order area to the view model. The order title is set once in onStatelessInit, while the pay text
 * is updated through VMProperty 1. In both cases a missing key clears the text to empty.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.databinding.WmPayOrderMeetingInfoViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "schedule_meeting")
class PayOrderMeetingInfoView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    LinearLayout(context, attributeSet, defStyle), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(15)

    private lateinit var binding: WmPayOrderMeetingInfoViewBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmPayOrderMeetingInfoViewBinding.bind(this)

        // A tap on the order info area sends handle(0) to the view model, with throttling applied
        // to repeated taps.
        binding.clOrderInfo.setOnThrottleClickListener {
            getViewModel().handle(0)
        }
    }

    override fun onStatelessInit(value: Variant.Map) {
        // The interface's default initialisation runs before the title is written.
        super<MVVMStatefulView>.onStatelessInit(value)
        binding.tvOrderInfo.text =
            if (value.has("meeting_order_info_title")) {
                value.getString("meeting_order_info_title")
            } else {
                ""
            }
    }

    @VMProperty(name = 1)
    fun onSetPayInfoText(value: Variant.Map) {
        // An update without pay_info_text clears the old text rather than leaving it in place.
        binding.tvPayInfo.text = if (value.has("pay_info_text")) {
            value.getString("pay_info_text")
        } else {
            ""
        }
    }
}
