/*
 * Joins a meeting on behalf of the page. It reads meetingCode and the camera, speaker and mic
 * flags from the message params, then calls the meeting service. The callback's pair is forwarded
 * as a JsResult, with first as the code and second as the data.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.api.IMeetingService
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.router.PluginService

import org.json.JSONObject

class MeetingJoinAction : JsAction() {
    override fun execute() {
        val params: String = jsMessage.params
        try {
            val jsonObject = JSONObject(params)
            val meetingNumber = jsonObject.optString("meetingCode")
            // getBoolean throws when a flag is missing or is not a boolean. The catch below only
            // prints the trace, so the page gets no reply.
            val isCameraOn = jsonObject.getBoolean("isCameraOn")
            val isSpeakerOn = jsonObject.getBoolean("isSpeakerOn")
            val isMicOn = jsonObject.getBoolean("isMicOn")
            val service = PluginService.getService(IMeetingService::class.java)
            service?.joinMeeting(activity, meetingNumber, isCameraOn, isMicOn, isSpeakerOn) {
                val result = JsResult.create(jsMessage)
                result.data = it.second
                result.code = it.first
                mJsApi.callJS(CommonHelper.toJson(result))
            }


        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
