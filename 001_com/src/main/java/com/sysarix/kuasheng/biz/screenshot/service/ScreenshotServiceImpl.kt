package com.sysarix.kuasheng.biz.screenshot.service

import android.content.Context
import android.database.ContentObserver
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.ViewGroup
import com.sysarix.kuasheng.api.IScreenshotService
import com.sysarix.kuasheng.biz.screenshot.api.ScreenshotRepository
import com.sysarix.kuasheng.biz.screenshot.ui.SecuritySnackbar
import com.sysarix.kuasheng.biz.screenshot.util.FileUtils
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import java.io.File

/**
 * Watches the photo album for new screenshots while home is in front: each one is reported for
 * security (kuasheng.securityUpload.upload) and the security reminder is shown over the current
 * screen, from which the screenshot can be edited or shared to a chat.
 */
class ScreenshotServiceImpl : IScreenshotService {

    private var observer: ContentObserver? = null
    private var lastPath: String? = null

    override fun init(context: Context) {
    }

    override fun startListener() {
        if (observer != null) {
            return
        }
        val o = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                onAlbumChanged(uri ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            }
        }
        AppGlobals.get().contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, o)
        observer = o
    }

    override fun stopListener() {
        observer?.let { AppGlobals.get().contentResolver.unregisterContentObserver(it) }
        observer = null
    }

    private fun onAlbumChanged(uri: Uri) {
        val path = latestImagePath(uri) ?: return
        val name = File(path).name
        // A screenshot is recognised by its file or folder name, once.
        if (!path.lowercase().contains("screenshot") || path == lastPath) {
            return
        }
        lastPath = path
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        report(path, name)
        val activity = ActivityManager.getInstance().getTopActivity() ?: return
        SecuritySnackbar.show(activity.window.decorView as ViewGroup, bitmap, object : SecuritySnackbar.CallBack {
            override fun onEdit() {
                PluginService.getService(IImKitService::class.java)?.editImage(activity, path)
            }

            override fun onShare() {
                PluginService.getService(IImKitService::class.java)?.sharePicMsg(activity, path, true)
            }
        })
    }

    private fun latestImagePath(uri: Uri): String? {
        return runCatching {
            AppGlobals.get().contentResolver.query(
                uri, arrayOf(MediaStore.Images.Media.DATA), null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        }.getOrNull()
    }

    private fun report(path: String, name: String) {
        val bytes = FileUtils.getFileBytes(path) ?: return
        val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
        request({
            ScreenshotRepository.screenshotReport(name.substringBeforeLast('.'), name.substringAfterLast('.', "jpg"), base64)
        }) {
            onSuccess = { KyLog.i(TAG, "screenshot reported: $name") }
            onFailed = { code, msg -> KyLog.e(TAG, "screenshot report failed code=$code,msg=$msg") }
        }
    }

    companion object {
        private const val TAG = "ScreenshotService"
    }
}
