/*
 * Maps the layout key extension:breakout_room_icon to this module's icon-view layout, the only
 * entry in the map.
 */
package com.tencent.wemeet.module.breakoutroom.modules

import com.tencent.wemeet.module.breakoutroom.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object BreakoutRoomViewMapping : ViewMapping() {
    override val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:breakout_room_icon") to R.layout.wm_breakout_room_icon_view,
    )
}
