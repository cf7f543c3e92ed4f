/*
 * Holds an id, meeting code, join URL and QR code, all null until set.
 */
package com.sysarix.kuasheng.biz.meeting.bean

class MeetingCreateFromTeamBean {
    var id:Long? =null
    var tencentMeetingCode:String? =null
    var joinUrl:String? =null
    var qrCode:String? =null
}
