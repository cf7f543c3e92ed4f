/*
 * Sends a mini program to WeChat from MiniProgramSharingParams and reports the outcome through the
 * callbacks inherited from Sharing. onSend first picks the preview or release program type. It
 * then builds one of two requests depending on wxAppSupportAPI: a chat message carrying a
 * WXMiniProgramObject, or a WXLaunchMiniProgram request. The two requests tag the path with
 * different f query values. In both branches wxRespCallback is registered with WechatSdk before
 * sendReq. On a response it maps errCode to completeCallback or errorCallback, then unregisters
 * itself.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.MiniProgramSharingParams
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Shares a mini program into a WeChat chat when WeChat's supported API level is at least
 * 654315776, otherwise launches the mini program directly.
 */
internal class WeChatMiniProgramSharing(private val params: MiniProgramSharingParams) : Sharing() {

    companion object {
        /**
         * Used as the userName of both the message object and the launch request.
         */
        private const val USER_NAME = "YOUR_MINI_PROGRAM_USER_NAME"
    }

    override fun isAppInstalled(context: Context): Boolean = WechatSdk.wxapi.isWXAppInstalled

    override fun onAppNotInstalledTips(): Int = R.string.wm_wechat_not_installed

    /**
     * This is an object expression rather than a lambda, so `this` inside invoke is the callback
     * itself, which lets the finally block unregister it. Because it is a single property, every
     * onSend call on one instance registers the same object.
     */
    private val wxRespCallback: (BaseResp) -> Unit = object : (BaseResp) -> Unit {
        override fun invoke(resp: BaseResp) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "share callback: wechat code = " + resp.errCode + ", msg = " + resp.errStr + " ,type = " + resp.type,
                null, "unknown_file", "unknown_method", 0
            )
            try {
                // Completes only on a success code; failures, cancellation or an exception from
                // completeCallback reach errorCallback.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    completeCallback?.invoke()
                } else {
                    errorCallback?.invoke(SharingException(this@WeChatMiniProgramSharing, resp.errCode, resp.errStr))
                }
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
                errorCallback?.invoke(SharingException(this@WeChatMiniProgramSharing, resp.errCode, resp.errStr))
            } finally {
                // This runs on every path, including when a callback throws, so the callback is
                // removed after its first response whatever the outcome.
                WechatSdk.removeRespCallback(this)
            }
        }
    }

    override fun onSend(activity: Activity) {

        // The same type value is used in both branches below.
        val miniProgramType = if (params.isWeChatOpenSdkPreview) {
            WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW
        } else {
            WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "miniProgramType：$miniProgramType", null, "unknown_file", "unknown_method", 0)
        // 微信版本足够新时发送小程序消息，否则直接拉起小程序
        if (WechatSdk.wxapi.wxAppSupportAPI >= 654315776) {
            val req = SendMessageToWX.Req()
            // The current time in milliseconds serves as the transaction id.
            req.transaction = System.currentTimeMillis().toString()
            // WXSceneSession sends the message to a chat session.
            req.scene = SendMessageToWX.Req.WXSceneSession
            val miniProgramObj = WXMiniProgramObject()
            miniProgramObj.userName = USER_NAME
            // A blank path leaves the object's path unset. Otherwise f=2 is appended, joined by
            // "?" or "&" depending on whether a query is already present: "pages/a" becomes
            // "pages/a?f=2" and "pages/a?x=1" becomes "pages/a?x=1&f=2".
            if (!params.path.isBlank()) {
                miniProgramObj.path = "${params.path}${if (params.path.contains("?")) "&f=2" else "?f=2"}"
            }
            miniProgramObj.miniprogramType = miniProgramType
            miniProgramObj.webpageUrl = params.webPageUrl
            miniProgramObj.isSecretMessage = params.isSecretMessage
            // A share ticket is requested only when activityId is neither null nor empty, and only
            // then is the id attached as an extra.
            miniProgramObj.withShareTicket = !TextUtils.isEmpty(params.activityId)
            if (miniProgramObj.withShareTicket) {
                miniProgramObj.putExtra("_wx_mini_program_key_activity_id", params.activityId)
            }
            val msg = WXMediaMessage(miniProgramObj)
            msg.title = params.title
            msg.description = params.desc
            // Without cover bytes, thumbData keeps the default value of WXMediaMessage.
            if (params.coverImage.imageByte != null) {
                msg.thumbData = params.coverImage.imageByte
            }
            req.message = msg
            // Registration happens before sendReq, so a response delivered through WechatSdk can
            // reach the callback.
            WechatSdk.addRespCallback(wxRespCallback)
            WechatSdk.wxapi.sendReq(req)
        } else {
            WechatSdk.addRespCallback(wxRespCallback)
            val req = WXLaunchMiniProgram.Req()
            req.userName = USER_NAME;
            if (!params.path.isBlank()) {
                // This follows the same suffix rule as the message branch but uses f=1, so the two
                // branches can be told apart by the f value.
                req.path = "${params.path}${if (params.path.contains("?")) "&f=1" else "?f=1"}"
            }
            req.miniprogramType = miniProgramType
            WechatSdk.wxapi.sendReq(req)
        }
    }

}
