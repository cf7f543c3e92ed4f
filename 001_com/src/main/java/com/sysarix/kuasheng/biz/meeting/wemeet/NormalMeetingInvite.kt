/*
 * Builds a handler for a chosen meeting code that turns a JSON array of contacts into employee
 * numbers, drops blank ones and asks the repository to invite them. The callback gets the outcome,
 * and gets false with no request when parsing fails or leaves nothing.
 */
package com.sysarix.kuasheng.biz.meeting.wemeet

import android.content.Context
import com.google.gson.JsonObject
import com.sysarix.kuasheng.biz.meeting.api.MeetingRepository
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

/**
 *
 * 点击邀请加入会议
 * */
fun normalMeetingInvite(meetingCode: String?): (context: Context, json: String, callback: (inviteResult: Boolean) -> Unit) -> Unit = { context, json, callback ->
    val employeeNumbers = json.tryParseArray { element: JsonObject ->
        element.getString("employeeNumber")
    }
    KyLog.dt("wemeet_debug", "selectContactOpenIdListCallback:ids:$employeeNumbers", true)
    employeeNumbers?.filter {
        // For example, ["A1", ""] invites only A1.
        it.isNotBlank()
    }?.let { ids ->
        if (ids.isNotEmpty()) {
            KyLog.dt("wemeet_debug", "调接口：kuasheng.tencentMeeting.invite", true)
            // launch returns at once, so the callback runs later, after the handler has returned.
            CoroutineScope(Dispatchers.Main).launch {
                // A null meeting code is sent as an empty string.
                MeetingRepository.inviteMember(meetingCode ?: "", ids).let { result ->
                    if (!result.success) {
                        callback.invoke(false)
                        KyLog.dt("wemeet_debug", "添加成员失败回调：${result.data},msg:${result.msg}", true)
                        result.showWarnMsg("添加成员失败")
                    } else {
                        KyLog.dt("wemeet_debug", "添加成员成功回调：$result", true)
                        ToastUtil.showComplete("添加成员成功")
                        callback.invoke(true)
                    }
                }
            }
        } else {
            callback.invoke(false)
        }
    } ?: run {
        // Parsing returned null, so nothing is invited.
        callback.invoke(false)
    }
}
