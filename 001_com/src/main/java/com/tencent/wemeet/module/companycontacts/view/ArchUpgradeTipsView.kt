/*
 * Shows a tip banner with an upgrade action, inflated into itself as a ConstraintLayout, and tied
 * to the view model that metadata 8 selects. Clicks on the close and upgrade views each go to the
 * view model as a handle call with its own id. The view model sends two maps back through the
 * VMProperty methods. One sets the whole banner's visibility and tip text. The other sets only the
 * upgrade button's visibility and label. Listeners are attached in onFinishInflate, so they exist
 * only once the view has been inflated from layout XML.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsArchUpgradeTipsViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "company_contacts")
class ArchUpgradeTipsView : ConstraintLayout, MVVMStatefulView {
    /**
     * Passing true for attachToRoot adds the inflated children directly to this layout. The
     * initializer runs during construction, so the binding is ready by onFinishInflate.
     */
    private val binding = WmCompanyContactsArchUpgradeTipsViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * This is the only constructor, and it requires an AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override val viewModelMetadata: ViewModelMetadata get() =
        ViewModelMetadata.of(8)

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.ivClose.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            // close button click
            viewModel.handle(895426)
        }

        binding.tvUpgrade.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            // upgrade button click
            viewModel.handle(377030)
        }
    }

    @VMProperty(name = 184907)
    fun onTipsInfoChanged(data: Variant.Map) {
        // GONE hides the whole banner and frees its space in the parent. The tip text is still set
        // while the banner is hidden, so it is current once the banner is shown.
        visibility = if (data.getBoolean("LargeRoomPromotionTipsInfoFields_kBooleanVisible")) View.VISIBLE else View.GONE
        binding.tvTips.text = data.getString("LargeRoomPromotionTipsInfoFields_kStringText")
    }

    @VMProperty(name = 1003067)
    fun onUpgradeBtnChanged(data: Variant.Map) {
        // This changes only the upgrade button. The close button and the tip text keep whatever
        // state onTipsInfoChanged last gave them.
        binding.tvUpgrade.visibility =
            if (data.getBoolean("LargeRoomPromotionUpgradeBtnFields_kBooleanVisible")) View.VISIBLE else View.GONE
        binding.tvUpgrade.text = data.getString("LargeRoomPromotionUpgradeBtnFields_kStringText")
    }
}
