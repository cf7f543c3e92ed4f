/*
 * Holds an optional instance id and group id, both null by default; MeetingCreateReq nests it as
 * compData.
 */
package com.sysarix.kuasheng.biz.meeting.bean

data class CompData(
    var instanceId:Int?=null,
    var groupId:Int? = null
)
