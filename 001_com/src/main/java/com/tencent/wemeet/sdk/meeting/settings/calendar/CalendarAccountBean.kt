/*
 * Mutable holder for one calendar account and its selection flag.
 */
package com.tencent.wemeet.sdk.meeting.settings.calendar

class CalendarAccountBean {
    var accountId: Int = 0
    var accountName = ""
    var isCheck = true
    var accountType = ""
    var accountIdStr = ""
}
