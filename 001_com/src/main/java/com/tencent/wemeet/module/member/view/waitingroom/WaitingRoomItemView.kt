/*
 * Renders one row of the waiting-room list with a view model of type 5. bindUser renders a map
 * that has an is_attendee key at once, and hands any other map to the view model with event 1500.
 * Updated user data comes back through property 400300 to onUserInfoChanged. onUserInfoChanged
 * sets which state indicator is visible, whether the row takes clicks, and which of two name
 * layouts is shown.
 */
package com.tencent.wemeet.module.member.view.waitingroom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.tencent.wemeet.module.member.databinding.WmWaitingRoomItemViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

/**
 * 等候室子Item
 */
@WemeetModule(name = "member")
class WaitingRoomItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    companion object {
        /**
         * These are the operation_state values the row reacts to. 0 shows the idle state layout,
         * and 1 shows the loading text and blocks clicks.
         */
        private const val kOperationStateNone = 0
        private const val kOperationStateJoining = 1
    }


    override val viewModelType = 5
    val binding =
        WmWaitingRoomItemViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Having is_attendee decides whether the row draws now or waits for the view model to push
     * 400300.
     */
    fun bindUser(user: Variant.Map) {
        if (user.has("is_attendee")) {
            onUserInfoChanged(user)
        } else {
            viewModel.handle(1500, user)
        }
    }

    @VMProperty(name = 400300)
    fun onUserInfoChanged(user: Variant.Map) {
        val operationState = user.getInt("operation_state")
        updateRoomStateVisible(operationState)
        // Only state 1 makes the row unclickable, so any other value, including unknown ones,
        // leaves it clickable.
        setClickable(operationState != kOperationStateJoining)
        val showOrgInfo = with(user) { has("show_org_info") && getBoolean("show_org_info") }
        val nickname: String? = if (user.has("nickname")) user.getString("nickname") else ""
        val remark = if (user.has("remark")) user.getString("remark") else ""
        // Org info wins over remark. For example, show_org_info false with remark "A" shows
        // nickname over "A", and with no remark it shows the nickname alone on the single-line
        // name view.
        if (showOrgInfo) {
            binding.waitingRoomItemName.visibility = GONE
            binding.waitingOrgRoomItemName.visibility = VISIBLE
            binding.waitingOrgRoomItemName.text = nickname
            binding.waitingOrgRoomItemRemark.visibility = VISIBLE
            val baseInfo = user.getString("org_info_txt")
            binding.waitingOrgRoomItemRemark.text = baseInfo
        } else {
            // TextUtils.isEmpty treats both null and "" as no remark.
            if (!TextUtils.isEmpty(remark)) {
                binding.waitingRoomItemName.visibility = GONE
                binding.waitingOrgRoomItemName.visibility = VISIBLE
                binding.waitingOrgRoomItemName.text = nickname
                binding.waitingOrgRoomItemRemark.visibility = VISIBLE
                binding.waitingOrgRoomItemRemark.text = remark
            } else {
                binding.waitingRoomItemName.visibility = VISIBLE
                binding.waitingRoomItemName.text = nickname
                binding.waitingOrgRoomItemName.visibility = GONE
                binding.waitingOrgRoomItemRemark.visibility = GONE
            }
        }
    }


    /**
     * Any state other than 0 or 1 hides both indicators.
     */
    private fun updateRoomStateVisible(operationState: Int?) {
        binding.llWaitingRoomStateNone.visibility =
            if (operationState == kOperationStateNone) {
                VISIBLE
            } else {
                GONE
            }
        binding.tvWaitingRoomStateLoading.visibility =
            if (operationState == kOperationStateJoining) {
                VISIBLE
            } else {
                GONE
            }
    }
}
