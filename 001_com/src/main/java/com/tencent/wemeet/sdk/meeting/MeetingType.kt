/*
 * Integer codes for three meeting types, numbered from zero.
 */
package com.tencent.wemeet.sdk.meeting

object MeetingType {
    const val MEETING_TYPE_NORMAL = 0
    const val MEETING_TYPE_PERIOD = 1
    const val MEETING_TYPE_WECHAT = 2
}
