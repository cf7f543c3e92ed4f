/*
 * Shows a webinar panel listing pending permission requests, and relays every user action to a
 * StatefulViewModel of type 197 as integer action ids with Variant payloads. Taps on accept-all
 * and reject-all, single-item decisions from the list, and panel show and hide events go out
 * through handle. Title and button texts, list rows and the button and empty state come back
 * through the @VMProperty methods. The 997050 request is sent only once a view model is attached,
 * since it goes through getViewModel.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.databinding.WmWebinarPermissionViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.bottomsheet.IPanelStackView
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

class WebinarPermissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
    IPanelStackView, WebinarPermissionRecyclerView.PermissionHandler {

    /**
     * Passing this as the parent puts the inflated layout inside this ConstraintLayout, so no
     * separate addView is needed.
     */
    private val binding = WmWebinarPermissionViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The list calls back into handlePermission below for each single accept or reject.
        binding.webinarPermissionList.setPermissionHandler(this)
        // true accepts all pending requests, false rejects them
        binding.acceptAll.setOnClickListener {
            getViewModel().handle(858491, Variant.ofBoolean(true))
            ClickTracker.trackViewOnClick(it)
        }
        binding.rejectAll.setOnClickListener {
            getViewModel().handle(858491, Variant.ofBoolean(false))
            ClickTracker.trackViewOnClick(it)
        }
    }

    override val viewModelType = 197

    override val panelBackButton: View
        get() = binding.webinarBack

    override val panelCloseButton: View
        get() = binding.webinarClose

    override fun onPanelShown() {
        getViewModel().handle(701734, Variant.ofBoolean(true))
    }

    /**
     * Hiding can happen when no view model is attached, so the 701734 false message is sent only
     * when one is attached, while onPanelShown sends true without that check.
     */
    override fun onPanelHidden() {
        if (isViewModelAttached()) {
            getViewModel().handle(701734, Variant.ofBoolean(false))
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // The super call runs first, so the view model is attached before getViewModel is used to
        // send 997050.
        super.onViewModelAttached(vm)
        getViewModel().handle(997050)
    }

    @VMProperty(name = 1053905)
    fun onUIUpdate(data: Variant.Map) {
        binding.title.text = data.getString("ApplyPermissionListStaticUIFields_kStringListUIDataListTitle")
        binding.acceptAll.text = data.getString("ApplyPermissionListStaticUIFields_kStringListUIDataConfirmButtonTitle")
        binding.rejectAll.text = data.getString("ApplyPermissionListStaticUIFields_kStringListUIDataRejectButtonTitle")
    }

    @VMProperty(name = 840169)
    fun onListUpdate(list: Variant.List) {
        binding.webinarPermissionList.notifyDataChange(list.copy())
    }

    @VMProperty(name = 176209)
    fun onMapUpdate(data: Variant.Map) {
        // One flag controls both buttons and the empty state together. For example, false disables
        // accept-all and reject-all and shows the empty background and its description text.
        val enable = data.getBoolean("ApplyPermissionListListStateFields_kBooleanButtonEnable")
        binding.acceptAll.isEnabled = enable
        binding.rejectAll.isEnabled = enable
        binding.webinarNoPermissionApplyBg.setVisible(!enable)
        binding.webinarNoPermissionApply.setVisible(!enable)
        binding.webinarNoPermissionApply.text = data.getString("ApplyPermissionListListStateFields_kStringEmptyDesc")
    }

    /**
     * Each decision goes out as a map pairing the request id with the confirm flag, under action
     * 787475.
     */
    override fun handlePermission(id: String, accept: Boolean) {
        getViewModel().handle(787475,
            Variant.ofMap(
                "ApplyPermissionListHandleOnePermissionFields_kStringPermissionId" to id,
                "ApplyPermissionListHandleOnePermissionFields_kBooleanIsConfirm" to accept))
    }

}
