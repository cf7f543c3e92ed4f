/*
 * Binds three extension layout ids to this module's layout resources. A lookup of one of these ids
 * returns the matching layout, used for the tool-box icon, the in-meeting switch button and the
 * third-party app view.
 */
package com.tencent.wemeet.module.appbox.modules

import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object AppBoxViewMapping : ViewMapping() {
    override val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:tool_box_app.web_app_icon") to R.layout.wm_tool_box_app_web_app_view,
        LayoutId.of("extension:inmeeting.floating_switch_to_toolbox_app") to R.layout.wm_tool_box_app_switch_to_toolbox_btn,
        LayoutId.of("extension:appbox.third_part_app") to R.layout.wm_web_third_app_inmeeting_view,
    )

}
