/*
 * Sends a WeChat mini program card built from SharingParams, using the release type, a fixed
 * userName, and the page path and fallback url from the params. The message and request are built
 * through WechatSdk helpers, and the request is sent without a response callback.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams

/**
 * Declared open so that subclasses can change how it sends.
 */
internal open class WechatMiniAppSharing(private val params: SharingParams) : Sharing() {

    override fun isAppInstalled(context: Context): Boolean = WechatSdk.wxapi.isWXAppInstalled

    override fun onAppNotInstalledTips(): Int = R.string.wm_wechat_not_installed

    override fun onSend(activity: Activity) {
        val wxWebpageObject = WXMiniProgramObject()
        wxWebpageObject.let {
            it.webpageUrl = params.url              // 兼容低版本的网页链接
            it.miniprogramType = 0                   // 正式版:0，测试版:1，体验版:2
            it.userName = "YOUR_MINI_PROGRAM_USER_NAME"                     // 小程序原始id
            it.path = params.path                    //小程序页面路径

        }

        val wxMediaMessage = WXMediaMessage(wxWebpageObject)
        wxMediaMessage.title = params.title
        wxMediaMessage.description = params.summary
        // The thumbnail resource params.thumb.res is passed to the helper that builds the message.
        val waMessage = WechatSdk.createWxMessage(params.title, params.summary, wxWebpageObject, params.thumb.res)
        // The transaction id comes from WechatSdk.buildTranscation("webpage").
        val waReq = WechatSdk.createWxReq(waMessage, WechatSdk.buildTranscation("webpage"), 0)
        // No response callback is registered, so this class never invokes completeCallback,
        // errorCallback or cancelCallback.
        WechatSdk.wxapi.sendReq(waReq)
    }

}
