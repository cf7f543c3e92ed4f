/*
 * Watches MediaStore's external image collection and reports to a listener each newly seen image
 * whose file path contains "screenshots". startDetection registers the observer only when
 * read-external-storage permission is granted, and stopDetection unregisters it only after a
 * registration. On each change, the observer queries the changed URI for its newest row by
 * DATE_ADDED. It skips a path equal to the last one returned and passes screenshot paths to
 * ScreenshotDetectionListener.onScreenCaptured. screenshotPath is the only state carried between
 * notifications.
 */
package com.tencent.wemeet.sdk.util

import android.Manifest.permission
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.provider.MediaStore.Images
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.Locale

class ScreenshotDetector(
    private val appContext: Context,
    private val listener: ScreenshotDetectionListener
) {
    /**
     * The last path returned by getFilePathFromContentResolver; it starts empty and suppresses
     * repeated reports of the same image.
     */
    private var screenshotPath = ""

    /**
     * Guards stopDetection so that unregisterContentObserver runs only after a registration.
     */
    private var detectorStarted = false
    /**
     * Handler() binds to the constructing thread's Looper, so the detector must be created on a
     * thread that has one, and onChange runs on that thread.
     */
    private val contentObserver: ContentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            // A null uri gives a null path, which isScreenshotPath rejects.
            val path: String? = uri?.let { getFilePathFromContentResolver(appContext, it) }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "content path change:$uri",
                null, "unknown_file", "unknown_method", 0
            )
            if (isScreenshotPath(path)) {
                // The path cannot be null here, because isScreenshotPath returns false for null.
                onScreenCaptured(path!!)
            }
        }
    }

    fun startDetection() {
        // Without the permission, the method logs and returns with detectorStarted still false.
        if (!appContext.isPermissionGranted(permission.READ_EXTERNAL_STORAGE)) {
            LoggerHolder.log(
                4, LogTag.DEFAULT.name,
                "screenshot detector start failed, no read external storage permission.",
                null, "unknown_file", "unknown_method", 0
            )
            return
        }
        detectorStarted = true
        // notifyForDescendants is true, so changes to individual image URIs under the collection
        // are also delivered.
        appContext.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver
        )
    }

    fun stopDetection() {
        if (detectorStarted) {
            detectorStarted = false
            appContext.contentResolver.unregisterContentObserver(contentObserver)
        }
    }

    private fun onScreenCaptured(path: String) {
        listener.onScreenCaptured(path)
    }

    private fun isScreenshotPath(path: String?): Boolean {
        // Case-insensitive substring match: a path in a "Screenshots" folder matches, and a null
        // path gives false.
        return path?.lowercase(Locale.getDefault())?.contains("screenshots") == true
    }

    /**
     * method for getting the last image from the content resolver
     */
    private fun getFilePathFromContentResolver(context: Context, uri: Uri): String? {
        var cursor: Cursor? = null
        try {
            // API 29 and later pass sort order and limit as query arguments; older versions append
            // "limit 1" to the sort-order string.
            cursor = if (Build.VERSION.SDK_INT >= 29) {
                val bundle = Bundle().apply {
                    putStringArray(
                        ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        arrayOf(Images.Media.DATE_ADDED)
                    )
                    putInt(
                        ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                    )
                    putInt(ContentResolver.QUERY_ARG_LIMIT, 1)
                }
                context.contentResolver.query(
                    uri,
                    arrayOf(Images.Media.DATA, Images.Media.DATE_ADDED),
                    bundle,
                    null
                )
            } else {
                context.contentResolver.query(
                    uri,
                    arrayOf(Images.Media.DATA, Images.Media.DATE_ADDED),
                    null,
                    null,
                    "${Images.Media.DATE_ADDED} desc limit 1"
                )
            }

            if (cursor != null && cursor.moveToFirst()) {
                val screenshotPathTemp = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                // A path equal to the previous one returns null, so several notifications for one
                // image produce only one report.
                if (screenshotPathTemp != screenshotPath) {
                    screenshotPath = screenshotPathTemp
                    return screenshotPathTemp
                }
                return null
            }
        } catch (e: IllegalStateException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "IllegalStateException:$e",
                null, "unknown_file", "unknown_method", 0
            )
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Receives the file path of each detected screenshot on the thread that delivers the
     * observer's callbacks.
     */
    interface ScreenshotDetectionListener {
        fun onScreenCaptured(path: String)
    }
}
