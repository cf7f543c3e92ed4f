/*
 * Maps deep-link strings to the activities of the record module, with each activity wrapped as an
 * activity target.
 */
package com.tencent.wemeet.module.record.modules

import com.tencent.wemeet.module.record.activity.cloudrecord.CloudRecordSettingActivity
import com.tencent.wemeet.module.record.activity.cloudrecord.CloudRecordShareSettingWebActivity
import com.tencent.wemeet.module.record.activity.cloudrecord.CloudRecordShareSheetActivity
import com.tencent.wemeet.module.record.activity.cloudrecord.HistoryCloudRecordActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object RecordRouterMapping : RouterMapping() {
    /**
     * Keys are literal strings. The history list and cloud-record setting keys equal constants in
     * RecordSchemeDefine, so a change to either must be made in both places. A scheme that is not
     * listed here has no target in this map.
     */
    override val SCHEME_MAP = mapOf(
        "wemeet://page/history/cloud_record_list" to RouterActivityTarget(HistoryCloudRecordActivity::class.java),
        "wemeet://page/cloud_record_share_setting" to RouterActivityTarget(CloudRecordShareSettingWebActivity::class.java),
        "wemeet://page/cloud_record_share_sheet" to RouterActivityTarget(CloudRecordShareSheetActivity::class.java),
        "wemeet://page/cloud_record_setting" to RouterActivityTarget(CloudRecordSettingActivity::class.java),
    )

}
