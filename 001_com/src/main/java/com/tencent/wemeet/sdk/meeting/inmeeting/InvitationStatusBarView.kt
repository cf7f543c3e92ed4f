/*
 * Shows an invitation status bar driven by a StatefulViewModel through MVVMView. The layout is
 * inflated into this view at construction; a tap is reported to the view model and to click
 * tracking. Incoming @VMProperty calls set the title, subtitle and visibility.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.databinding.WmInvitationStatusBarLayoutBinding
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class InvitationStatusBarView(ctx: Context, attrs: AttributeSet) : ConstraintLayout(ctx, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * Fixed type value used to pick the view model for this view.
     */
    override val viewModelType: Int get() {
        return 215
    }

    /**
     * attachToRoot is true, so the inflated layout becomes this view's children.
     */
    private val binding = WmInvitationStatusBarLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // setOnClickListener replaces any earlier listener, so reattaching does not stack
        // handlers.
        setOnClickListener {
            viewModel.handle(262294)
            ClickTracker.trackViewOnClick(it)
        }
    }

    @VMProperty(name = 365383)
    @Keep
    fun onSubTitleUpdate(title: String) {
        binding.subTitle.text = title
    }

    @VMProperty(name = 848972)
    @Keep
    fun onVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden bar takes no layout space.
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 371378)
    @Keep
    fun onInitUi(uiData: Variant.Map) {
        binding.title.text =
            uiData.getString("InvitationStatusBarDataFields_kStringTitle")
        // The title is set regardless, but the subtitle is updated only when the bar is visible
        // and otherwise keeps its previous text.
        if (uiData.getBoolean("InvitationStatusBarDataFields_kBooleanVisible")) {
            binding.subTitle.text =
                uiData.getString("InvitationStatusBarDataFields_kStringSubTitle")
            this.visibility = View.VISIBLE
        } else {
            this.visibility = View.GONE
        }
    }
}
