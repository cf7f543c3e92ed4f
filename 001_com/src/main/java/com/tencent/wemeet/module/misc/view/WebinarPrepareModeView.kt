package com.tencent.wemeet.module.misc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wemeet.module.misc.databinding.WmMiscWebinarPrepareModeBarBinding
import com.tencent.wemeet.module.misc.databinding.WmMiscWebinarPrepareModeCountdownBinding
import com.tencent.wemeet.module.misc.define.MiscViewModelDefine
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.webinar_preparation.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

/**
 * The webinar's preparation-mode bar ("extension:webinar.preparation_mode"): the preparation tips,
 * the icon, the start button that asks the view model to start the webinar, and the countdown the
 * view model runs before it starts.
 */
@WemeetModule(name = "misc")
class WebinarPrepareModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata =
        ViewModelMetadata.of(MiscViewModelDefine.kViewModelWebinarPreparation)

    private lateinit var binding: WmMiscWebinarPrepareModeBarBinding
    private var countdownView: TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmMiscWebinarPrepareModeBarBinding.bind(this)
        binding.prepareModeButton.setOnClickListener {
            if (isViewModelAttached) {
                viewModel.handle(MiscViewModelDefine.Action_WebinarPreparationVm_kActionClickStart)
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

    @VMProperty(name = MiscViewModelDefine.Prop_WebinarPreparationVm_kMapUiData)
    fun onMapUiData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onMapUiData:$data", null, "unknown_file", "unknown_method", 0)
        binding.prepareModeLabel.text =
            data.getString(WRViewModel.Prop_WebinarPreparation_UpdateItemInfoFields_kStringItemInfoPreparationTipsText)
        binding.prepareModeLabel.setVisible(
            data.getBoolean(WRViewModel.Prop_WebinarPreparation_UpdateItemInfoFields_kBooleanItemInfoTipsVisible)
        )
        binding.prepareModeIcon.setVisible(
            data.getBoolean(WRViewModel.Prop_WebinarPreparation_UpdateItemInfoFields_kBooleanItemInfoIconVisible)
        )
        binding.prepareModeButton.text =
            data.getString(WRViewModel.Prop_WebinarPreparation_UpdateItemInfoFields_kStringItemInfoButtonText)
        binding.prepareModeButton.setVisible(
            data.getBoolean(WRViewModel.Prop_WebinarPreparation_UpdateItemInfoFields_kBooleanItemInfoButtonVisible)
        )
        if (data.getBoolean(WRViewModel.Prop_WebinarPreparation_UpdateItemInfoFields_kBooleanItemInfoCountDownVisible)) {
            val countdown = countdownView
                ?: WmMiscWebinarPrepareModeCountdownBinding.inflate(LayoutInflater.from(context), this, true).root
                    .also { countdownView = it }
            countdown.text =
                data.getString(WRViewModel.Prop_WebinarPreparation_UpdateItemInfoFields_kStringItemInfoCountDownText)
            countdown.setVisible(true)
        } else {
            countdownView?.setVisible(false)
        }
    }
}
