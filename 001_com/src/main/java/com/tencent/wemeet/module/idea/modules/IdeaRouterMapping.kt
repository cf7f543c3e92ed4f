/*
 * Routes the meeting idea page scheme to MeetingIdeaActivity. This is the only entry, so this
 * mapping gives no target for any other scheme.
 */
package com.tencent.wemeet.module.idea.modules

import com.tencent.wemeet.module.idea.activity.MeetingIdeaActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object IdeaRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/meeting_idea" to RouterActivityTarget(MeetingIdeaActivity::class.java),
    )
}
