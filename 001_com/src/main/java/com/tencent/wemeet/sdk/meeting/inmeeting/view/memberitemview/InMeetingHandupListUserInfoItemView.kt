/*
 * A row in the raised-hand list that shows one user's name, optional remark and avatar.
 * setUserIndexValue sends the row's index and user role to the attached view model, and user data
 * comes back as a map through onUserInfoChanged, which fills the views. Both methods rely on the
 * view model being attached, and the binding exists only after onFinishInflate, so updates must
 * come after inflation.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.memberitemview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.databinding.WmInMeetingHandupListUserInfoItemBinding

@WemeetModule(name = "app")
class InMeetingHandupListUserInfoItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Assigned in onFinishInflate; because it is lateinit, touching it before inflation finishes
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmInMeetingHandupListUserInfoItemBinding
    /**
     * Last user map handed to onUserInfoChanged, stored via copy(); it stays null until the first
     * update arrives.
     */
    var userInfo: Variant.Map? = null

    override val viewModelType: Int = 195

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmInMeetingHandupListUserInfoItemBinding.bind(this)
    }

    fun setUserIndexValue(index: Int, type: Int) {
        // With no view model attached, the request is dropped without retry, so the row stays
        // unfilled until this is called again.
        if (isViewModelAttached()) {
            viewModel.handle(
                557993,
                Variant.newMap().apply {
                    set("RaiseHandListItemGetUserInfoAtIndexFields_kIntegerIndex", index)
                    set("RaiseHandListItemGetUserInfoAtIndexFields_kIntegerUserRole", type)
                }
            )
        }
    }

    /**
     * A missing key yields an empty string, so callers can assign text without null checks.
     */
    private fun Variant.Map.getStringOrEmpty(key: String): String {
        return if (has(key)) {
            getString(key)
        } else {
            ""
        }
    }

    @VMProperty(name = 592660)
    fun onUserInfoChanged(item: Variant.Map) {
        userInfo = item.copy()
        val nickname = item.getStringOrEmpty("nickname")
        val remark = item.getStringOrEmpty("remark")
        binding.tvUserName.text = nickname
        binding.tvRemark.text = remark

        // An empty remark collapses the view with GONE so it takes no layout space, leaving the
        // name alone in the row.
        if (TextUtils.isEmpty(remark)) {
            binding.tvRemark.visibility = View.GONE
        } else {
            binding.tvRemark.visibility = View.VISIBLE
        }

        binding.ivAvatar.load(item)
        binding.ivAvatar.disableGrayScaleEffect()
    }
}
