/*
 * Acts as a clickable row whose label is pushed by the view model. After inflation it binds its
 * layout and installs a click listener, throttled to 1500 ms, that sends a fixed event to the view
 * model. onReceiveUiDate sets the label text, and showLimitFreeIcon only logs its flag.
 */
package com.tencent.wemeet.module.caption.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.caption.databinding.WmCaptionWholeIconViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "caption")
class CaptionWholeIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {

    override val viewModelType: Int get() = 1
    /**
     * This is assigned in onFinishInflate, so a property update that arrives before inflation
     * finishes would fail on access.
     */
    private lateinit var binding: WmCaptionWholeIconViewBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = WmCaptionWholeIconViewBinding.bind(this)
        // Repeated taps within 1500 ms do not send the event again.
        setOnThrottleClickListener(1500) {
            viewModel.handle(753915)
        }
    }

    @VMProperty(name = 881153)
    fun onReceiveUiDate(date: Variant.Map) {
        // A missing key yields whatever getString returns, and that value is shown as it is.
        val uiDate = date.getString("CaptionWholeButtonUiDataFields_kStringText")
        binding.tvShowWholeCaption.text = uiDate
    }

    @VMProperty(name = 1059177)
    fun showLimitFreeIcon(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "show limit free icon:$show", null, "unknown_file", "unknown_method", 0)
    }
}
