/*
 * Opens one local chat file whose path comes in the "file_path" extra. On the first resume it
 * locks the screen orientation, then checks on the IO dispatcher whether the file is an image. An
 * image is handed to ChattingImagePreviewActivity and this activity finishes at once. Any other
 * file goes to ChatOpenFile, which either opens it in the tbs reader or calls back into
 * openFileWithIntent here. In both of those paths this activity is finished later rather than at
 * once.
 */
package com.tencent.wemeet.module.chat.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.im.ImageInfo
import com.tencent.wemeet.module.chat.view.util.FileMimeUtil
import com.tencent.wemeet.sdk.fileprovider.WeMeetFileProvider
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.ChatImageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logError
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 打开聊天文件：图片跳转图片预览，其它文件用 tbs 或系统应用打开。
 */
internal class ChatFilePreviewActivity : Activity() {
    /**
     * Stays "" when there are no extras, and openFile then finishes without opening anything.
     */
    private var mPath: String = ""

    /**
     * Makes sure the file is opened on the first resume only, so coming back from the viewer or
     * chooser does not open it again.
     */
    var openOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wm_activity_chat_file_preview)

        intent?.extras?.also {
            // Throws if extras exist but have no "file_path" string.
            mPath = it.getString("file_path")!!
        }

    }

    override fun onResume() {
        super.onResume()
        // The flag is set before the coroutine starts, so a quick second resume cannot start a
        // second open.
        if (!openOnce) {
            openOnce = true

            openFile(mPath)
        }
    }

    private var mLatestOrientation = Configuration.ORIENTATION_PORTRAIT

    private fun openFile(filePath: String) {
        // SDK26 以外，锁定为当前方向
        compatOrientationRequest()

        // The coroutine starts on Main so it can call finish and startActivity, and only the image
        // check moves to IO.
        GlobalScope.launch(Dispatchers.Main) {
            if (filePath.isEmpty()) {
                finish()
                return@launch
            }
            LoggerHolder.log(7, LogTag.DEFAULT.name, "chat file preview file path: $filePath", null, "unknown_file", "unknown_method", 0)

            val isImage = withContext(Dispatchers.IO) {
                FileMimeUtil.isImageFile(filePath)
            }
            if (isImage) {
                jumpImagePreview(filePath)
                // For non-image files the activity is not finished here; ChatOpenFile or
                // openFileWithIntent finishes it.
                finish()
            } else {
                ChatOpenFile.launchWithTbsFile(
                    this@ChatFilePreviewActivity,
                    filePath
                )
            }
        }
    }

    private fun jumpImagePreview(filePath: String) {
        startActivity(
            Intent(this, ChattingImagePreviewActivity::class.java).apply {
                // The same local path is passed in two fields, with state STATE_DOWNLOADED; the
                // other fields are empty or zero.
                putExtra(
                    "imageInfo",
                    ImageInfo(
                        false, "", "", "", 0, 0, filePath, 0, "", "", 0, 0, filePath,
                        ChatImageUtil.STATE_DOWNLOADED, "", "", 0, 0, "", 0, ""
                    )
                )
            })
    }

    /**
     * sdk26 上对 requestOrientation 做特殊处理
     */
    private fun compatOrientationRequest() {
        // On SDK_INT 26 the orientation is never locked.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return
        }

        // For example, a landscape configuration requests SCREEN_ORIENTATION_LANDSCAPE; any value
        // other than portrait or landscape leaves requestedOrientation unchanged.
        mLatestOrientation = resources.configuration.orientation
        if (mLatestOrientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else if (mLatestOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    companion object {
        fun openFileWithIntent(activity: Activity, filePath: String) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "open file with intent", null, "unknown_file", "unknown_method", 0)
            // Called outside the try, so an exception from getUriForFile is not caught here and
            // the activity is not finished.
            val uriData = WeMeetFileProvider.getUriForFile(activity, File(filePath))
            // 外部文件打开 intent
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    .putExtra(Intent.EXTRA_STREAM, uriData)
                    .setDataAndType(uriData, "*/*")

                activity.startActivity(
                    Intent.createChooser(
                        intent, ""
                    )
                )

            } catch (e: Exception) {
                logError(e, "try to open file: $filePath with Intent ACTION_VIEW failed!")
            }

            // Runs whether the chooser started or failed.
            activity.finish()
        }
    }
}
