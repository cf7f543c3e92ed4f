/*
 * Tells the modular view framework which layout resource to inflate for each extension point,
 * keyed by LayoutId. The three schedule-meeting entries pair their settings key with the schedule
 * meeting contribution key, while the toolbar container and the global watermark use one key each.
 * mapOf keeps only the last value for a repeated key, so every key must stay distinct.
 */
package com.tencent.wemeet.module.settings.modules

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object SettingViewMapping: ViewMapping() {
    override val viewMapping: Map<LayoutId, Int> = mapOf(
        // 会议定时设置
        LayoutId.of("extension:settings.meeting_setting_schedule_setting", "contributes:app.schedule_meeting") to R.layout.wm_meeting_setting_schedule_setting,

        // 等候室设置
        LayoutId.of("extension:settings.waiting_room_schedule_setting", "contributes:app.schedule_meeting") to R.layout.wm_waiting_room_schedule_setting,

        // 使用问卷
        LayoutId.of("extension:settings.questionnaire_schedule_setting", "contributes:app.schedule_meeting") to R.layout.wm_questionnire_scheudle_setting,

        // 设置 toolbar 容器
        LayoutId.of("extension:settings") to R.layout.wm_settings_toolbar_settings_view,

        // 全局会中水印
        LayoutId.of("extension:setting.inmeeting_global_watermark") to R.layout.wm_shared_inmeeting_global_water_mark_view,
    )
}
