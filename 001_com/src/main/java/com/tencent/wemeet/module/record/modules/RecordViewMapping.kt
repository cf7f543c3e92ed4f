/*
 * Maps extension layout ids to the layout resources of the record module.
 */
package com.tencent.wemeet.module.record.modules

import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object RecordViewMapping : ViewMapping() {
    /**
     * The two schedule-setting keys add a second argument naming the schedule-meeting
     * contribution. The toolbar record view and status bar keys use the extension id alone.
     */
    override val viewMapping = mapOf(
        LayoutId.of("extension:record.auto_record_schedule_setting", "contributes:app.schedule_meeting") to R.layout.wm_schedule_auto_record_setting_view,
        LayoutId.of("extension:record.cloud_record_schedule_setting", "contributes:app.schedule_meeting") to R.layout.wm_schedule_cloud_record_export_view,
        LayoutId.of("extension:record") to R.layout.wm_toolbar_record_view,
        LayoutId.of("extension:record.record_status") to R.layout.wm_record_status_bar
    )

}
