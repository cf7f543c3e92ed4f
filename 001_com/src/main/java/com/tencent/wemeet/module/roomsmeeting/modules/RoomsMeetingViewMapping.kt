/*
 * Maps this module's extension layout id to its home navigation layout resource.
 */
package com.tencent.wemeet.module.roomsmeeting.modules

import com.tencent.wemeet.module.roomsmeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object RoomsMeetingViewMapping : ViewMapping() {

    private const val HomeNavigationPrefix = "contributes:app.home_navigation_"
    /**
     * Keys are LayoutId values built from strings.
     */
    override val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:rooms_meeting") to R.layout.wm_home_navigation_room_meeting,
    )
}
