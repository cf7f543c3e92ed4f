/*
 * Maps scheme URIs to router targets; the one entry opens the settings activity.
 */
package com.tencent.wemeet.module.quickmeeting.modules

import com.tencent.wemeet.module.quickmeeting.activity.QuickMeetingSettingActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

internal object QuickMeetingRouterMapping : RouterMapping() {
    /**
     * A route with this exact URI string launches QuickMeetingSettingActivity through an activity
     * target.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/quick_meeting_setting" to RouterActivityTarget(QuickMeetingSettingActivity::class.java)
    )
}
