/*
 * Singleton repository of meeting-related network calls, each a suspend function that builds
 * request parameters, sends them with baseService.request under an endpoint name, and turns the
 * reply into a typed BaseResponse. Each call is wrapped in handleRequest, which gets the same
 * endpoint string as the request itself. Calls with inputs send a mutable map of named fields,
 * while calls with none send a bare Any() object. Replies are parsed with toRespObj for a single
 * object, or toRespArray for the in-progress meeting list. Apart from the inherited baseService,
 * the functions share no state and need no calling order.
 */
package com.sysarix.kuasheng.biz.meeting.api

import com.sysarix.kuasheng.biz.meeting.bean.MeetingCreateFromTeamBean
import com.sysarix.kuasheng.biz.meeting.bean.MeetingInfo
import com.sysarix.kuasheng.biz.meeting.bean.SdkTokenBean
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * 会议接口
 */
object MeetingRepository : BaseRepository() {

    //邀请会议成员
    suspend fun inviteMember(
        meetingCode: String,
        invites: List<String>
    ): BaseResponse<Any> {
        // The map's values are non-null Any, so a code and an invite list must both be given.
        val params = mutableMapOf<String, Any>()
        params["meetingCode"] = meetingCode
        params["invites"] = invites

        return handleRequest("kuasheng.meeting.invite") {
            val resp = baseService.request(
                "kuasheng.meeting.invite", params
            )
            resp.toRespObj(Any::class.java)
        }
    }


    suspend fun inviteMemberV2(
        meetingCode: String,
        invites: List<String>?,
        guests: List<String>? = null
    ): BaseResponse<Any> {
        // Nullable values let invites and guests be null, and both keys are always put in the map
        // even then, so a call with only invites still carries a guests entry.
        val params = mutableMapOf<String, Any?>()
        params["meetingCode"] = meetingCode
        params["invites"] = invites
        params["guests"] = guests

        // This sends to the same endpoint as inviteMember, and differs only in the nullable lists
        // and the extra guests field.
        return handleRequest("kuasheng.meeting.invite") {
            val resp = baseService.request(
                "kuasheng.meeting.invite", params
            )
            resp.toRespObj(Any::class.java)
        }
    }


    suspend fun checkMeetingId(meetingCode: String): BaseResponse<Any> {
        val params = mutableMapOf<String, Any>()
        params["meetingCode"] = meetingCode
        return handleRequest("kuasheng.tencentMeeting.check") {
            val resp = baseService.request(
                "kuasheng.tencentMeeting.check", params
            )
            resp.toRespObj(Any::class.java)
        }

    }

    suspend fun matchMeetingIdByUrl(url: String): BaseResponse<Any> {
        val params = mutableMapOf<String, Any>()
        // The URL goes under the key meetingUrl. The reply is parsed as Any, so callers must read
        // the returned code themselves.
        params["meetingUrl"] = url
        return handleRequest("kuasheng.meetingBaseInfo.getMeetingCodeByUrl") {
            val resp = baseService.request(
                "kuasheng.meetingBaseInfo.getMeetingCodeByUrl", params
            )
            resp.toRespObj(Any::class.java)
        }

    }

    suspend fun createGroupMeeting(
        tid: Long,
        inviters: List<String>?,
        ignoreOpenIds: List<String>?
    ): BaseResponse<MeetingCreateFromTeamBean> {
        val params = mutableMapOf<String, Any?>()
        // The list passed as ignoreOpenIds is sent under the key ignoreEmployeeNumbers, and that
        // key is what the server receives.
        params["ignoreEmployeeNumbers"] = ignoreOpenIds
        params["inviters"] = inviters
        params["teamId"] = tid

        return handleRequest("kuasheng.meeting.createGroupMeeting") {
            val resp = baseService.request(
                "kuasheng.meeting.createGroupMeeting", params
            )
            resp.toRespObj(MeetingCreateFromTeamBean::class.java)
        }
    }

    suspend fun serviceToken(): BaseResponse<SdkTokenBean> {
        // With no inputs, a plain Any() object is sent as the request body instead of an empty
        // map.
        val params = Any()
        return handleRequest("kuasheng.tencentMeeting.getToken") {
            val resp = baseService.request(
                "kuasheng.tencentMeeting.getToken", params
            )
            resp.toRespObj(SdkTokenBean::class.java)
        }
    }

    //会议呼叫已读，同步给其他终端
    suspend fun meetingCallRead(meetingId: String): BaseResponse<Any> {
        // This call keys on meetingId, while the other calls use meetingCode.
        val params = mutableMapOf<String, Any>()
        params["meetingId"] = meetingId
        return handleRequest("kuasheng.meetingTips.meetingCallRead") {
            val resp = baseService.request(
                "kuasheng.meetingTips.meetingCallRead", params
            )
            resp.toRespObj(Any::class.java)
        }
    }

    suspend fun getMeetingCurrent(): BaseResponse<List<MeetingInfo>> {
        val params = Any()
        return handleRequest("kuasheng.meetingTips.inProgressMeeting") {
            val resp = baseService.request(
                "kuasheng.meetingTips.inProgressMeeting", params
            )
            // toRespArray parses the reply as a list of MeetingInfo, which gives the List return
            // type.
            resp.toRespArray(MeetingInfo::class.java)
        }
    }
}
