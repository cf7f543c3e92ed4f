/*
 * Drives the fold and expand toggle of an expandable text row. As a click listener, it flips the
 * text container. As the container's state listener, it shows or hides the toggle and updates the
 * toggle's label. Both labels are fixed at construction, and the same holder receives every
 * visibility and label change.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.view.View
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ExpandableTextContainer
import com.tencent.wemeet.sdk.view.visible
import com.umeng.analytics.autotrack.ClickTracker

class ToggleListenerImpl(
    private val textContainer: ExpandableTextContainer,
    private val holder: HistoryMeetingInfoView.ViewHolderExpandList,
    private val view: HistoryMeetingInfoView,
    private val foldText: String,
    private val expandText: String
) : View.OnClickListener, ExpandableTextContainer.OnExpandStateChangedListener {

    override fun onClick(v: View) {
        // The container is toggled before the click is reported to the tracker, so the expand
        // state has already changed when the tracker records the click.
        textContainer.toggle()
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * The toggle is shown only when the text is expandable and view.visible holds.
     */
    override fun onExpandableChanged(isExpandable: Boolean) {
        // GONE is used rather than INVISIBLE, so a hidden toggle takes up no layout space.
        holder.binding.optionToggle.visibility = if (isExpandable && view.visible) View.VISIBLE else View.GONE
    }

    override fun onExpandStateChanged(isExpanded: Boolean) {
        // The holder receives both labels, the new expanded flag, and a reference to itself as an
        // argument.
        holder.updateToggleText(foldText, expandText, holder, isExpanded)
    }
}
