/*
 * Ties vote layout identifiers to the vote module's layout resources. The schedule and
 * meeting-info entries are keyed by an extension id plus a contributes id, while the toolbar entry
 * uses only its extension id.
 */
package com.tencent.wemeet.module.vote.modules

import com.tencent.wemeet.module.vote.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object VoteViewMapping : ViewMapping() {
    override val viewMapping = mapOf(
        LayoutId.of("extension:vote.schedule_setting", "contributes:app.schedule_meeting") to R.layout.wm_vote_schedule_meeting_view,
        LayoutId.of("extension:vote.meeting_info", "contributes:app.meeting_info") to R.layout.wm_vote_meeting_info_view,
        LayoutId.of("extension:vote.toolbar") to R.layout.wm_vote_toolbar_item_view,
    )
}
