package com.tencent.wemeet.sdk.appcommon.define

/**
 * Periodic meeting URIs. The custom repeat and until pages are separate siblings, not nested under
 * the recurring setting path.
 */
object PeriodMeetingSchemeDefine {
    /**
     * 历史周期会议列表
     */
    const val SCHEME_PERIOD_MEETING_LIST = "wemeet://page/period_meeting_list"

    /**
     * 周期会议重复频率设置页
     */
    const val SCHEME_PERIOD_MEETING_RECURRING_SETTING = "wemeet://page/period_meeting_recurring_setting"

    /**
     * 周期会议自定义重复频率页
     */
    const val SCHEME_PERIOD_MEETING_CUSTOM_REPEAT_SETTING =
        "wemeet://page/period_meeting_custom_repeat_setting"

    /**
     * 周期会议自定义结束重复时间
     */
    const val SCHEME_PERIOD_MEETING_UNTIL_SETTING = "wemeet://page/period_meeting_until_setting"
}
