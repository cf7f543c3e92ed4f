/*
 * Drives a toolbar record button from view model 1. onFinishInflate binds the layout and installs
 * a throttled click handler that either shows a disabled tip or sends actions 1000 and then 1001
 * to the view model. Property pushes 1000, 1002 and 1004 update the new-badge and enabled state,
 * the label and icon, and the internal-meeting gate. The click handler reads mItemEnabled and
 * mItemDisabledToast, which only the 1004 callback writes. binding is lateinit, so the 1000 and
 * 1002 callbacks need onFinishInflate to have run first.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.module.record.databinding.WmToolbarRecordViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "record")
class RecordIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * A new metadata object with id 1 is built on every read.
     */
    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(1)

    private lateinit var binding: WmToolbarRecordViewBinding

    /**
     * Starts true, so clicks reach the view model until a 1004 push for an internal meeting turns
     * it off.
     */
    private var mItemEnabled = true
    private var mItemDisabledToast = ""

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmToolbarRecordViewBinding.bind(this)

        setOnThrottleClickListener {
            // When disabled, the click only shows the tip and nothing is sent to the view model.
            if (!mItemEnabled) {
                WmToast.makeText(context, mItemDisabledToast).show()
                return@setOnThrottleClickListener
            }
            viewModel.handle(1000)
            viewModel.handle(1001)
        }
    }

    @VMProperty(name = 1000)
    @Suppress("unused")
    fun onShowNew(data: Variant.Map) {
        binding.newIcon.setVisible(data.getBoolean("show_personal_cloud_record_new"))
        // isEnabled changes only when the key is present; otherwise the previous value stays.
        if (data.has("enable_cloud_record_button")) {
            isEnabled = data.getBoolean("enable_cloud_record_button")
        }
    }

    @VMProperty(name = 1002)
    @Suppress("unused")
    fun onUiData(data: Variant.Map) {
        binding.nameTV.text = data.getString("MainRecordButtonUiDataFields_kStringMainBtnText")

        // Type 2 gives restore and 3 gives stop; any other value, for example 1, falls back to the
        // start icon.
        val iconRes = when (data.get("MainRecordButtonUiDataFields_kIntegerMainBtnType").asInt()) {
            2 -> R.drawable.wm_toolbar_icon_cloud_record_restore
            3 -> R.drawable.wm_toolbar_icon_cloud_record_stop
            else -> R.drawable.wm_toolbar_icon_cloud_record_start
        }
        binding.iv.setImageDrawable(context.getDrawable(iconRes))
    }

    // 获取修改disable时使用的toast和disable时的diable参数
    @VMProperty(name = 1004)
    @Suppress("unused")
    fun onUiParamsChanged(params: Variant.Map) {
        // For a non-internal meeting the push is ignored, so the last enabled state and tip
        // remain.
        if (params.getBoolean("is_internal_meeting")) {
            mItemEnabled = params.getBoolean("is_enable_record")
            mItemDisabledToast = params.getString("record_disable_tips")
            // At 0.3 alpha the view stays clickable, so the disabled tip can still be shown.
            alpha = if (mItemEnabled) 1f else 0.3f
        }
    }
}
