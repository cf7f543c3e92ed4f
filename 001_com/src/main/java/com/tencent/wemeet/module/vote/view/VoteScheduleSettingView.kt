/*
 * A vote-entry row that syncs with a stateful view model. After inflation it binds its child views
 * and turns clicks on the vote item into a view-model action, and it sends another action once a
 * model is attached. Property pushes from the model then update the row's right-hand badge,
 * description text and colour, visibility, limit-free icon and title. Every property handler reads
 * binding, so it depends on onFinishInflate having run first.
 */
package com.tencent.wemeet.module.vote.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.vote.databinding.WmVoteScheduleMeetingViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.LimitFreeIconUtil

@WemeetModule(name = "vote")
class VoteScheduleSettingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Assigned once in onFinishInflate and read by the click listener and every property handler.
     */
    private lateinit var binding: WmVoteScheduleMeetingViewBinding

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(3)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmVoteScheduleMeetingViewBinding.bind(this)

        binding.vote.setOnThrottleClickListener {
            viewModel.handle(1201)
        }

    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Runs after super so that viewModel already refers to the attached model when the action
        // is sent.
        viewModel.handle(1200)
    }

    @VMProperty(name = 1100)
    fun onBindGuideIsVisible(show: Boolean) {
        // A resource id of 0 clears the right drawable, so show=false removes the badge instead of
        // keeping the old one.
        binding.vote.getContentView().setRightCompoundDrawablesWithIntrinsicBounds(
            if (show) com.tencent.wemeet.module.base.R.drawable.wm_new_version else 0
        )
    }

    @VMProperty(name = 1101)
    fun onVoteEntryInfoChanged(data: Variant.Map) {
        binding.vote.descText = data.getString("vote_msg")
        binding.vote.descColor = data.getInt("desc_color")
        // The isVisible setter maps false to GONE, so a hidden entry also gives up its layout
        // space.
        binding.vote.isVisible = data.getBoolean("show_vote_entry")
        LimitFreeIconUtil.updateForLimitFree(
            binding.vote.getContentView(),
            data.run { has("is_show_limit_free_icon") && getBoolean("is_show_limit_free_icon") },
            data
        )
    }

    @VMProperty(name = 1102)
    fun onUiDataChanged(data: Variant.Map) {
        // Unlike the 1101 handler, this one also sets the title but leaves visibility and the
        // limit-free icon as they are.
        binding.vote.tableTitleText = data.getString("vote_label")
        binding.vote.descText = data.getString("vote_msg")
        binding.vote.descColor = data.getInt("desc_color")
    }
}
