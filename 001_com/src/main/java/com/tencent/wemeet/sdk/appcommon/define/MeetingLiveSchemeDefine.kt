/*
 * Holds the live-stream deep links. Only SCHEME_LIVE sits under page/inmeeting, while the watch,
 * overseas and setting pages use bare page/ names.
 */
package com.tencent.wemeet.sdk.appcommon.define

object MeetingLiveSchemeDefine {
    /**
     * 会议直播
     */
    const val SCHEME_LIVE = "wemeet://page/inmeeting/live"
    
    /**
     * 预定观看页
     */
    const val SCHEME_WATCH_LIVE = "wemeet://page/watch_live"
    /**
     * 发起海外会议直播
     */
    const val SCHEME_OVERSEAS_LIVE = "wemeet://page/overseas_live"
    /**
     * 直播设置
     */
    const val SCHEME_MEETING_LIVE_SETTING = "wemeet://page/meeting_live_setting"
}
