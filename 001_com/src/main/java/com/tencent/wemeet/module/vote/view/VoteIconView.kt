/*
 * Renders a vote toolbar item from view-model data: the title, a limit-free label and a "new"
 * marker. Taps on the item go back to the view model as action 1000. Call 1005 shows an arrow tip
 * bubble anchored to this view. The binding is created in onFinishInflate, so every property
 * handler and the click path depend on inflation finishing before the view model pushes values.
 * The bubble callbacks forward actions only while a view model is attached.
 */
package com.tencent.wemeet.module.vote.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.vote.databinding.WmVoteToolbarItemViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "vote")
class VoteIconView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Assigned in onFinishInflate; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmVoteToolbarItemViewBinding

    override val viewModelMetadata get() = ViewModelMetadata(1)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmVoteToolbarItemViewBinding.bind(this)
        // The listener is set on the whole layout, so a tap anywhere on the item sends action
        // 1000.
        setOnThrottleClickListener {
            getViewModel().handle(1000)
        }
    }

    @VMProperty(name = 1000)
    fun onTitleChanged(title: String) {
        binding.nameTV.text = title
    }

    @VMProperty(name = 1006)
    fun onRoleChanged() {
        // A role change closes any tip bubbles shown through ToolBarTipsHelper.
        ToolBarTipsHelper.dismissPopupWindows()
    }

    @VMCall(name = 1005)
    fun showVoteTips(params: Variant.Map): Boolean {
        // Returns false without building a bubble when checkState rejects this view with these
        // params; true is returned only after the show call.
        if (!ToolBarTipsHelper.checkState(this, params)) return false
        // The first callback forwards 1002. The second forwards 1001, then closes the bubbles and
        // records the click on the view it receives. Both skip the view model when none is
        // attached.
        val window = ToolBarTipsHelper.createArrowTipsBubbleToolbar(params, {
            if (isViewModelAttached) {
                getViewModel().handle(1002)
            }
        }, {
            if (isViewModelAttached) {
                getViewModel().handle(1001)
            }
            ToolBarTipsHelper.dismissPopupWindows()
            ClickTracker.trackViewOnClick(it)
        })
        // The bubble is positioned against this view before showPopupWindows, so the setup must
        // come first.
        ToolBarTipsHelper.setupArrowTipsBubble(window, this)

        ToolBarTipsHelper.showPopupWindows(context)
        return true
    }

    @VMProperty(name = 1001)
    fun onLimitFreeChanged(visible: Boolean) {
        binding.limitFreeTv.setVisible(visible)
    }

    @VMProperty(name = 1003)
    fun onVoteNewVisible(visible: Boolean) {
        binding.newIcon.setVisible(visible)
    }

    @VMProperty(name = 1002)
    fun onLimitFreeInfoChanged(params: Variant.Map) {
        // This sets visibility, text and colour together from one map, whereas onLimitFreeChanged
        // toggles visibility only.
        binding.limitFreeTv.setVisible(params.getBoolean("visible"))
        binding.limitFreeTv.text = params.getString("limit_free_tips")
        binding.limitFreeTv.setTextColor(params.getString("limit_free_tips_color").toColorOrDefault())
    }
}
