/*
 * Keeps a corner button's visibility and checked state in step with two inputs: a map pushed by
 * the view model and first-page visibility pushed by the caller. Both visibility inputs feed
 * updateVisibleState, which writes to the bound entry. Clicks are forwarded to the view model and
 * then to the click tracker. Flag changes that arrive before bindButtonEntry are stored, and the
 * entry only receives visibility on a later change.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "video")
class LockButton @JvmOverloads constructor(context: Context, attrs: AttributeSet, style: Int = 0) :
    View(context, attrs, style), MVVMView<StatefulViewModel>, InMeetingCornerButtonProvider, View.OnClickListener {
    override val viewModelType: Int get() = 16

    /**
     * Starts false, so the combined visibility stays false until both flags have turned true.
     */
    private var isVmVisible: Boolean = false
    private var isFirstPageVisible: Boolean =
        false

    /**
     * Null until bindButtonEntry runs; each write to it is a safe call, so earlier updates reach
     * no entry.
     */
    private var buttonEntry: InMeetingCornerButtonProvider.Entry? = null

    init {
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        viewModel.handle(10)
        ClickTracker.trackViewOnClick(v)
    }

    override fun bindButtonEntry(entry: InMeetingCornerButtonProvider.Entry) {
        entry.setIcon(R.drawable.wm_video_btn_rotate_lock)
        buttonEntry = entry
    }

    private fun updateVisibleState() {
        // For example, view model true and first page false gives false.
        val newVisible = isVmVisible && isFirstPageVisible
        buttonEntry?.setVisible(newVisible)
    }

    @VMProperty(name = 370011)
    fun onButtonInfoChanged(param: Variant.Map) {
        val newVisible = param.getBoolean("visible")
        // Only a real change triggers an update, so repeated identical maps don't re-set the
        // entry.
        if (isVmVisible != newVisible) {
            isVmVisible = newVisible
            updateVisibleState()
        }

        // Checked is the inverse of locked and is written on every map, unlike visibility.
        buttonEntry?.setChecked(!param.getBoolean("locked"))
    }

    fun onFirstPageVisibleChanged(visible: Boolean) {
        if (isFirstPageVisible != visible) {
            isFirstPageVisible = visible
            updateVisibleState()
        }
    }
}
