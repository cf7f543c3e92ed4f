/*
 * A 14dp badge that shows or hides itself and an arrow tips bubble from the view model's data in
 * onBindUiData. showTips replaces any current bubble and anchors it to the hands-up count view
 * when that view is visible, otherwise to this badge. It then shows the bubble once
 * ImmersiveBarsLayout.runOnLeaveEnded runs its callback. The autoDismissed flag is shared by
 * hideTips and the bubble's dismiss listener to tell this view's own dismissals from others, and
 * only the others are reported to the view model.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.noisy

import android.widget.PopupWindow
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup.InMeetingHandsupCountView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout
import com.tencent.wemeet.sdk.uikit.bubble.ArrowTipsBubble
import com.tencent.wemeet.sdk.util.DimenUtil

@WemeetModule(name = "app")
internal class InMeetingNoisyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    override val viewModelType: Int = 31

    /**
     * False by default; true only inside hideTips while it dismisses the bubble.
     */
    private var autoDismissed = false
    /**
     * Null when no bubble exists; both hideTips and the dismiss listener clear it.
     */
    private var arrowTipsBubble: ArrowTipsBubble? = null
    /**
     * Set in showTips before showPopupWindows reads it.
     */
    private lateinit var arrowTipsBubbleAnchor: View

    init {
        inflate(context, R.layout.wm_popup_noisy, this)
        layoutParams =
            LayoutParams(DimenUtil.dp2px(14f), DimenUtil.dp2px(14f))
    }

    @VMProperty(name = 240400)
    fun onBindUiData(map: Variant.Map) {
        // Badge visibility and tips are handled separately, so tips can still show while the badge
        // is GONE.
        visibility = if (map.getBoolean("badge_hidden")) View.GONE else View.VISIBLE
        if (map.getBoolean("tips_hidden")) {
            hideTips()
        } else {
            showTips(map.getString("tips_text"))
        }
    }

    private fun showTips(tipsText: String?) {
        // Dismissing the old bubble through hideTips means replacing it is not reported to the
        // view model.
        hideTips()

        arrowTipsBubble = ArrowTipsBubble(context).apply {
            text = tipsText ?: ""
            onDismissListener = PopupWindow.OnDismissListener {
                if (!autoDismissed) {
                    // 非自动隐藏时通知 ViewModel
                    viewModel.handle(0)
                }
                // The reference is cleared and the flag reset so the next bubble starts from the
                // default state.
                dismiss()
                arrowTipsBubble = null
                autoDismissed = false
            }
        }

        // Example: when the hands-up count view is GONE or INVISIBLE, the bubble points at this
        // badge instead.
        arrowTipsBubbleAnchor = activity.findViewById<InMeetingHandsupCountView>(R.id.inMeetingHandsupCount).let { hd ->
            if (hd.visibility == VISIBLE) {
                hd
            } else {
                this
            }
        }
        showPopupWindows()
    }

    private fun hideTips() {
        // Set before dismissing so the dismiss listener sees a hide of our own and doesn't report
        // it back.
        autoDismissed = true
        arrowTipsBubble?.dismiss()
        arrowTipsBubble = null
        // A bubble that was never shown calls no dismiss listener, so the flag is cleared here too.
        autoDismissed = false
    }

    private fun showPopupWindows() {
        ImmersiveBarsLayout.runOnLeaveEnded(this) {
            // The safe call means a bubble removed by hideTips before this callback runs is never
            // shown.
            arrowTipsBubble?.show(activity, arrowTipsBubbleAnchor)
        }
    }
}
