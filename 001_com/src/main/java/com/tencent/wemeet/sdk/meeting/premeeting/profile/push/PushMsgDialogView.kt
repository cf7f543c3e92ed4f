/*
 * Shows a dialog view that launches a WeChat mini program when its view model asks, then reports
 * back once WeChat answers. onGoToMiniProgram sets a flag before it sends the request. The
 * response callback is registered while a view model is attached. It calls handle(2) only for a
 * mini program launch response, only when the flag is set and only while a view model is still
 * attached. The flag is saved in a bundle with the superclass state, so it survives recreation of
 * the view.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile.push

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.WechatSdk

@WemeetModule(name = "app")
class PushMsgDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 96

    companion object {
        private const val EXTRA_TO_MINI_PROGRAM = "extra_to_mini_program"
        private const val EXTRA_SUPER_STATE = "extra_super_state"
    }

    private var alreadyToMiniProgram = false

    @VMProperty(name = 560002)
    fun onGoToMiniProgram(data: Variant.Map) {
        // The flag is set before the request is sent, so any response that arrives later passes
        // the callback's flag check.
        alreadyToMiniProgram = true
        WechatSdk.sendMiniProgramReq(
            context,
            data.getString("url"),
            data.getBoolean("is_debug")
        )
    }

    // Tells the view model once the mini program launched from this dialog responds
    private val respCallback = object : WechatSdk.WechatRespWrapperCallback() {
        override fun onWechatResponse(type: Int, errCode: Int, errStr: String, extMsg: String) {
            if (WechatSdk.isLaunchWxMiniProgram(type) && alreadyToMiniProgram &&
                isViewModelAttached
            ) {
                viewModel.handle(2)
            }
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The callback is added here and removed on detach, so it is only registered while a view
        // model is attached.
        WechatSdk.addRespWrapperCallback(respCallback)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        WechatSdk.removeRespWrapperCallback(respCallback)
    }

    /**
     * The superclass state is kept in the bundle alongside the mini program flag, so the flag
     * survives recreation while the dialog waits for the response.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(EXTRA_SUPER_STATE, super.onSaveInstanceState())
        bundle.putBoolean(EXTRA_TO_MINI_PROGRAM, alreadyToMiniProgram)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A Bundle is unwrapped to the superclass state that was stored in it; any other state is
        // passed on unchanged.
        super.onRestoreInstanceState(if (state is Bundle) state.getParcelable<Parcelable>(EXTRA_SUPER_STATE) else state)
        if (state != null && state is Bundle) {
            alreadyToMiniProgram = state.getBoolean(EXTRA_TO_MINI_PROGRAM)
        }
    }


}
