/*
 * Deep-link strings for record pages, two of which RecordRouterMapping repeats as literals.
 */
package com.tencent.wemeet.module.record.define

object RecordSchemeDefine {
    const val SCHEME_HISTORICAL_CLOUD_RECORD_LIST = "wemeet://page/history/cloud_record_list"
    const val SCHEME_CLOUD_RECORD_SETTING = "wemeet://page/cloud_record_setting"
    const val SCHEME_AUTO_RECORD_SETTING = "wemeet://page/premeeting/auto_record"
}
