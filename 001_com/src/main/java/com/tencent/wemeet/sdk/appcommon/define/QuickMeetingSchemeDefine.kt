/*
 * Holds the one deep-link constant for the quick meeting settings page.
 */
package com.tencent.wemeet.sdk.appcommon.define

object QuickMeetingSchemeDefine {
    /**
     * 快速会议
     */
    const val SCHEME_QUICK_MEETING_SETTING = "wemeet://page/quick_meeting_setting"
}
