/*
 * A titled option row with a count label and a toggle button that expands or folds a linked
 * ExpandableTextContainer. bind wires them both ways: toggle clicks call the container's toggle,
 * and the container's callbacks drive the toggle's visibility and label. bind then syncs the
 * toggle once with the container's current state, so the row is right before any callback fires.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.databinding.WmMeetingInfoInviteOptionViewToggleBinding
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class MeetingInfoInviteOptionViewToggle @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(ctx, attrs, style) {

    private val binding: WmMeetingInfoInviteOptionViewToggleBinding

    init {
        // The two-argument inflate adds the inflated layout to this view as its parent.
        binding = WmMeetingInfoInviteOptionViewToggleBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setTitle(title: CharSequence?) {
        binding.optionTitle.text = title
    }

    fun setCountText(text: CharSequence?) {
        binding.optionCountText.text = text
    }

    fun setToggleVisible(visible: Boolean) {
        binding.optionToggle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setToggleText(text: CharSequence?) {
        binding.optionToggle.text = text
    }

    fun setToggleClickListener(l: OnClickListener) {
        binding.optionToggle.setOnClickListener(l)
    }

    fun bind(textContainer: ExpandableTextContainer, expandText: String, foldText: String, onExpand: (() -> Unit)? = null) {
        // A single object serves as both click listener and state listener, sharing the captured
        // texts and callback.
        val listener = object : OnClickListener, ExpandableTextContainer.OnExpandStateChangedListener {
            override fun onClick(v: View) {
                textContainer.toggle()
            }

            // The toggle is hidden whenever the container reports that its content cannot expand.
            override fun onExpandableChanged(isExpandable: Boolean) {
                setToggleVisible(isExpandable)
            }

            override fun onExpandStateChanged(isExpanded: Boolean) {
                updateToggleText(expandText,foldText,isExpanded)
                // Logging and onExpand run only on the change to expanded, never on folding.
                if (isExpanded) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "MeetingInfo_kActionClickInviteListUnfold", null,
                        "unknown_file", "unknown_method", 0
                    )
                    onExpand?.invoke()
                }
            }
        }
        // Assigning the property replaces any listener the container held before.
        textContainer.onExpandStateChangedListener = listener

        setToggleClickListener(listener)

        // Initial sync, since the callbacks fire only on later changes.
        updateToggleText(expandText,foldText,textContainer.isExpanded)
        setToggleVisible(textContainer.isExpandable)
    }

    // 展开时显示收起文案，收起时显示展开文案
    private fun updateToggleText(expendText:String,foldText: String,isExpand:Boolean){
        setToggleText(if (isExpand) foldText else expendText)
    }
}
