/*
 * Shares a bitmap image to WeChat through the WeChat SDK. onSend picks either a file-path image
 * object or one built from the bitmap, based on the Android version and WeChat's supported API
 * level. It then builds an 80dp-wide thumbnail, registers a response callback and sends the
 * request. The callback reports success or failure through the base callbacks and then unregisters
 * itself, so each send adds it once and the response removes it.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

open class WeChatImageSharing(private val params: SharingParams) : Sharing() {
    companion object {
        private const val THUMB_WIDTH = 80.0f
        /**
         * WeChat supported-API level at or above which the image is passed as a file path. It is
         * compared with getWXAppSupportAPI.
         */
        private const val WECHAT_SUPPORT_FILEPROVIDER_API = 654314752
    }

    /**
     * Kept in a field so that the exact same function object can be removed from WechatSdk after
     * the response arrives.
     */
    private val wxRespCallback: (resp: BaseResp) -> Unit = { resp ->
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "share callback: we chat code = ${resp.errCode}, msg = ${resp.errStr} ,type = ${resp.type}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        if (resp.errCode == 0) {
            completeCallback?.invoke()
        } else {
            // Any nonzero errCode becomes error code 1 with WeChat's message, or with an empty
            // message when errStr is null.
            errorCallback?.invoke(SharingException(this, 1, resp.errStr ?: ""))
        }

        WechatSdk.removeRespCallback(this.wxRespCallback)
    }

    override fun onSend(activity: Activity) {
        // Returns silently when no bitmap is set: nothing is sent and no callback fires.
        val originBitmap = params.bitmap ?: return

        val imageObject =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && WechatSdk.wxapi.getWXAppSupportAPI() >= WECHAT_SUPPORT_FILEPROVIDER_API) {
                WXImageObject().apply {
                    // 微信android版本支持直接通过fileprovider分享文件
                    imagePath = params.url
                }.also {
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "wechat share image use file",
                        null,
                        "unknown_file",
                        "unknown_method",
                        0
                    )
                }
            } else {
                // 不支持fileprovider的方式分享图片，只能使用字节数组
                WXImageObject(originBitmap)
                    .also {
                        LoggerHolder.log(
                            6,
                            LogTag.DEFAULT.name,
                            "wechat share image use bitmap",
                            null,
                            "unknown_file",
                            "unknown_method",
                            0
                        )
                    }
            }

        val screenWidth = DimenUtil.dp2px(THUMB_WIDTH)
        // Keeps the aspect ratio. For example, if dp2px returns 240 for a 1080x1920 bitmap, the
        // height is 240/1080*1920 = 426.67, truncated to 426.
        val screenHeight =
            (screenWidth.toFloat() / originBitmap.width * originBitmap.height).toInt()
        val thumbBmp = Bitmap.createScaledBitmap(originBitmap, screenWidth, screenHeight, true)
        val message =
            WechatSdk.createWxMessage(params.title, params.summary, imageObject, thumbBmp)
        val req = WechatSdk.createWxReq(message, WechatSdk.buildTranscation("img"), params.scene)
        // Registered just before sendReq so that the callback is in place when WeChat responds.
        WechatSdk.addRespCallback(this.wxRespCallback)
        WechatSdk.wxapi.sendReq(req)
    }

    override fun isAppInstalled(context: Context): Boolean {
        return WechatSdk.wxapi.isWXAppInstalled
    }

    override fun onAppNotInstalledTips(): Int {
        return com.tencent.wemeet.sdk.auth.R.string.wm_wechat_not_installed
    }
}
