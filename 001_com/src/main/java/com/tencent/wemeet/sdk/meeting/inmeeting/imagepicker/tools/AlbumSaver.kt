package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

/**
 * Saves an image file into the system album. Before Android 10 writing there needs the storage
 * permission: without it the path waits, the permission is asked for through the activity, and
 * the save runs once [onRequestPermissionsResult] reports it granted.
 */
class AlbumSaver {
    companion object {
        const val REQUEST_CODE_WRITE_STORAGE = 0x5a1e
    }

    private var pendingPath: String? = null
    private var pendingContext: Context? = null

    /** Saves the image at [path]; true when the album took it now. */
    fun save(context: Context, path: String): Boolean {
        if (needsPermission(context)) {
            val activity = context as? Activity
            if (activity != null) {
                pendingPath = path
                pendingContext = context.applicationContext
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_CODE_WRITE_STORAGE)
                return false
            }
        }
        return insert(context, path)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE_WRITE_STORAGE) return
        val path = pendingPath ?: return
        val context = pendingContext ?: return
        pendingPath = null
        pendingContext = null
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            insert(context, path)
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "save to album: storage permission denied", null,
                "unknown_file", "unknown_method", 0)
        }
    }

    private fun needsPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED

    private fun insert(context: Context, path: String): Boolean {
        val file = File(path)
        if (!file.isFile) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "save to album: no file at $path", null,
                "unknown_file", "unknown_method", 0)
            return false
        }
        return try {
            MediaStore.Images.Media.insertImage(context.contentResolver, path, file.name, null) != null
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "save to album failed: $path", e,
                "unknown_file", "unknown_method", 0)
            false
        }
    }
}
