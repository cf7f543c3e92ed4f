/*
 * Integer codes for the pre-meeting service, in Action, ActionType, Callback and MeetingState
 * groups. The groups reuse numbers and partly reuse names, so a value means nothing without its
 * group.
 */
package com.tencent.wemeet.tmsdk.ipc

object PreMeetingServiceConst {
    object Action {
        const val JOIN_MEETING = 1
        const val SHOW_PRE_MEETING_VIEW = 2
        const val SCREEN_CASTING = 3
        const val SET_CALLBACK = 4
        const val SHOW_HISTORY_MEETING = 5
        const val SHOW_MEETING_DETAIL = 6
        const val SHOW_JOIN_MEETING_VIEW = 7
        const val SHOW_SCHEDULE_MEETING_VIEW = 8
        const val SHOW_MEETING_SETTING_VIEW = 9
        const val JOIN_MEETING_BY_JSON = 10
        const val QUERY_MEETING_INFO = 11
        const val INVITE_USERS = 12
        const val QUICK_MEETING = 13
        const val QUICK_MEETING_BY_JSON = 14
    }

    /**
     * ActionType starts at 0, so names shared with Action differ in value. For example,
     * SHOW_PRE_MEETING_VIEW is 2 in Action but 0 here.
     */
    object ActionType {
        const val SHOW_PRE_MEETING_VIEW = 0
        const val SHOW_SCREEN_CAST_VIEW = 1
        const val SHOW_HISTORICAL_MEETING_VIEW = 2
        const val SHOW_MEETING_DETAIL_VIEW = 3
        const val SHOW_JOIN_MEETING_VIEW = 4
        const val SHOW_SCHEDULE_MEETING_VIEW = 5
        const val SHOW_MEETING_SETTING_VIEW = 6
        const val QUERY_MEETING_INFO = 7
        const val INVITE_USERS = 8
        const val QUICK_MEETING = 9
    }

    object Callback {
        const val JOIN_MEETING_RESULT = 1
        const val SCREEN_CAST_RESULT = 2
        const val ACTION_RESULT = 3
    }

    /**
     * The numbering has gaps: -1, 0 to 3, then 6 and 7, with 4 and 5 absent. Any code comparing
     * against these must use the same raw numbers.
     */
    object MeetingState {
        const val UNKNOWN = -1
        const val NOT_STARTED = 0
        const val CANCEL = 1
        const val STARTED = 2
        const val DELETED = 3
        const val NONE = 6
        const val RECYCLED = 7
    }
}
