/*
 * Maps route strings to targets for the member module. The member list route opens a fragment
 * inside the in-meeting activity, while the other three routes each open an activity from this
 * module.
 */
package com.tencent.wemeet.module.member.modules

import android.app.Activity
import com.tencent.wemeet.module.member.activity.HostKeyInputActivity
import com.tencent.wemeet.module.member.activity.SelectMembersActivity
import com.tencent.wemeet.module.member.activity.SelectedMembersActivity
import com.tencent.wemeet.module.member.view.UserListMeetingFragment
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

internal object MemberRouterMapping : RouterMapping() {

    /**
     * The in-meeting activity is looked up by name when this object initializes, so a missing
     * class throws ClassNotFoundException on first use; the cast to Class<Activity> is unchecked,
     * hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/inmeeting/member_list" to RouterFragmentTarget(
            Class.forName("com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity") as Class<Activity>,
            UserListMeetingFragment::class.java
        ),
        "wemeet://page/inmeeting/member/select_members" to RouterActivityTarget(SelectMembersActivity::class.java),
        "wemeet://page/inmeeting/member/expand_selected_members" to RouterActivityTarget(SelectedMembersActivity::class.java),
        "wemeet://page/inmeeting/member/host_key" to RouterActivityTarget(HostKeyInputActivity::class.java)
    )
}
