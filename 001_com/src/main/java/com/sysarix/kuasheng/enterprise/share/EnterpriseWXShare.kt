/*
 * Shares text, images, files, videos, links and mini-program cards to Enterprise WeChat through an
 * IWWAPI handle. register must run first: it creates the API, registers the schema, and stores the
 * package name, app name, app ID and agent ID that each share method copies into its outgoing
 * message. Every share method returns silently while no API exists, and shows a toast and stops
 * when the client app is not installed. Mini-program sharing is asynchronous: Glide loads the
 * thumbnail, and the message is built and sent only in the load callback. Send results are logged
 * by error code, except mini-program replies, whose message text is toasted.
 */
package com.sysarix.kuasheng.enterprise.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ImageUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.WWBaseRespMessage
import com.tencent.wework.api.model.WWMediaFile
import com.tencent.wework.api.model.WWMediaImage
import com.tencent.wework.api.model.WWMediaLink
import com.tencent.wework.api.model.WWMediaMiniProgram
import com.tencent.wework.api.model.WWMediaText
import com.tencent.wework.api.model.WWMediaVideo
import com.tencent.wework.api.model.WWSimpleRespMessage

import java.io.File

/**
 * Registration state lives in the fields between calls, so the same instance that ran register
 * must be the one used for sharing.
 */
class EnterpriseWXShare : IEnterpriseWXShare {

    /**
     * Only shareMiniProgram reads this, to get the application context for Glide; it stays null
     * until register runs.
     */
    private var mContext: Context? = null
    /**
     * Null until register creates it; while it is null, every share method does nothing and shows
     * no toast.
     */
    private var mIMWWApi: IWWAPI? = null
    private var mPackageName: String? = null
    private var mAppName: String? = null
    private var mAppId: String? = null
    private var mAgentId: String? = null
    private var mSchema: String? = null
    /**
     * Holds the result of registerApp from the last time the API was created; a register call with
     * an unchanged app ID keeps the old value.
     */
    private var mIsRegister = false //是否注册

    override fun register(
        context: Context?,
        packageName: String?,
        appName: String?,
        appId: String?,
        agentId: String?,
        schema: String?
    ) {
        // The API is recreated and the schema registered only when the app ID differs from the
        // stored one. For example, a first call with "a" (stored null) creates it, and a repeat
        // call with "a" skips it. A new schema passed with the same app ID is therefore stored in
        // mSchema without another registerApp call.
        if (!TextUtils.equals(mAppId, appId)) {
            mIMWWApi = WWAPIFactory.createWWAPI(context)
            if (mIMWWApi != null) {
                mIsRegister = mIMWWApi!!.registerApp(schema)
            }
        }
        // These assignments come after the check above, because the check compares against the
        // previous mAppId.
        mAgentId = agentId
        mAppId = appId
        mAppName = appName
        mPackageName = packageName
        mSchema = schema
        mContext = context
    }

    override fun isRegister(): Boolean {
        return mIsRegister
    }

    override fun shareText(text: String?) {
        mIMWWApi?.let { api ->
            if (!isWWAppInstall(api)) {
                return
            }
            // TextUtils.isEmpty treats null and "" alike, so both show a warning and send nothing.
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showWarn("分享文字不能为空")
                return
            }
            // Every outgoing message carries the four stored identifiers, as set by register or
            // the setters; null values are passed as they are.
            val message = WWMediaText(text)
            message.appPkg = mPackageName
            message.appName = mAppName
            message.appId = mAppId
            message.agentId = mAgentId
            // The callback only logs the error code; the caller gets no result back from any share
            // method.
            api.sendMessage(message) { resp ->
                if (resp is WWBaseRespMessage) {
                    KyLog.d("haf", "errCode:" + resp.errCode)
                }
            }
        }
    }

    /**
     * This is the common guard for all share methods. It warns and returns false when the client
     * app is missing, so callers only need to return.
     */
    private fun isWWAppInstall(api: IWWAPI): Boolean {
        if (!api.isWWAppInstalled) {
            ToastUtil.showWarn("未下载企业微信")
            return false
        }
        return true
    }

    override fun sharePicture(file: File?, picName: String?) {
        mIMWWApi?.let { api ->
            if (!isWWAppInstall(api)) {
                return
            }
            // A null or missing file is skipped silently, with no toast.
            if (file != null && file.exists()) {
                val message = WWMediaImage()
                // A null or empty picName falls back to the file's own name; for example, /x/a.png
                // with picName null gives a.png.
                message.fileName = if (TextUtils.isEmpty(picName)) file.name else picName
                message.filePath = file.absolutePath
                message.appPkg = mPackageName
                message.appName = mAppName
                message.appId = mAppId
                message.agentId = mAgentId
                api.sendMessage(message) { resp ->
                    if (resp is WWBaseRespMessage) {
                        KyLog.d("haf", "errCode:" + resp.errCode)
                    }
                }
            }
        }

    }

    override fun shareFile(file: File?, fileName: String?) {
        mIMWWApi?.let { api ->
            if (!isWWAppInstall(api)) {
                return
            }
            // Only a null file is rejected here; a non-null file is sent without checking that it
            // exists.
            if (file != null) {
                val message = WWMediaFile()
                message.fileName = if (TextUtils.isEmpty(fileName)) file.name else fileName
                // Title and description both reuse the resolved file name.
                message.title = message.fileName
                message.description = message.fileName
                message.filePath = file.absolutePath
                message.appPkg = mPackageName
                message.appName = mAppName
                message.appId = mAppId
                message.agentId = mAgentId
                api.sendMessage(message) { resp ->
                    if (resp is WWBaseRespMessage) {
                        KyLog.d("haf", "errCode:" + resp.errCode)
                    }
                }
            }
        }
    }

    override fun shareVideo(file: File?, videoName: String?) {
        mIMWWApi?.let { api ->
            if (!isWWAppInstall(api)) {
                return
            }
            if (file != null) {
                val message = WWMediaVideo()
                // Same name fallback as sharePicture and shareFile.
                message.fileName = if (TextUtils.isEmpty(videoName)) file.name else videoName
                message.filePath = file.absolutePath
                message.appPkg = mPackageName
                message.appName = mAppName
                message.appId = mAppId
                message.agentId = mAgentId
                api.sendMessage(message) { resp ->
                    if (resp is WWBaseRespMessage) {
                        KyLog.d("haf", "errCode:" + resp.errCode)
                    }
                }
            }
        }
    }

    override fun shareLink(
        thumbUrl: String?,
        webpageUrl: String?,
        title: String?,
        description: String?
    ) {
        mIMWWApi?.let { api ->
            if (!isWWAppInstall(api)) {
                return
            }
            // Only a non-null page URL is required. A null thumbnail, title or description is
            // passed through, and an empty URL string also passes this check.
            if (webpageUrl != null) {
                val message = WWMediaLink()
                message.thumbUrl = thumbUrl
                message.webpageUrl = webpageUrl
                message.title = title
                message.description = description
                message.appPkg = mPackageName
                message.appName = mAppName
                message.appId = mAppId
                message.agentId = mAgentId
                api.sendMessage(message) { resp ->
                    if (resp is WWBaseRespMessage) {
                        KyLog.d("haf", "errCode:" + resp.errCode)
                    }
                }
            } else {
                ToastUtil.showWarn("链接不存在！")
            }
        }

    }

    /**
     * The agentId and schema parameters are used for this message instead of the stored mAgentId
     * and mSchema.
     */
    override fun shareMiniProgram(
        agentId: String?,
        schema: String?,
        username: String?,
        title: String?,
        thumbImage: String?,
        description: String?,
        path: String?,
        webPageUrl: String?
    ) {
        mIMWWApi?.let { api ->
            if (!isWWAppInstall(api)) {
                return
            }
            // Checked because Glide needs a context, and mContext is null until register runs.
            if (mContext == null) {
                ToastUtil.showWarn("分享小程序失败：上下文为空")
                return
            }
            if (TextUtils.isEmpty(username)) {
                ToastUtil.showWarn("分享小程序失败：username为空")
                return
            }
            // The try covers only starting the load; exceptions thrown later inside the target
            // callbacks are outside it.
            try {
                // Loading with the application context ties the request to the app's lifecycle
                // rather than to a screen.
                Glide.with(mContext!!.applicationContext)
                    .asBitmap()
                    .load(thumbImage)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // An empty bitmap is rejected before any encoding or message building.
                            if (resource.byteCount == 0) {
                                ToastUtil.showWarn("小程序分享失败：缩略图大小为0")
                                return
                            }
                            val miniProgramObj = WWMediaMiniProgram()
                            miniProgramObj.appPkg = mPackageName
                            miniProgramObj.appName = mAppName
                            miniProgramObj.appId = mAppId
                            miniProgramObj.agentId = agentId
                            miniProgramObj.schema = schema
                            miniProgramObj.username = username
                            // Null or empty becomes an empty string, and longer text is cut to its
                            // first 1024 characters; for example, 1500 characters become 1024.
                            miniProgramObj.description = if (TextUtils.isEmpty(
                                    description
                                )
                            ) "" else if (description != null && description.length > 1024) description.substring(
                                0,
                                1024
                            ) else description
                            // A null path or web page URL becomes an empty string.
                            miniProgramObj.path = if (path == null) "" else path
                            miniProgramObj.webpageUrl = if (webPageUrl == null) "" else webPageUrl
                            // byteCount is the bitmap's pixel memory. For example, 4096×4096
                            // ARGB_8888 is 64 MiB, which goes straight to JPEG bytes. Only bitmaps
                            // over 128 MiB first pass through ImageUtils.compressByQuality with a
                            // 16 MiB limit. Either way, hdImageData holds JPEG-encoded bytes.
                            if (resource.byteCount > 128 * 1024 * 1024) {
                                miniProgramObj.hdImageData = ImageUtils.bitmap2Bytes(
                                    ImageUtils.compressByQuality(resource, 16L * 1024 * 1024),
                                    Bitmap.CompressFormat.JPEG
                                )
                            } else {
                                miniProgramObj.hdImageData =
                                    ImageUtils.bitmap2Bytes(resource, Bitmap.CompressFormat.JPEG)
                            }
                            // Same rule as the description, with a 512-character limit.
                            miniProgramObj.title = if (TextUtils.isEmpty(
                                    title
                                )
                            ) "" else if (title != null && title.length > 512
                            ) title.substring(0, 512) else title
                            miniProgramObj.type = 0 //正式版
                            // Unlike the other shares, this reply's error message is shown as a
                            // toast rather than logged.
                            api.sendMessage(miniProgramObj) { resp ->
                                if (resp is WWSimpleRespMessage) {
                                    val errMsg = resp.errMsg
                                    ToastUtil.showWarn(errMsg)
                                }
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}

                        // This is the only feedback when the thumbnail URL cannot be loaded.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            ToastUtil.showWarn("小程序分享失败：缩略图加载失败")
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * The setters change only the identifiers copied into later messages; they do not touch the
     * API, the schema or mIsRegister.
     */
    override fun setPackageName(packageName: String?) {
        mPackageName = packageName
    }

    override fun setAppName(appName: String?) {
        mAppName = appName
    }

    override fun setAppId(appId: String?) {
        mAppId = appId
    }

    override fun setAgentId(agentId: String?) {
        mAgentId = agentId
    }
}
