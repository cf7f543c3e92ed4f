/*
 * Shows a bottom-sheet dialog that confirms a submitted feedback, with a title, a message and a
 * close button. The layout is bound once at construction, so the text setters and the close
 * listener can be called before or after show. Swiping the sheet down cancels the dialog, and the
 * cancel listener passes that on to the optional OnBottomSheetDialogDismiss. The back key instead
 * dismisses the dialog and calls that listener's onBackPressed.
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
import com.tencent.wemeet.sdk.databinding.WmLayoutFeedbackMeetingExperienceSubmitCompleteViewBinding

class AfterMeetingFeedbackMeetingSubmitCompleteDialog(ctx: Context): BottomSheetDialog(ctx, R.style.WMGoogleBottomSheetStyle) {

    /**
     * Stays null until setOnBottomSheetDialogDismiss is called; every use goes through a safe
     * call, so with no listener set nothing is notified.
     */
    internal var onListener: OnBottomSheetDialogDismiss? = null
    private val binding: WmLayoutFeedbackMeetingExperienceSubmitCompleteViewBinding

    init {
        setContentView(R.layout.wm_layout_feedback_meeting_experience_submit_complete_view)
        // The binding wraps the llContent view of the layout just set; the !! throws if that view
        // is absent.
        binding = WmLayoutFeedbackMeetingExperienceSubmitCompleteViewBinding.bind(
            findViewById<LinearLayoutCompat>(R.id.llContent)!!
        )
        setDialogWindow()
        setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A swipe-down reaches STATE_HIDDEN; cancelling here closes the dialog and
                    // sends the notification through the cancel listener.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        cancel()
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        // Fires only on cancel, such as the swipe-down hide above, and not on a plain dismiss().
        setOnCancelListener {
            onListener?.onDismissInvoked()
        }
    }

    fun setOnBottomSheetDialogDismiss(listener: OnBottomSheetDialogDismiss): AfterMeetingFeedbackMeetingSubmitCompleteDialog {
        this.onListener = listener

        return this
    }

    fun setSubmitCompleteTitle(msg: String) {
        binding.tvSubmitTitle.text = msg
    }

    fun setSubmitCompleteContent(msg: String) {
        binding.tvSubmitContent.text = msg
    }

    fun setCloseClickListener(l: View.OnClickListener) {
        binding.submitCompleteCloseBtn.apply {
            expandTouchArea()
            setOnThrottleClickListener(
                l,
                DOUBLE_CLICK
            )
        }
    }

    /**
     * Dismisses first, notifies the listener, and only then lets the base dialog handle the back
     * key.
     */
    override fun onBackPressed() {
        dismiss()
        onListener?.onBackPressed()
        super.onBackPressed()
    }

    companion object {
        private const val DOUBLE_CLICK = 1000
    }
}
