/*
 * Shows the vote entry row of a meeting-info screen. Stateless init sets the section title from
 * "vote_label". Property 1101 shows or hides the entry and fills its description and limit-free
 * icon. Reaching state 4 finishes the hosting activity.
 */
package com.tencent.wemeet.module.vote.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.module.vote.databinding.WmVoteMeetingInfoViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.LimitFreeIconUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "vote")
class VoteMeetingInfoView@JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) : LinearLayout(context, attributeSet, defStyle), MVVMStatefulView {
    /**
     * Assigned in onFinishInflate; onStatelessInit and the property handler would throw if they
     * ran before it.
     */
    private lateinit var binding: WmVoteMeetingInfoViewBinding

    override val viewModelMetadata get() = ViewModelMetadata.of(4)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmVoteMeetingInfoViewBinding.bind(this)
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        binding.vote.tableTitleText = value.getString("vote_label")
    }



    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)
        // State 4 closes the whole hosting activity, not just this view.
        if (value.state == 4) {
            getActivity().finish()
        }
    }


    @VMProperty(name = 1101)
    fun onVoteEntryChanged(data: Variant.Map) {
        // Logs the full incoming map before any of it is applied.
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onVoteEntryInfoChanged:$data", null, "unknown_file", "unknown_method", 0)
        val isShowVote = data.getBoolean("show_vote_entry")
        binding.vote.setVisible(isShowVote)
        // When show_vote_entry is false, the row is hidden and its description and icon keep
        // whatever was set before.
        if (isShowVote) {
            binding.vote.descText = data.getString("vote_msg")
            // The icon flag is read only when the key exists, so a map without
            // "is_show_limit_free_icon" counts as false. The whole map is passed on as well.
            LimitFreeIconUtil.updateForLimitFree(
                binding.vote.getDescView(),
                data.has("is_show_limit_free_icon") && data.getBoolean("is_show_limit_free_icon"),
                data
            )
        }


    }

}
