/*
 * A bottom-sheet dialog for entering a free-text "other question" and toggling tag items,
 * reporting each edit, tag toggle, submit and close to an OnListener set by the caller. The sheet
 * switches between an expanded edit mode and a collapsed preview mode in response to soft-keyboard
 * height changes reported through OnKeyboardHeightObserver. The observer is registered on the
 * hosting BaseActivity while the dialog is attached to a window and removed when it is detached.
 * Hides, cancels and back presses are forwarded to a separate OnBottomSheetDialogDismiss callback.
 * Callers pass UI strings through setUiData and tags through setTagList.
 */
package com.tencent.wemeet.sdk.meeting.aftermeeting

import android.content.Context
import android.content.res.Configuration
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.databinding.WmDialogFeedbackMeetingExperienceOtherQuestionViewBinding
import com.tencent.wemeet.sdk.databinding.WmItemFeedbackMeetingExperienceQuestionSelectBinding
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.OnKeyboardHeightObserver
import com.tencent.wemeet.sdk.util.addSoftInputKeyboardHeightListener
import com.tencent.wemeet.sdk.util.removeSoftInputKeyboardHeightListener
import com.tencent.wemeet.sdk.util.startOnInputKeyboardHeightListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.MaxCharLengthInputFilter
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible
import com.umeng.analytics.autotrack.ClickTracker

internal class OtherQuestionDialog(ctx: Context, msg: String, index: Int) :
    BottomSheetDialog(ctx, R.style.WMGoogleBottomSheetStyle), OnKeyboardHeightObserver {

    /**
     * Each row is bound by TagViewHolder, and tapping a row calls select to toggle it.
     */
    private val tagAdapter: BindableAdapter<TagItem> =
        BindableAdapter({ itemView -> TagViewHolder(itemView) }, R.layout.wm_item_feedback_meeting_experience_question_select)

    private var onListener: OnListener? = null

    /**
     * Stays null when the context does not resolve to a BaseActivity, and then no keyboard-height
     * listening takes place.
     */
    private var mActivity: BaseActivity? = null
    /**
     * Last keyboard height seen in portrait, used to ignore repeated reports of the same height.
     */
    private var mKeyBoardHeight = 0
    /**
     * Kept from setUiData so that onKeyboardHeightChanged can switch hints later; while it is
     * null, the hints stay unchanged.
     */
    private var mUiData: Variant.Map? = null

    private var onBottomSheetDialogDismiss: OnBottomSheetDialogDismiss? = null

    private val binding: WmDialogFeedbackMeetingExperienceOtherQuestionViewBinding

    init {
        val activity = ctx.asActivity()
        if (activity is BaseActivity) {
            mActivity = activity
        }
        // The content view must be set before findViewById, otherwise llTag is not found and the
        // !! throws.
        setContentView(R.layout.wm_dialog_feedback_meeting_experience_other_question_view)
        val llTag = findViewById<LinearLayoutCompat>(R.id.llTag)!!
        binding =
            WmDialogFeedbackMeetingExperienceOtherQuestionViewBinding.bind(llTag)
        setDialogWindow()
        // The bottom-sheet view only exists once the dialog is shown, so the callback is attached
        // in the show listener.
        setOnShowListener {
            BottomSheetBehavior.from(
                (it as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            ).setBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        onBottomSheetDialogDismiss?.onDismissInvoked()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }
        setOnCancelListener {
            onBottomSheetDialogDismiss?.onDismissInvoked()
        }
        // While a finger is down, the parent is asked not to intercept touches, so drags scroll
        // the text field instead of the sheet. The request is released on ACTION_UP, and returning
        // false lets the EditText still handle the event.
        binding.etQuestion.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK removes the pointer-index bits, so the comparison holds for any pointer.
            if (motionEvent.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        initView(msg, index)
    }

    /**
     * Starts in edit mode, with tags and the preview hidden and the EditText shown with msg.
     */
    private fun initView(msg: String, index: Int) {
        binding.run {
            rvTagList.gone()
            etQuestion.setText(msg)
            // The cursor is placed at index only when it is positive, so 0 or a negative value
            // leaves the default selection.
            if (index > 0) {
                etQuestion.setSelection(index)
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "msg:$msg index:$index", null, "unknown_file", "unknown_method", 0)

            etQuestion.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable) {
                    super.afterTextChanged(editable)
                    // Each change reports the full text and the cursor position, then mirrors the
                    // text into tvQuestion so the collapsed preview matches.
                    onListener?.onEditTextChange(editable.toString(), etQuestion.selectionStart)
                    tvQuestion.text = editable.toString()
                }
            })
            ibSubmit.setOnClickListener {
                onListener?.onSubmitButtonClick()
                dismiss()
                ClickTracker.trackViewOnClick(it)
            }
            vLayoutFeedbackMeetingExperienceTitleView.closeBtn.expandTouchArea()
            vLayoutFeedbackMeetingExperienceTitleView.closeBtn.setOnClickListener {
                onListener?.onCloseButtonClick()
                dismiss()
                ClickTracker.trackViewOnClick(it)
            }
            rvTagList.layoutManager = GridLayoutManager(rvTagList.context, 2)
            rvTagList.adapter = tagAdapter
            etQuestion.visible = true
            tvQuestion.gone()
            // Posted to the view's message queue, so keyboard height listening starts after
            // construction rather than during it.
            etQuestion.post {
                mActivity?.startOnInputKeyboardHeightListener()
            }
            tvQuestion.setOnClickListener {
                // toggleSoftInput switches the keyboard's state, and the resulting height change
                // expands the sheet back into edit mode.
                showSoftInput(context)
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mActivity?.addSoftInputKeyboardHeightListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mActivity?.removeSoftInputKeyboardHeightListener()
    }

    /**
     * Only portrait reports are handled. Landscape reports do not change the layout or
     * mKeyBoardHeight.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        val lineCount: Int = binding.etQuestion.lineCount
        //竖屏
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // If height 300 is reported twice, the second report returns here without touching the
            // layout.
            if (mKeyBoardHeight == height) {
                return
            }
            mKeyBoardHeight = height
            //没弹起
            if (height <= 0) {
                binding.run {
                    rvTagList.visible = true
                    // The minimum height is restored only for single-line text, so longer text
                    // keeps its current height.
                    if (lineCount == 1) {
                        etQuestion.layoutParams.height =
                            DimenUtil.dp2px(R.dimen.wm_feedback_meeting_experience_et_question_min_height)
                    }
                    tvQuestion.visible = true
                    etQuestion.gone()
                    mUiData?.let {
                        binding.etQuestion.hint =
                            it["FeedbackMeetingExperienceFeedbackMeetingExperienceUiDataFields_kStringEditContentHintText"].asString()
                    }
                }
            } else {
                // The keyboard is up: the text field gets its maximum height and focus, and the
                // tags and preview are hidden.
                binding.run {
                    etQuestion.layoutParams.height =
                        DimenUtil.dp2px(R.dimen.wm_feedback_meeting_experience_et_question_max_height)
                    rvTagList.gone()
                    tvQuestion.gone()
                    etQuestion.visible = true
                    etQuestion.requestFocus()
                    mUiData?.let {
                        binding.etQuestion.hint =
                            it["FeedbackMeetingExperienceFeedbackMeetingExperienceUiDataFields_kStringOtherQuestionPlaceholder"].asString()
                    }
                }
            }
        }
    }

    /**
     * Returns this so that it can be chained with setOnBottomSheetDialogDismiss.
     */
    fun setListener(onListener: OnListener): OtherQuestionDialog {
        this.onListener = onListener
        return this
    }

    fun setOnBottomSheetDialogDismiss(listener: OnBottomSheetDialogDismiss): OtherQuestionDialog {
        this.onBottomSheetDialogDismiss = listener
        return this
    }


    fun setEditLengthMax(lengthMax: Int) {
        // The filter receives twice the given value, so a lengthMax of 100 gives 200.
        MaxCharLengthInputFilter(lengthMax * 2).addTo(binding.etQuestion)
    }

    fun setEditHint(msg: String) {
        binding.etQuestion.hint = msg
    }

    fun setSubmitButtonText(msg: String) {
        binding.ibSubmit.text = msg
    }

    fun showSoftInput(mContext: Context) {
        (mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            0, InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
    /**
     * Runs the default back handling first, then notifies the dismiss callback.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onBottomSheetDialogDismiss?.onBackPressed()
    }

    override fun dismiss() {
        // The keyboard is hidden through the focused view's window token before the dialog goes
        // away, and only when that view is a TextView.
        currentFocus?.let { v ->
            if (v is TextView) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        super.dismiss()

    }

    override fun show() {
        super.show()
        // Back can cancel the dialog, but touches outside it cannot.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        // Turning off hideable after showing means the sheet cannot be dragged away, so it closes
        // through the buttons, back or dismiss.
        BottomSheetBehavior.from(
            findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        ).isHideable = false
    }


    /**
     * Each entry must be a map whose "message" and "id" become a TagItem's title and id. The new
     * list replaces the old one, and any earlier selections are lost.
     */
    fun setTagList(data: Variant.List) {
        binding.rvTagList.visible = true
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data：$data", null, "unknown_file", "unknown_method", 0)
        val data = data.mapIndexed { index, item ->
            TagItem(item.asMap()["message"].asString(), item.asMap()["id"].asString())
        }
        tagAdapter.notifyDataSetChanged(data)
    }

    /**
     * Sets the title and the preview hint right away, and keeps the map for the hint swaps in
     * onKeyboardHeightChanged.
     */
    fun setUiData(data: Variant.Map) {
        mUiData = data.also {
            binding.run {
                vLayoutFeedbackMeetingExperienceTitleView.title.text =
                    it["FeedbackMeetingExperienceFeedbackMeetingExperienceUiDataFields_kStringTitle"].asString()
                tvQuestion.hint =
                    it["FeedbackMeetingExperienceFeedbackMeetingExperienceUiDataFields_kStringEditContentHintText"].asString()
            }
        }
    }

    /**
     * Flips the selection, redraws the whole list, and reports the tag's id with its new state.
     */
    private fun select(item: TagItem) {
        item.isSelected = !item.isSelected
        tagAdapter.notifyDataSetChanged()
        onListener?.onSelectItem(item.id, item.isSelected)
    }


    /**
     * The dialog calls these for text edits, submit, close and tag toggles. Submit and close also
     * dismiss the dialog after the call.
     */
    interface OnListener {
        fun onEditTextChange(msg: String, index: Int)
        fun onSubmitButtonClick()
        fun onCloseButtonClick()
        fun onSelectItem(id: String, isSelected: Boolean)
    }


    /**
     * id and isSelected are mutable, and select changes isSelected in place.
     */
    data class TagItem(val title: String, var id: String = "0", var isSelected: Boolean = false)

    private inner class TagViewHolder(itemView: View) : BindableViewHolder<TagItem>(itemView) {
        val binding = WmItemFeedbackMeetingExperienceQuestionSelectBinding.bind(itemView)
        /**
         * The selection state drives the view's selected flag, the title colour, and whether
         * triangleCircle is shown.
         */
        override fun onBind(pos: Int, item: TagItem) {
            itemView.run {
                itemView.isSelected = item.isSelected
                binding.title.text = item.title
                binding.title.setTextColor(
                    getColor(if (itemView.isSelected) R.color.wm_schedule_meeting_type_selected else R.color.wm_schedule_meeting_type_title_normal)
                )
                binding.triangleCircle.visibility =
                    if (itemView.isSelected) View.VISIBLE else View.GONE
            }

        }

        /**
         * Runs the base tap handling, then toggles the tapped item through the dialog's select.
         */
        override fun onSingleTap(pos: Int, item: TagItem) {
            super.onSingleTap(pos, item)
            select(item)

        }

    }

}
