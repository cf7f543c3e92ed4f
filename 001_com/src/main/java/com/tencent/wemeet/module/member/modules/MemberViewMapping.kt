/*
 * Maps extension layout ids to this module's layout resources: the toolbar member view and two
 * host-key views, one for schedule settings and one for meeting info.
 */
package com.tencent.wemeet.module.member.modules

import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object MemberViewMapping : ViewMapping() {
    override val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:member") to R.layout.wm_toolbar_member_view,
        LayoutId.of("extension:member.host_key_schedule_setting") to R.layout.wm_host_key_schedule_setting_view,
        LayoutId.of("extension:member.host_key_meeting_info") to R.layout.wm_host_key_meeting_info_view
    )
}
