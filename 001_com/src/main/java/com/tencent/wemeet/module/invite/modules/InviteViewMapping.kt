/*
 * Links layout ids in the extension:invite namespace to this module's Android layout resources, so
 * other code can refer to these views by id.
 */
package com.tencent.wemeet.module.invite.modules

import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object InviteViewMapping : ViewMapping() {
    /**
     * Each key wraps an id string with LayoutId.of, and each value is an R.layout int. There is
     * one icon view, plus wework and internal variants for schedule settings and for meeting info.
     */
    override val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:invite") to R.layout.wm_invite_icon_view,
        LayoutId.of("extension:invite.setting_wework_schedule") to R.layout.wm_invite_setting_wework_schedule,
        LayoutId.of("extension:invite.setting_internal_schedule") to R.layout.wm_invite_setting_internal_schedule,
        LayoutId.of("extension:invite.setting_internal_meeting_info") to R.layout.wm_invite_internal_meeting_info,
        LayoutId.of("extension:invite.setting_wework_meeting_info") to R.layout.wm_invite_setting_wework_meeting_info,
    )
}
