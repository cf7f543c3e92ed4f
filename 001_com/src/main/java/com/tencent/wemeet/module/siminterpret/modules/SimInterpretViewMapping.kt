/*
 * Binds extension layout ids to this module's layouts. They are the in-meeting toolbar entry, the
 * speak mode switch and the in-progress info view. Each key is built from its string by
 * LayoutId.of.
 */
package com.tencent.wemeet.module.siminterpret.modules

import com.tencent.wemeet.module.siminterpret.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object SimInterpretViewMapping : ViewMapping() {
    override val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:sim_interpret") to R.layout.wm_toolbar_sim_interpret_icon,//会中底部入口
        LayoutId.of("extension:sim_interpret.speak_switch") to R.layout.wm_sim_interpret_speak_switch_view,//WeMeet Speak发言模式切换
        LayoutId.of("extension:siminterpret.meeting_info") to R.layout.wm_layout_simultaneous_meeting_info_view,//正在进行的提示语
    )
}
