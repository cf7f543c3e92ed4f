/*
 * A frame layout that shows exactly one member list. Each tab callback throws away the current
 * list and inflates the panelist or attendee layout in its place.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "member")
class WebinarListContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), WebinarUserListTabs.TabSelectListener {

    override fun selectPanelistTab() {
        // Clearing first keeps a single list child; selecting the same tab twice rebuilds that
        // list from scratch.
        removeAllViews()
        // Passing this as root attaches the inflated list as a child right away.
        FrameLayout.inflate(context, R.layout.wm_webinar_panelist_list, this)
    }

    override fun selectAttendeeTab() {
        removeAllViews()
        FrameLayout.inflate(context, R.layout.wm_webinar_attendee_list, this)
    }
}
