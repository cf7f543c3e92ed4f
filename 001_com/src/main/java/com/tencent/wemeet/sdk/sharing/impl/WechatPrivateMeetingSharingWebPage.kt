/*
 * Builds a private webpage share into a WeChat chat session. onMakeRequest returns null unless
 * WeChat's API level is above a fixed threshold. Otherwise it wraps the URL and activity id in a
 * secret webpage object and builds the media message on the IO dispatcher, so that setThumbImage
 * converts the bitmap away from the calling thread.
 */
package com.tencent.wemeet.sdk.sharing.impl

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.SharingParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WechatPrivateMeetingSharingWebPage(
    activityId: String?,
    params: SharingParams?,
) : WechatPrivateMeetingSharingBase(activityId, params) {

    companion object {
        fun isSupported(): Boolean {
            // The comparison is strictly greater than, unlike the >= check in the mini-program
            // sharing.
            return WechatSdk.wxapi.wxAppSupportAPI > 671090432
        }
    }

    override suspend fun onMakeRequest(): BaseReq? {
        if (!isSupported()) {
            return null
        }

        val webpage = WXWebpageObject().apply {
            isSecretMessage = true
            webpageUrl = params?.url
            // activityId is passed as the extra unchanged, even when it is null.
            putExtra("activity_id", activityId)
        }

        val webPageMessage = withContext(Dispatchers.IO) {
            WXMediaMessage(webpage).apply {
                title = params?.title
                description = params?.summary
                setThumbImage(params?.bitmap)
            }
        }

        return SendMessageToWX.Req().apply {
            transaction = buildTransaction("webpage")
            scene = SendMessageToWX.Req.WXSceneSession
            message = webPageMessage
        }
    }
}
