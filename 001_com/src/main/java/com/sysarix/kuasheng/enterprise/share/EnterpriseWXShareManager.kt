/*
 * Wraps an IEnterpriseWXShare implementation in one process-wide instance and forwards every share
 * request to it. Each getInstance call registers that instance again with the app's identity
 * values. Picture, file and video shares run on KyExecutor: they check that the source exists,
 * copy it into the share_file cache directory and hand the copy to the wrapped sharer. Link and
 * mini-program shares are only moved onto the executor. Image URLs are loaded into bitmaps with
 * Glide, saved as PNG and shared as pictures, and cleanShareCacheFile removes the copied files in
 * the background.
 */
package com.sysarix.kuasheng.enterprise.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.util.ImageUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import java.io.File

/**
 * 企业微信分享
 */
class EnterpriseWXShareManager private constructor(var enterpriseWXShare: IEnterpriseWXShare) :
    IEnterpriseWXShare {
    companion object {
        const val SHARE_FILE_DIR: String = "share_file"
        /**
         * 104857600 is 100 × 1024 × 1024 bytes.
         */
        private const val MB_100: Long = 104857600L
        @JvmStatic
        fun getInstance(context: Context): EnterpriseWXShareManager {
            // Stores the application context, which sharePicture, shareFile and shareVideo later
            // use to locate the share_file directory, so those methods rely on getInstance having
            // run first.
            EnterpriseWXShareHolder.context = context.applicationContext
            // Registration runs on every call, using the app's label resource as the display name
            // and the values held in Constants.
            EnterpriseWXShareHolder.enterpriseWXShareManager.register(
                context.applicationContext,
                context.applicationContext.packageName,
                context.getString(context.applicationInfo.labelRes),
                Constants.APPID,
                Constants.AGENTID,
                Constants.SCHEMA
            )
            return EnterpriseWXShareHolder.enterpriseWXShareManager
        }

        /**
         * 文件是否超过了限制的长度
         */
        @JvmStatic
        fun isFileOutOfLimitLength(file: File): Boolean {
            // The comparison is strict, so a file of exactly 104857600 bytes is still within the
            // limit. A missing file reports length 0 and also counts as within it.
            return MB_100 < file.length()
        }

        /**
         * 清空分享文件缓存
         */
        @JvmStatic
        fun cleanShareCacheFile(context: Context) {
            // Deletion is queued, so this returns before the directory is gone, and any exception
            // is only printed.
            KyExecutor.execute(10) {
                try {
                    val fileCacheDir = FileUtils.getFileCacheDir(context, SHARE_FILE_DIR)
                    val path = fileCacheDir?.absolutePath
                    FileUtils.deleteDir(File(path!!))
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }
        }
    }

    /**
     * The manager is created when this holder class is first used, wrapping a new
     * EnterpriseWXShare, and every getInstance call returns that same object.
     */
    private class EnterpriseWXShareHolder {
        companion object {
            var context: Context? = null
            var enterpriseWXShareManager = EnterpriseWXShareManager(EnterpriseWXShare())
        }
    }

    override fun register(
        context: Context?,
        packageName: String?,
        appName: String?,
        appId: String?,
        agentId: String?,
        schema: String?
    ) {
        enterpriseWXShare.register(context, packageName, appName, appId, agentId, schema)
    }

    override fun isRegister(): Boolean {
        return enterpriseWXShare.isRegister()
    }

    override fun shareText(
        text: String?
    ) {
        // Text sharing runs on the caller's thread, unlike the file-based shares.
        enterpriseWXShare.shareText(text)
    }

    override fun sharePicture(
        file: File?,
        picName: String?
    ) {
        // The existence check, copy and share all run on the executor, so a missing file surfaces
        // only as a warning toast and not to the caller.
        KyExecutor.execute(10) {
            if (null == file || !file.exists()) {
                ToastUtil.showWarn("图片不存在")
                return@execute
            }
            val cacheDir: String? =
                EnterpriseWXShareHolder.context?.let {
                    FileUtils.getFileCacheDir(
                        it, SHARE_FILE_DIR
                    )
                }?.absolutePath
            // For example, picName "a.jpg" becomes cacheDir + "/a.jpg".
            val shareFile = "$cacheDir/$picName"
            // The wrapped sharer receives the cached copy, not the caller's file.
            FileUtils.copyFile(File(file.absolutePath), File(shareFile))
            enterpriseWXShare.sharePicture(File(shareFile),picName)
        }
    }

    override fun shareFile(
        file: File?,
        fileName: String?
    ) {
        KyExecutor.execute(10) {
            if (null == file || !file.exists()) {
                ToastUtil.showWarn("文件不存在")
                return@execute
            }
            val cacheDir: String? =
                EnterpriseWXShareHolder.context?.let {
                    FileUtils.getFileCacheDir(
                        it,
                        SHARE_FILE_DIR
                    )
                }?.absolutePath
            val shareFile = "$cacheDir/$fileName"
            FileUtils.copyFile(File(file.absolutePath), File(shareFile))
            enterpriseWXShare.shareFile(
                File(shareFile),
                fileName
            )
        }
    }

    override fun shareVideo(
        file: File?,
        videoName: String?
    ) {
        KyExecutor.execute(10) {
            if (null == file || !file.exists()) {
                ToastUtil.showWarn("视频不存在")
                return@execute
            }
            val cacheDir: String? =
                EnterpriseWXShareHolder.context?.let {
                    FileUtils.getFileCacheDir(
                        it,
                        SHARE_FILE_DIR
                    )
                }?.absolutePath
            // The readable size is appended to the copied file's name. For example, videoName
            // "clip.mp4" with a size text of "3 MB" gives "clip.mp4(3 MB)", while videoName itself
            // is passed on unchanged.
            val videoSize: String = FileUtils.getReadableFileSize(file.length())
            val shareFile = "$cacheDir/$videoName" + "(" + videoSize + ")"
            FileUtils.copyFile(File(file.absolutePath), File(shareFile))
            enterpriseWXShare.shareVideo(
                File(shareFile),
                videoName
            )
        }
    }

    override fun shareLink(
        thumbUrl: String?,
        webpageUrl: String?,
        title: String?,
        description: String?
    ) {
        // Only dispatched onto the executor. No existence check or copy applies to links.
        KyExecutor.execute(10) {
            enterpriseWXShare.shareLink(thumbUrl, webpageUrl, title, description)
        }
    }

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
        KyExecutor.execute(10) {
            enterpriseWXShare.shareMiniProgram(
                agentId,
                schema,
                username,
                title,
                thumbImage,
                description,
                path,
                webPageUrl
            )
        }
    }

    override fun setPackageName(packageName: String?) {
        enterpriseWXShare.setPackageName(packageName)
    }

    override fun setAppName(appName: String?) {
        enterpriseWXShare.setAppName(appName)
    }

    override fun setAppId(appId: String?) {
        enterpriseWXShare.setAppId(appId)
    }

    override fun setAgentId(agentId: String?) {
        enterpriseWXShare.setAgentId(agentId)
    }

    /**
     * A null context or an empty URL shows a warning and stops. If needCompress is true, the
     * bitmap is requested at 500×500. If it is false or null, CustomTarget's default original size
     * is used. Both paths end in saveAndSend.
     */
    fun shareImageUrl(context: Context?, url: String?, fileName: String?, needCompress: Boolean? = true) {
        try {
            if (context == null || TextUtils.isEmpty(url)) {
                ToastUtil.showWarn("无法分享，请重试")
                return
            }
            val builder: RequestBuilder<Bitmap> = Glide.with(context).asBitmap().load(url)
            if (needCompress == true) {
                builder.into(object : SimpleTarget<Bitmap>(500, 500) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        saveAndSend(resource, fileName)
                    }
                })
            } else {
                builder.into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        saveAndSend(resource, fileName)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // no-op
                    }
                })
            }
        } catch (e: Exception) {
            // This catches only exceptions thrown while starting the request. A load that fails
            // later reaches the target, which does not override onLoadFailed, so nothing is
            // shared.
            e.printStackTrace()
        }
    }

    /**
     * Saves into the "image" cache directory obtained through AppGlobals, not the holder context,
     * under a name of the form <current millis>.png. The picture is shared only when
     * ImageUtils.save reports success, and a null fileName becomes 图片.png.
     */
    fun saveAndSend(resource: Bitmap, fileName: String?) {
        KyExecutor.execute(10) {
            try {
                val cacheFile = FileUtils.getFileCacheDir(
                    AppGlobals.get() as Context,
                    "image"
                )
                val file = "$cacheFile" + File.separator + System.currentTimeMillis() + ".png"
                if (ImageUtils.save(resource, file, Bitmap.CompressFormat.PNG)) {
                    // Calls the wrapped sharer directly, skipping the existence check and the
                    // share_file copy that sharePicture performs.
                    enterpriseWXShare.sharePicture(File(file), fileName ?: "图片.png")
                }
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }
}
