/*
 * Maps string layout ids, built with LayoutId.of, to this module's layout resources;
 * ScreenShareModuleConfig exposes the table as viewMapping.
 */
package com.tencent.wemeet.module.screenshare.modules

import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ScreenShareViewMapping : ViewMapping() {
    /**
     * Four ids are namespaced under screen_share and in_rooms_meeting is not;
     * wm_cooperation_icon_view is the layout that CooperationIconView binds through
     * WmCooperationIconViewBinding.
     */
    override val viewMapping: Map<LayoutId, Int> = mapOf(
                LayoutId.of("extension:screen_share.water_mark_schedule_setting") to R.layout.wm_water_mark_schedule_setting,
                LayoutId.of("extension:screen_share") to R.layout.wm_screen_share_view,
                LayoutId.of("extension:screen_share.participate_cooperation") to R.layout.wm_cooperation_icon_view,
                LayoutId.of("extension:screen_share.stop_member_share") to R.layout.wm_screen_share_stop_view,
                LayoutId.of("extension:in_rooms_meeting") to R.layout.wm_layout_in_rooms_meeting_view,
        )
}
