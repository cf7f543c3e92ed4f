/*
 * Binds an external sign-in confirmation screen to a view model of type 242. Strings for the
 * header, tips, nickname and both buttons arrive together as one map through onReceiveUiData. The
 * visibility of the other-account link arrives separately. Both are pushed through the VMProperty
 * annotations. Click handlers are wired only once the view model is attached, because they send
 * numbered actions through viewModel.handle. Confirm and cancel also finish the host activity.
 * binding is lateinit and set in onFinishInflate, so inflation must finish before any data or
 * attach callback runs.
 */
package com.tencent.wemeet.sdk.account.external_auth.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.databinding.WmActivityExterAuthBinding
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class ExternalAuthView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
        MVVMView<StatefulViewModel> {

    lateinit var binding: WmActivityExterAuthBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmActivityExterAuthBinding.bind(this)
    }


    @VMProperty(288329)
    fun onReceiveUiData(data: Variant.Map) {
        // Both default header images are switched off before the title here and the right-hand
        // cancel text below are applied.
        binding.headerView.run {
            setMiddleText(data.getString("ExternalAuthExternalAuthUIDataFields_kStringTitle"))
            enableRightDefaultImage(false)
            enableLeftDefaultImage(false)
            setRightTextImage(0)
        }
        binding.tvWelcome.text = data.getString("ExternalAuthExternalAuthUIDataFields_kStringTips")
        binding.tvTips.text = data.getString("ExternalAuthExternalAuthUIDataFields_kStringSubTips")
        binding.tvNickname.text = data.getString("ExternalAuthExternalAuthUIDataFields_kStringNickname")
        binding.headerView.setRightText(data.getString("ExternalAuthExternalAuthUIDataFields_kStringCancelTitle"))
        binding.btnConfirmLogin.text = data.getString("ExternalAuthExternalAuthUIDataFields_kStringButtonConfirmText")
        binding.tvUseOtherAccountLogin.text = data.getString("ExternalAuthExternalAuthUIDataFields_kStringButtonSelectText")
    }

    @VMProperty(932207)
    fun onReceiveOtherLoginButtonVisible(visible: Boolean) {
        binding.tvUseOtherAccountLogin.setVisible(visible)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        binding.tvUseOtherAccountLogin.setOnClickListener {
            viewModel.handle(232589)
            ClickTracker.trackViewOnClick(it)
        }

        binding.btnConfirmLogin.setOnClickListener {
            // The confirm action goes to the view model, then the activity closes right away
            // without waiting for any result.
            viewModel.handle(161116)
            activity.finish()
            ClickTracker.trackViewOnClick(it)
        }

        // Cancel only closes the activity. No action is sent to the view model.
        binding.headerView.setRightTextClickLister {
            activity.finish()
            ClickTracker.trackViewOnClick(it)
        }

    }

    override val viewModelType: Int
        get() = 242
}
