/*
 * Maps extension layout ids to this module's layouts: one for the home join-meeting entry and one
 * for the waiting room.
 */
package com.tencent.wemeet.module.joinmeeting.modules

import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object JoinMeetingViewMapping : ViewMapping() {
    /**
     * Because this is a getter, each read builds a new map.
     */
    override val viewMapping: Map<LayoutId, Int>
        get() = mapOf(
            LayoutId.of("extension:join_meeting") to R.layout.wm_home_navigation_join_meeting,
            LayoutId.of("extension:joinmeeting.waiting_room") to R.layout.wm_waiting_room_layout
        )
}
