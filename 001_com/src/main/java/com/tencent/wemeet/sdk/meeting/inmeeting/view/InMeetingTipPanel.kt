/*
 * Positions and shows a single tip line inside a RelativeLayout parent, either centered or pinned
 * left below the top bar. The icon and text are set from resource ids on the bound text view. show
 * and hide only change placement and visibility, so content can be set before or after showing.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.databinding.WmPanelInmeetingTipBinding
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class InMeetingTipPanel : LinearLayout {

    private val binding: WmPanelInmeetingTipBinding

    /**
     * The only constructor takes attributes, so the panel is meant for XML inflation; the layout
     * is inflated and attached into this panel.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "init", null, "unknown_file", "unknown_method", 0)
        binding =
            WmPanelInmeetingTipBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun show(center: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "show mShowPosition isCenter = $center", null, "unknown_file", "unknown_method", 0)
        // The parent must be a RelativeLayout; its existing params are edited in place rather than
        // replaced.
        val lp: RelativeLayout.LayoutParams = this.layoutParams as RelativeLayout.LayoutParams
        if (center) {
            // Rules and margin set by the left-aligned branch are cleared here; the centered rule
            // itself is kept on the same params when switching back to left-aligned.
            lp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            lp.removeRule(RelativeLayout.BELOW)
            lp.leftMargin = 0
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
            lp.addRule(RelativeLayout.BELOW, R.id.rlInMeetingTop)
            // Left mode adds a 28 dp left margin, converted to pixels.
            lp.leftMargin = DimenUtil.dp2px(28f)
        }
        visibility = VISIBLE
        // Needed because editing params in place does not by itself trigger a new layout pass.
        requestLayout()
    }

    fun hide() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
        visibility = GONE
    }

    fun setTipIcon(resId: Int) {
        // Puts the drawable on the left and clears the other three sides, since 0 means no
        // drawable.
        binding.tvInMeetingTip.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
    }

    fun setTipText(resId: Int) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
        binding.tvInMeetingTip.text = context.getString(resId)
    }

    companion object {
        private const val TAG = "InMeetingTipPanel"
    }
}
