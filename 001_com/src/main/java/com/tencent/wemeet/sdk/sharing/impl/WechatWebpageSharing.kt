/*
 * Shares a webpage to WeChat and picks the thumbnail source before sending. The constructor trims
 * the title and summary in the shared params. onSend then branches on the thumb priority: a remote
 * download, a local file or the bundled resource. Each path ends in one of two send methods, which
 * register wxRespCallback before sending. That callback maps WeChat's response to completeCallback
 * or errorCallback and then unregisters itself. Subclasses change only the target scene, through
 * getSharingScene.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.RemoteThumbLoader
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal open class WechatWebpageSharing(
    private val params: SharingParams,
) : Sharing() {

    companion object {
        /**
         * These limits are counted in String length, which means UTF-16 code units.
         */
        private const val WECHAT_WEB_SHARE_TITLE_LENGTH = 170
        private const val WECHAT_WEB_SHARE_SUMMARY_LENGTH = 340
    }

    /**
     * The trim writes back into the caller's SharingParams object, so the caller sees the
     * shortened text too.
     */
    init {
        subTitleAndSummaryIfNeed()
    }

    override fun onSend(activity: Activity) {
        when (params.thumb.getThumbProcessingPriority()) {
            Thumb.ThumbPriority.USE_REMOTE_URL -> {
                params.thumb.remoteUrl?.run { loadRemoteThumb(this) }
            }
            Thumb.ThumbPriority.USE_DEFAULT_RES -> {
                sendWithResThumb()
            }
            Thumb.ThumbPriority.USE_LOCAL_PATH -> {
                loadLocalThumb()
            }
            else -> {}
        }
    }

    /**
     * If the download fails, the code falls back to the resource thumbnail, so the share is still
     * sent.
     */
    private fun loadRemoteThumb(remoteUrl: String) {
        RemoteThumbLoader.load(
            RemoteThumbLoader.ThumbRequest(remoteUrl),
            object : RemoteThumbLoader.Callback() {
                override fun onLoadSuccess(req: RemoteThumbLoader.ThumbRequest, bitmap: Bitmap) {
                    LoggerHolder.d("share with remote thumb download thumb success")
                    sendWithRemoteThumb(bitmap)
                }

                override fun onLoadFailed(req: RemoteThumbLoader.ThumbRequest, e: Exception) {
                    LoggerHolder.d("share with remote thumb download thumb fail")
                    sendWithResThumb()
                }
            }
        )
    }

    /**
     * Only a non-null bitmap leads to a send, and this path has no resource fallback.
     */
    private fun loadLocalThumb() {
        params.thumb.getThumbBitmapViaPath(object : Thumb.Callback<Bitmap?> {
            override fun onResult(result: Bitmap?) {
                result?.let { sendWithRemoteThumb(it) }
            }
        })
    }

    /**
     * Used for both downloaded and local bitmaps. It differs from sendWithResThumb only in the
     * thumbnail argument.
     */
    private fun sendWithRemoteThumb(bitmap: Bitmap) {
        val webpage = WXWebpageObject().apply { webpageUrl = params.url }

        val message =
            WechatSdk.createWxMessage(params.title, params.summary, webpage, bitmap)

        val req =
            WechatSdk.createWxReq(
                message, WechatSdk.buildTranscation("webpage"), getSharingScene()
            )
        // The callback is registered before sendReq, so it is already listening when WeChat
        // responds.
        WechatSdk.addRespCallback(wxRespCallback)
        WechatSdk.wxapi.sendReq(req)
    }

    private fun sendWithResThumb() {
        val webpage = WXWebpageObject().apply { webpageUrl = params.url }

        val message =
            WechatSdk.createWxMessage(params.title, params.summary, webpage, params.thumb.res)

        val req =
            WechatSdk.createWxReq(
                message, WechatSdk.buildTranscation("webpage"), getSharingScene()
            )
        WechatSdk.addRespCallback(wxRespCallback)
        WechatSdk.wxapi.sendReq(req)
    }

    /**
     * The default is a chat session. WechatTimelineWebpageSharing overrides it to post to the
     * timeline.
     */
    protected open fun getSharingScene() = SendMessageToWX.Req.WXSceneSession

    override fun isAppInstalled(context: Context): Boolean {
        return WechatSdk.wxapi.isWXAppInstalled
    }

    override fun onAppNotInstalledTips(): Int {
        return R.string.wm_wechat_not_installed
    }

    /**
     * This is a single lambda object stored in a property. The same instance is passed to
     * addRespCallback and removeRespCallback, so removal matches the registration. Inside the
     * lambda, this refers to the sharing instance.
     */
    private val wxRespCallback: (BaseResp) -> Unit = { resp ->
        LoggerHolder.d("share callback: wechat code = ${resp.errCode}, msg = ${resp.errStr} ,type = ${resp.type}")
        try {
            // Completes only on a success code; failures, cancellation or an exception from
            // completeCallback reach errorCallback, carrying WeChat's code and message.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                completeCallback?.invoke()
            } else {
                errorCallback?.invoke(SharingException(this, resp.errCode, resp.errStr))
            }
        } catch (e: Exception) {
            LoggerHolder.e(e)
            errorCallback?.invoke(SharingException(this, resp.errCode, resp.errStr))
        } finally {
            // The callback is removed in the finally block, so it is unregistered after any
            // response, whatever the outcome.
            WechatSdk.removeRespCallback(wxRespCallback)
        }
    }

    /**
     * Requires a non-null title and summary. For example, a 200-character title keeps its first
     * 170 characters. A 340-character summary stays unchanged, while a 341-character one is cut to
     * 340.
     */
    private fun subTitleAndSummaryIfNeed() {
        if (params.title.length > WECHAT_WEB_SHARE_TITLE_LENGTH) {
            params.title = params.title.substring(0, WECHAT_WEB_SHARE_TITLE_LENGTH)
        }

        if (params.summary.length > WECHAT_WEB_SHARE_SUMMARY_LENGTH) {
            params.summary = params.summary.substring(0, WECHAT_WEB_SHARE_SUMMARY_LENGTH)
        }
    }
}
