/*
 * A frame layout that hosts the host control buttons and follows the member list tabs. As a
 * TabSelectListener, each tab callback passes a numeric control target to the button container, so
 * the buttons follow the selected tab.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.module.member.databinding.WmWebinarControlContainerBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "member")
class WebinarControlContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), WebinarUserListTabs.TabSelectListener {

    /**
     * Inflated in the property initializer, so the button container exists before any tab callback
     * can reach it; the two-argument inflate attaches the layout directly under this frame.
     */
    val binding = WmWebinarControlContainerBinding.inflate(LayoutInflater.from(context), this)

    // Control target 0 is the panelist tab
    override fun selectPanelistTab() {
        binding.hostControlBtnContainer.setControlTarget(0)
    }

    // Control target 1 is the attendee tab
    override fun selectAttendeeTab() {
        binding.hostControlBtnContainer.setControlTarget(1)
    }
}
