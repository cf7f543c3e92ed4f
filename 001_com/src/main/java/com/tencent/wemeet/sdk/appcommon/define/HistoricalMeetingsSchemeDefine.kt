package com.tencent.wemeet.sdk.appcommon.define

/**
 * Historical meeting URIs. The info page reads meeting_code, start_time, meeting_name, length and
 * url from the query.
 */
object HistoricalMeetingsSchemeDefine {
    /**
     * 历史会议列表
     */
    const val SCHEME_HISTORICAL_MEETING_LIST = "wemeet://page/history/meeting_list"

    /**
     * 历史会议列表-详情页
     * query
     * meeting_code	会议号
     * start_time	会议起始时间
     * meeting_name	会议名称
     * length	会议时长
     * url	机器人网址
     */
    const val SCHEME_HISTORICAL_MEETING_INFO = "wemeet://page/history/meeting_info"
}
