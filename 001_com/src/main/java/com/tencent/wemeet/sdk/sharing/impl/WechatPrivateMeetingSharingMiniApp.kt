/*
 * Builds the WeChat request for sharing a meeting privately through a mini program. onMakeRequest
 * picks one of three results from the installed WeChat's API level and the low-version flag: a
 * secret mini-program message sent to a chat session, a request that opens the mini program
 * directly, or null. activityId, params and buildTransaction come from the base class.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.text.TextUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class WechatPrivateMeetingSharingMiniApp(
    activityId: String?,
    private val meetingCode: String,
    params: SharingParams?,
    private val isWeChatOpenSdkPreview: Boolean,
    private val needHandlePrivateShareOnLowVersion: Boolean = true,
) : WechatPrivateMeetingSharingBase(activityId, params) {

    companion object {
        private const val USER_NAME = "gh_ebae2dbaabf7"
        private const val PATH = "pages/detail/detail?m="
        /**
         * Reads the API level the installed WeChat reports and compares it with a fixed threshold.
         * onMakeRequest calls it on every request, so the result is never cached.
         */
        fun isSupported(): Boolean {
            return WechatSdk.wxapi.wxAppSupportAPI >= 654315776
        }
    }

    override suspend fun onMakeRequest(): BaseReq? {
        LoggerHolder.d("needHandlePrivateShareOnLowVersion:$needHandlePrivateShareOnLowVersion")
        // The type is 2 when the preview flag is set and 0 otherwise. Both branches that build a
        // request use this same value.
        val miniProgramType =
            if (isWeChatOpenSdkPreview) 2
            else 0
        LoggerHolder.d("isWeChatOpenSdkPreview:$isWeChatOpenSdkPreview miniProgramType：${miniProgramType}")
        // A supported WeChat gets a message sent into a chat. Otherwise the flag decides between
        // opening the mini program and returning nothing.
        return if (isSupported()) {
            val miniProgram = WXMiniProgramObject().apply {
                userName = USER_NAME

                // With the flag set, the path is built from meetingCode. For example, meetingCode
                // "123" gives "pages/detail/detail?m=123&f=2". Without the flag, the caller's path
                // is used, and it is null when params is null.
                path = if (needHandlePrivateShareOnLowVersion) {
                    "$PATH$meetingCode&f=2"
                } else {
                    params?.path
                }

                this.miniprogramType = miniProgramType
                webpageUrl = params?.url
                isSecretMessage = true
                // share ticket is only requested when an activity id is present
                withShareTicket = false
                if (!TextUtils.isEmpty(activityId)) {
                    this.withShareTicket = true
                    this.putExtra("_wx_mini_program_key_activity_id", activityId)
                }
            }
            WXMediaMessage(miniProgram).apply {
                title = params?.title
                description = params?.summary
                thumbData = params?.thumb?.data
            }.let { msg ->
                SendMessageToWX.Req().apply {
                    transaction = buildTransaction("miniProgram")
                    message = msg
                    scene = SendMessageToWX.Req.WXSceneSession
                }
            }
        } else if (needHandlePrivateShareOnLowVersion) {
            WXLaunchMiniProgram.Req().apply {
                userName = USER_NAME
                path = "$PATH$meetingCode&f=1"
                this.miniprogramType = miniProgramType
            }
        } else {
            // Null means no request could be built, and the caller must handle that case.
            null
        }
    }

}
