/*
 * Sends params.message as a WeChat text message to a chat session, with params.title as its
 * description. The request goes out through WechatSdk.wxapi. This class sets none of the Sharing
 * callbacks.
 */
package com.tencent.wemeet.sdk.sharing.impl.text

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams

class WeChatTextSharing(private val params: SharingParams) : Sharing() {


    override fun onSend(activity: Activity) {


        val webpage = WXTextObject()
        webpage.text = params.message

        val msg = WXMediaMessage()
        msg.mediaObject = webpage
        msg.description = params.title

        val req = SendMessageToWX.Req()
        // The transaction is "text" followed by the current milliseconds, for example 12345 gives
        // "text12345".
        req.transaction = buildTransaction("text")
        req.message = msg
        // WXSceneSession targets a chat rather than another WeChat scene.
        req.scene = SendMessageToWX.Req.WXSceneSession
        WechatSdk.wxapi.sendReq(req)
    }

    override fun isAppInstalled(context: Context): Boolean {
        return WechatSdk.wxapi.isWXAppInstalled

    }

    override fun onAppNotInstalledTips(): Int {
        return R.string.wm_wechat_not_installed
    }


    /**
     * A null type gives the milliseconds alone.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }


}
