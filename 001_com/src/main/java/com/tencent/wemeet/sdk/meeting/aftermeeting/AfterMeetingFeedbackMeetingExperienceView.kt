/*
 * Shows a feedback page whose steps are bottom-sheet dialogs, each opened when the view model
 * pushes a property: an evaluation sheet with two toggle buttons, a question sheet with free text
 * and a tag list, and a submission-complete sheet. The ui data map pushed by
 * feedbackMeetingExperienceUiData is only stored, and inputDialog reads it once a tag list
 * arrives, so that map must arrive first for its hint, length limit and button text to reach the
 * question sheet. Opening a later step dismisses the sheets of the earlier steps. The close button
 * and the dismiss callback of every sheet send the same handler id to the view model, and
 * detaching the view dismisses any sheet still showing.
 */
package com.tencent.wemeet.sdk.meeting.aftermeeting

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class AfterMeetingFeedbackMeetingExperienceView(context: Context, attrs: AttributeSet) :
    LinearLayoutCompat(context, attrs), MVVMView<StatefulViewModel> {
    /**
     * Each field holds the open sheet of one step, so that a later step or detaching can dismiss
     * it.
     */
    private var stepUpDownDialog: AfterMeetingFeedbackMeetingGreatStepDialog? = null
    private var otherQuestionDialog: OtherQuestionDialog? = null
    private var submitCompleteDialog: AfterMeetingFeedbackMeetingSubmitCompleteDialog? = null
    /**
     * The last text and index reported by the question sheet's edit callback; each rebuilt
     * question sheet is constructed with them, so typed input survives a rebuild.
     */
    private var otherQuestion: String = ""
    private var index: Int = 0
    /**
     * Stays null until the ui data property arrives; while it is null, inputDialog skips the hint,
     * length limit, submit text and setUiData.
     */
    private var mUiData: Variant.Map? = null
    /**
     * Holds the latest tag list; while it is null, setTagList is not called on the question sheet.
     */
    private var mUiList: Variant.List? = null

    init {
        // Passing this view as the parent makes the inflated layout its child.
        inflate(context, R.layout.wm_fragment_feedback_meeting_experience, this)
    }

    @VMProperty(name = 797108)
    fun feedbackMeetingExperienceUiData(data: Variant.Map) {
        // Only stored here; it is applied when arrayTagListUi rebuilds the question sheet.
        mUiData = data.copy()
    }

    @VMProperty(name = 255661)
    fun onCloseCurrentPage() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onCloseCurrentPage", null, "unknown_file", "unknown_method", 0)
        // Finishes the whole host activity, not just one sheet.
        activity.finish()
    }

    @VMProperty(name = 204695)
    fun submittedUiData(data: Variant.Map) {
        submitCompleteDialog = AfterMeetingFeedbackMeetingSubmitCompleteDialog(context).apply {
            setSubmitCompleteTitle(data["FeedbackMeetingExperienceFeedbackSubmittedUiDataFields_kStringTitle"].asString())
            setSubmitCompleteContent(data["FeedbackMeetingExperienceFeedbackSubmittedUiDataFields_kStringContent"].asString())
            // The close button calls the view model directly, but the dismiss path first checks
            // isViewModelAttached.
            setCloseClickListener {
                viewModel.handle(732978)
                ClickTracker.trackViewOnClick(it)
            }
            setOnBottomSheetDialogDismiss(object : OnBottomSheetDialogDismiss {
                override fun onDismissInvoked() {
                    if (isViewModelAttached) {
                        viewModel.handle(732978)
                    }
                }

                override fun onBackPressed() {

                }
            })
            show()
        }
        // The completion sheet is shown before the evaluation and question sheets are dismissed,
        // so it is the only step left open.
        dismissStepUpDownDialog()
        dismissOtherQuestionDialog()
    }

    @VMProperty(name = 664103)
    fun evaluationUiData(data: Variant.Map) {
        // Dismissing first makes a repeated evaluation push replace the open sheet instead of
        // stacking a second one.
        dismissStepUpDownDialog()
        stepUpDownDialog = AfterMeetingFeedbackMeetingGreatStepDialog(context).apply {
            setCloseClickListener {
                viewModel.handle(732978)
                ClickTracker.trackViewOnClick(it)
            }
            setTitle(data["FeedbackMeetingExperienceEvaluationUiDataFields_kStringTitle"].asString())
            setGreatClickListener {
                // The selected state is flipped on the view itself before the view model is told;
                // the great and step buttons keep their states independently.
                it.isSelected = !it.isSelected
                viewModel.handle(850846)
                ClickTracker.trackViewOnClick(it)
            }
            setStepClickListener {
                it.isSelected = !it.isSelected
                viewModel.handle(817430)
                ClickTracker.trackViewOnClick(it)
            }
            setOnBottomSheetDialogDismiss(object : OnBottomSheetDialogDismiss {
                override fun onDismissInvoked() {
                    if (isViewModelAttached) {
                        viewModel.handle(732978)
                    }
                }

                override fun onBackPressed() {

                }
            })
            show()
        }
    }

    @VMProperty(name = 869262)
    fun arrayTagListUi(data: Variant.List) {
        mUiList = data.copy()
        // Every tag list push rebuilds the question sheet, so both the new list and the stored ui
        // data are applied again.
        inputDialog()
    }

    private fun inputDialog() {
        dismissOtherQuestionDialog()
        otherQuestionDialog = OtherQuestionDialog(context, otherQuestion, index).apply {
            mUiData?.let {
                setEditHint(it["FeedbackMeetingExperienceFeedbackMeetingExperienceUiDataFields_kStringEditContentHintText"].asString())
                setEditLengthMax(it["FeedbackMeetingExperienceFeedbackMeetingExperienceUiDataFields_kIntegerOtherQuestionLengthLimit"].asInt())
                setSubmitButtonText(it["FeedbackMeetingExperienceFeedbackMeetingExperienceUiDataFields_kStringSubmitButtonText"].asString())
                setUiData(it)
            }
            mUiList?.let { setTagList(it) }
            // Tapping outside the sheet cancels it, which reaches the dismiss callback below.
            setCanceledOnTouchOutside(true)
            setOnBottomSheetDialogDismiss(object : OnBottomSheetDialogDismiss {
                override fun onDismissInvoked() {
                    if (isViewModelAttached) {
                        viewModel.handle(732978)
                    }
                }

                override fun onBackPressed() {
                }

            })
            setListener(object : OtherQuestionDialog.OnListener {
                override fun onEditTextChange(msg: String, index: Int) {
                    viewModel.handle(
                        571670,
                        Variant.ofString(msg)
                    )
                    // The names are qualified because the callback's own index parameter shadows
                    // the field.
                    this@AfterMeetingFeedbackMeetingExperienceView.otherQuestion = msg
                    this@AfterMeetingFeedbackMeetingExperienceView.index = index
                }

                override fun onCloseButtonClick() {
                    viewModel.handle(732978)
                }

                override fun onSubmitButtonClick() {
                    viewModel.handle(732945)
                }

                override fun onSelectItem(id: String, isSelected: Boolean) {
                    // Sends the tag id together with its new selection state as one map.
                    viewModel.handle(
                        1098819,
                        Variant.ofMap(
                            "FeedbackMeetingExperienceClickTagListItemFields_kStringId" to id,
                            "FeedbackMeetingExperienceClickTagListItemFields_kBooleanIsSelected" to isSelected
                        )
                    )
                }
            })
            show()
        }
        // Runs after the question sheet is shown, so that sheet replaces any evaluation sheet
        // still open.
        dismissStepUpDownDialog()
    }

    /**
     * A dialog is dismissed and its field cleared only if it is showing. A dialog that is not
     * showing stays referenced.
     */
    private fun dismissStepUpDownDialog() {
        if (stepUpDownDialog?.isShowing == true) {
            stepUpDownDialog?.dismiss()
            stepUpDownDialog = null
        }
    }

    private fun dismissOtherQuestionDialog() {
        if (otherQuestionDialog?.isShowing == true) {
            otherQuestionDialog?.dismiss()
            otherQuestionDialog = null
        }
    }

    private fun dismissSubmitCompleteDialog() {
        if (submitCompleteDialog?.isShowing == true) {
            submitCompleteDialog?.dismiss()
            submitCompleteDialog = null
        }
    }

    /**
     * Closes every step's sheet before the view leaves the window, so no sheet stays open after
     * the page is gone.
     */
    override fun onDetachedFromWindow() {
        dismissStepUpDownDialog()
        dismissOtherQuestionDialog()
        dismissSubmitCompleteDialog()
        super.onDetachedFromWindow()
    }

    override val viewModelType: Int get() = 223
}
