/*
 * Maps wemeet page URIs to the screens of the invite module. Three URIs each open a standalone
 * activity. The meeting info URI instead hosts RichTextMeetingInfoFragment inside the in-meeting
 * activity class read from ModuleBase, so that page shows within the meeting screen rather than as
 * its own activity.
 */
package com.tencent.wemeet.module.invite.modules

import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.invite.activity.AfterScheduleShareActivity
import com.tencent.wemeet.module.invite.activity.MeetingSharingActivity
import com.tencent.wemeet.module.invite.activity.PSTNDialInviteActivity
import com.tencent.wemeet.module.invite.fragment.RichTextMeetingInfoFragment
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object InviteRouterMapping : RouterMapping() {
    /**
     * mapOf keeps only the last entry for a repeated key, so each URI here must be distinct to
     * keep its target.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/pstninvite" to RouterActivityTarget(PSTNDialInviteActivity::class.java),
        "wemeet://page/share/meeting" to RouterActivityTarget(MeetingSharingActivity::class.java),
        "wemeet://page/inmeeting/meetinginfo" to RouterFragmentTarget(
            ModuleBase.inMeetingActivityClass,
            RichTextMeetingInfoFragment::class.java
        ),
        "wemeet://page/share/after_schedule" to RouterActivityTarget(AfterScheduleShareActivity::class.java)
    )
}
