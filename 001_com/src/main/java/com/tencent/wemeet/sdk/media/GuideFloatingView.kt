/*
 * Shows a guide banner whose text and visibility come from a view model, and sends one action to
 * that view model when the banner is tapped. The view model pushes values through the two
 * annotated methods: onInitUi fills the description and onDisplay shows or hides the whole view.
 */
package com.tencent.wemeet.sdk.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.databinding.WmLayoutGuideFloatingBinding

@WemeetModule(name = "app")
class GuideFloatingView(ctx: Context, attrs: AttributeSet) : RelativeLayout(ctx, attrs), MVVMView<StatefulViewModel> {
    /**
     * Inflated straight into this layout, so the binding's views become its children.
     */
    val binding: WmLayoutGuideFloatingBinding =
        WmLayoutGuideFloatingBinding.inflate(LayoutInflater.from(ctx), this, true)

    override val viewModelType: Int
        get() = 249

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.setOnThrottleClickListener { viewModel.handle(727157) }
    }

    @VMProperty(name = 774933)
    fun onInitUi(uiData: Variant.Map) {
        binding.tvDescription.text =
            uiData.getString("GuideFloatingUiDataFields_kStringTitle")
    }

    @VMProperty(name = 1019059)
    fun onDisplay(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden banner takes no layout space.
        visibility = if (show) View.VISIBLE else View.GONE
    }
}
