/*
 * Maps the vote list deep link to a web view activity. The activity class is looked up by its
 * fully qualified name when this object is first initialized.
 */
package com.tencent.wemeet.module.vote.modules

import android.app.Activity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object VoteRouterMapping : RouterMapping() {
    // The target activity is resolved by name at runtime
    @Suppress("UNCHECKED_CAST")
    override val SCHEME_MAP : Map<String, RouterTarget> =
        mapOf(
            "wemeet://page/vote_list" to RouterActivityTarget(Class.forName("com.tencent.wemeet.sdk.meeting.inmeeting.VoteWebViewActivity") as Class<Activity>),
        )
}
