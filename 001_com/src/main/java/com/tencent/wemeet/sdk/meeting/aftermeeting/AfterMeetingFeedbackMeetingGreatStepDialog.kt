/*
 * Shows a bottom-sheet rating dialog with a title, a close button and two buttons. The caller
 * supplies the click handlers, and the dialog wraps each one with a throttle of DOUBLE_CLICK.
 * Cancelling the sheet, by dragging it fully down or through any other cancel path, reaches the
 * single cancel listener, which forwards to onDismissInvoked of the registered
 * OnBottomSheetDialogDismiss. A back press calls that listener's onBackPressed. A cancel that
 * happens before setOnBottomSheetDialogDismiss is called reports nothing.
 */
package com.tencent.wemeet.sdk.meeting.aftermeeting

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.databinding.WmLayoutFeedbackMeetingExperienceGreatStepViewBinding

class AfterMeetingFeedbackMeetingGreatStepDialog(ctx: Context) :
    BottomSheetDialog(ctx, R.style.WMGoogleBottomSheetStyle) {
    companion object {
        /**
         * This throttle interval is passed to setOnThrottleClickListener for the close, great and
         * step buttons alike.
         */
        private const val DOUBLE_CLICK = 1000
    }

    /**
     * Null until setOnBottomSheetDialogDismiss is called; both the cancel listener and
     * onBackPressed skip it while it is null.
     */
    internal var onListener: OnBottomSheetDialogDismiss? = null
    private val binding: WmLayoutFeedbackMeetingExperienceGreatStepViewBinding

    init {
        setContentView(R.layout.wm_layout_feedback_meeting_experience_great_step_view)
        // the layout must be set before the binding can find its root view
        binding =
            WmLayoutFeedbackMeetingExperienceGreatStepViewBinding.bind(
                findViewById<LinearLayoutCompat>(
                    R.id.llGreatOrStepOn
                )!!
            )
        setDialogWindow()
        // The drag callback is attached when the dialog is shown, after the sheet's container
        // exists. If the container is not found, the callback is never attached.
        setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let {
                    // Dragging the sheet fully down hides it; this callback then cancels the
                    // dialog, which reports the dismissal through the cancel listener.
                    BottomSheetBehavior.from(it)
                        .setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                    cancel()
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                        })
                }
        }
        // Covers tapping outside the sheet, the hidden-state callback and other cancels.
        setOnCancelListener {
            onListener?.apply {
                onDismissInvoked()
            }
        }
    }

    /**
     * Returns the dialog itself so callers can chain it with other setup calls.
     */
    fun setOnBottomSheetDialogDismiss(listener: OnBottomSheetDialogDismiss): AfterMeetingFeedbackMeetingGreatStepDialog {
        onListener = listener
        return this
    }

    fun setCloseClickListener(l: View.OnClickListener) {
        with(binding.clTitle.closeBtn) {
            // Expands the close button's touch area before attaching the throttled handler, so
            // near-misses still count as clicks.
            expandTouchArea()
            setOnThrottleClickListener(l, DOUBLE_CLICK)
        }
    }

    fun setTitle(msg: String) {
        binding.clTitle.title.text = msg
    }

    fun setGreatClickListener(l: View.OnClickListener) {
        binding.evaluationUiDataGreat.setOnThrottleClickListener(l, DOUBLE_CLICK)
    }

    fun setStepClickListener(l: View.OnClickListener) {
        binding.evaluationUiDataStepOn.setOnThrottleClickListener(l, DOUBLE_CLICK)
    }

    /**
     * Dismisses the sheet, tells the listener about the back press, and only then passes the press
     * on to the base dialog.
     */
    override fun onBackPressed() {
        dismiss()
        onListener?.onBackPressed()
        super.onBackPressed()
    }
}
