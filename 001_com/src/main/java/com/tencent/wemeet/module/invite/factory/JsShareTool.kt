/*
 * Takes share requests coming from JavaScript as a loosely typed map and turns them into WeChat or
 * other channel shares. handleShareDirectly checks the channel and type strings, then sends the
 * request to one of three paths: web page, mini program or image. Each path builds its sharing
 * parameters from the map's "data" entry, creates a sharing service and sends it from the held
 * activity. A single listener set through setCallBack is shared by all paths and is cleared once a
 * service reports completion or an error.
 */
package com.tencent.wemeet.module.invite.factory

import android.content.Intent
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.fileprovider.WeMeetFileProvider
import com.tencent.wemeet.sdk.sharing.CoverImage
import com.tencent.wemeet.sdk.sharing.MiniProgramSharingParams
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.WeChatMiniProgramSharing
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.BitmapUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Holds the activity that every sharing service is sent from and that supplies the package name,
 * app name and file URI grants.
 */
class JsShareTool(val activity: AppCompatActivity) {

    companion object {
        /**
         * Package that is granted read access to the shared image URI in the image path.
         */
        private const val WE_CHAT_PKG = "com.tencent.mm"

        // 分享给微信好友（会话）的场景码
        private const val WXSceneSession = 0

        // 分享到微信朋友圈的场景码
        private const val WXSceneTimeline = 1
    }

    /**
     * Listener for the current share; replaced by setCallBack and set to null after a service
     * reports an outcome, so later outcomes reach nobody until a new one is set.
     */
    private var callBack: CallBack? = null

    /**
     * 处理js直接调用分享工具的逻辑
     */
    fun handleShareDirectly(params: Map<*, *>) {
        // A missing key only logs and returns, so the listener hears nothing in this case.
        if (!params.containsKey("channel") ||
            !params.containsKey("type") ||
            !params.containsKey("data")
        ) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "share params wrong", null, "unknown_file", "unknown_method", 0)
            return
        }
        val channel = params["channel"] as String
        val type = params["type"] as String

        // Failed validation reports error code 4; for example, channel "4" or "abc" fails here
        // before the type is checked.
        if (!isChannelValid(channel)) {
            callBack?.onError(4, "unsupported share channel: $channel")
            LoggerHolder.e(LogTag.DEFAULT, "unsupported share channel: $channel")
            return
        }

        if (!isTypeValid(type)) {
            callBack?.onError(4, "unsupported share type: $type")
            LoggerHolder.e(LogTag.DEFAULT, "unsupported share type: $type")
            return
        }
        LoggerHolder.e(LogTag.DEFAULT, "share from js channel: $channel type: $type")
        // Validation has already limited type to 1, 2 or 3, so toInt cannot throw and one branch
        // always runs. The mini program path does not use the channel.
        when (type.toInt()) {
            1 -> shareWebPage(channel, params)
            2 -> shareMiniApp(params)
            3 -> shareWeChatImg(channel, params)
        }
    }

    private fun shareWebPage(channel: String, params: Map<*, *>) {
        val sharingParams = createWebPageSharingParams(params["data"] as Map<*, *>)
        if (sharingParams != null) {
            LoggerHolder.e(LogTag.DEFAULT, "on share send by JsShareTool")
            // The numeric channel picks the concrete web page sharing service.
            val service = WebpageSharingFactory.create(channel.toInt(), sharingParams)
            service.onSendComplete {
                callBack?.onComplete()
                callBack = null
                LoggerHolder.e(LogTag.DEFAULT, "on share onComplete")
            }
            service.onError {
                callBack?.onError(it.errorCode, it.errorMessage)
                callBack = null
                LoggerHolder.d(LogTag.DEFAULT, "on share errorCallback :${it.errorMessage}")
            }
            service.send(activity)
        } else {
            // Parameter failures report code 1 and leave the listener in place.
            callBack?.onError(1, "get web page sharing params wrong")
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun createWebPageSharingParams(params: Map<*, *>): SharingParams? {
        // Every field read here is a hard cast, so a missing or non-string title, desc, share_url
        // or image_url throws, and the catch turns that into null.
        return try {
            val thumbUrl = params["image_url"] as String
            // The thumbnail is fetched from image_url, with the app logo as its default resource.
            val thumb = Thumb(
                name = "JsShareTool",
                defaultRes = ModuleBase.appLogoRes,
                remoteUrl = thumbUrl,
                imgPath = ""
            )
            SharingParams(
                title = params["title"] as String,
                summary = params["desc"] as String,
                url = params["share_url"] as String,
                thumb = thumb,
                packageName = activity.packageName,
                appName = activity.getString(R.string.wm_wemeet_app_name),
                path = "",
                message = ""
            )
        } catch (e: Exception) {
            LoggerHolder.d(LogTag.DEFAULT, "get Web Page Sharing Params wrong: $e")
            null
        }
    }

    private fun shareMiniApp(params: Map<*, *>) {
        val sharingParams = createMiniProgramSharingParams(params["data"] as Map<*, *>)
        if (sharingParams != null) {
            LoggerHolder.e(LogTag.DEFAULT, "on share send by JsShareTool")
            val service = WeChatMiniProgramSharing(sharingParams)
            service.onSendComplete {
                callBack?.onComplete()
                callBack = null
                LoggerHolder.e(LogTag.DEFAULT, "on share onComplete")
            }
            service.onError {
                callBack?.onError(it.errorCode, it.errorMessage)
                callBack = null
                LoggerHolder.d(LogTag.DEFAULT, "on share errorCallback :${it.errorMessage}")
            }
            service.send(activity)
        } else {
            callBack?.onError(1, "get web page sharing params wrong")
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun createMiniProgramSharingParams(params: Map<*, *>): MiniProgramSharingParams? {
        return try {
            // is_secret_message, activity_id and path are optional and fall back to false, "" and
            // ""; the other keys are required.
            val isSecretMessage = if (params.containsKey("is_secret_message")) {
                params["is_secret_message"] as Boolean
            } else false
            val bookId = if (params.containsKey("activity_id")) {
                params["activity_id"] as String
            } else ""
            val path = if (params.containsKey("path")) {
                params["path"] as String
            } else ""
            MiniProgramSharingParams(
                webPageUrl = params["web_page_url"] as String,
                title = params["title"] as String,
                desc = params["desc"] as String,
                isSecretMessage = isSecretMessage,
                activityId = bookId,
                coverImage = CoverImage(Base64.decode(params["thumb_data"] as String, Base64.DEFAULT)),
                isWeChatOpenSdkPreview = params["is_wechat_sdk_preview"] as Boolean,
                path = path
            )
        } catch (e: Exception) {
            LoggerHolder.d(LogTag.DEFAULT, "params for mini program wrong: $e")
            null
        }
    }

    private fun shareWeChatImg(channel: String, params: Map<*, *>) {
        // toIntOrNull gives null instead of throwing; validation already accepted the channel, so
        // this is its number.
        val scene = channel.toIntOrNull()
        // The result arrives later in a callback because the parameters are built inside a
        // coroutine.
        createWeChatImgSharingParams(scene, params["data"] as Map<*, *>) {
            if (it != null) {
                LoggerHolder.e(LogTag.DEFAULT, "on share send by JsShareTool")
                // A null from the factory means no image service exists for this channel, and the
                // run block reports code 4 and clears the listener.
                ImgSharingFactory.create(channel.toInt(), it)?.apply {
                    onSendComplete {
                        callBack?.onComplete()
                        callBack = null
                        LoggerHolder.e(LogTag.DEFAULT, "on share onComplete")
                    }
                    onError {
                        callBack?.onError(it.errorCode, it.errorMessage)
                        callBack = null
                        LoggerHolder.d(LogTag.DEFAULT, "on share errorCallback :${it.errorMessage}")
                    }
                }?.send(activity) ?: run {
                    callBack?.onError(4, "unsupported share channel: $channel")
                    callBack = null
                    LoggerHolder.e(LogTag.DEFAULT, "unsupported img share channel: $channel")
                }
            } else {
                callBack?.onError(1, "get web page sharing params wrong")
            }
        }
    }

    /**
     * Inside this method, callBack is the lambda parameter, which hides the class field of the
     * same name.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun createWeChatImgSharingParams(
        scene: Int?,
        params: Map<*, *>,
        callBack: (SharingParams?) -> Unit
    ) {
        // The work runs in a new main-thread scope, so the result callback also runs on the main
        // thread.
        MainScope().launch {
            try {
                // A missing wechat_img_path falls back to "", while a non-string value throws. A
                // non-string image_url quietly becomes "".
                val imgPath = if (params.containsKey("wechat_img_path")) {
                    params["wechat_img_path"] as String
                } else ""
                val thumbUrl = if (params.containsKey("image_url")) {
                    params["image_url"] as? String ?: ""
                } else ""
                // 渠道10分享到朋友圈，其余渠道分享给好友
                val scene = if (scene == 10)
                    WXSceneTimeline else WXSceneSession
                // The image file is decoded into a bitmap inside the coroutine.
                val bitmap = BitmapUtil.decodeFileAsync(imgPath)
                val thumb = Thumb(
                    name = "JsShareTool",
                    defaultRes = ModuleBase.appLogoRes,
                    remoteUrl = thumbUrl,
                    imgPath = ""
                )
                // The local file is exposed as a content URI, and read permission is granted to
                // the WeChat package so it can open it.
                val imgUri = WeMeetFileProvider.getUriForFile(activity, File(imgPath))
                activity.grantUriPermission(WE_CHAT_PKG, imgUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The URI string is used as both url and path of the sharing parameters.
                val mediaPath = imgUri.toString()
                callBack(
                    SharingParams(
                        title = "",
                        summary = "",
                        url = mediaPath,
                        thumb = thumb,
                        packageName = activity.packageName,
                        appName = activity.getString(R.string.wm_wemeet_app_name),
                        path = mediaPath,
                        message = "",
                        bitmap = bitmap,
                        scene = scene
                    )
                )
            } catch (e: Exception) {
                // Any failure above, including file, URI or permission errors, is reported as
                // null, which the caller turns into error code 1.
                LoggerHolder.d(LogTag.DEFAULT, "params illegal: $e")
                callBack(null)
            }
        }
    }

    /**
     * Accepted channels are 1, 2, 3 and 10. Non-numeric text throws NumberFormatException, which
     * is caught and treated as invalid.
     */
    private fun isChannelValid(channel: String): Boolean {
        return try {
            when (channel.toInt()) {
                1 -> true
                2 -> true
                3 -> true
                10 -> true
                else -> false
            }
        } catch (e: Exception) {
            LoggerHolder.d(LogTag.DEFAULT, "is channel valid exception :$e")
            false
        }
    }

    /**
     * Accepted types are 1 (web page), 2 (mini program) and 3 (image), matching the dispatch in
     * handleShareDirectly.
     */
    private fun isTypeValid(type: String): Boolean {
        return try {
            when (type.toInt()) {
                1 -> true
                2 -> true
                3 -> true
                else -> false
            }
        } catch (e: Exception) {
            LoggerHolder.d(LogTag.DEFAULT, "is type valid exception :$e")
            false
        }
    }

    /**
     * Returns this so the call can be chained with handleShareDirectly. It replaces any earlier
     * listener.
     */
    fun setCallBack(callBack: CallBack): JsShareTool {
        this.callBack = callBack
        return this
    }

    /**
     * Error codes passed to onError here are 4 for an unsupported channel or type, 1 for bad
     * parameters, or whatever code the sharing service reports.
     */
    interface CallBack {
        fun onCancel()

        fun onError(code: Int, msg: String)

        fun onComplete()
    }
}
