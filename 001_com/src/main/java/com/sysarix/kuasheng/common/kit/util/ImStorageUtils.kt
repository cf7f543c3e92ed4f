/*
 * Gives app-private subdirectories under the application's filesDir for audio, images, video and
 * other files, and builds image cache paths. Each directory getter creates its folder with mkdirs
 * if it is missing. AppGlobals must already hold a context before any getter runs, or the !!
 * throws.
 */
package com.sysarix.kuasheng.common.kit.util

import android.text.TextUtils
import java.io.File

object ImStorageUtils {
    private const val KY_AUDIO = "audio"
    private const val KY_IMAGE = "image"
    private const val KY_VIDEO = "video"
    private const val KY_FILE = "file"
    val audioDir: File
        get() {
            val parentPath = AppGlobals.get()!!.filesDir
            val audioDir = File(parentPath, KY_AUDIO)
            if (!audioDir.exists()) {
                audioDir.mkdirs()
            }
            return audioDir
        }
    val imageDir: File
        get() {
            val parentPath = AppGlobals.get()!!.filesDir
            val imageDir = File(parentPath, KY_IMAGE)
            if (!imageDir.exists()) {
                imageDir.mkdirs()
            }
            return imageDir
        }

    val videoDir: File
        get() {
            val parentPath = AppGlobals.get()!!.filesDir
            val videoDir = File(parentPath, KY_VIDEO)
            if (!videoDir.exists()) {
                videoDir.mkdirs()
            }
            return videoDir
        }

    val fileDir: File
        get() {
            val parentPath = AppGlobals.get()!!.filesDir
            val fileDir = File(parentPath, KY_FILE)
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            return fileDir
        }

    @JvmStatic
    fun getImageCachePath(fileName: String, fileExtension: String?): String {
        // The extension is passed without a dot, and a null or empty one becomes jpg. For example,
        // ("avatar", "png") gives "<imageDir>/avatar.png".
        return imageDir.toString() + "/" + fileName + "." + if (TextUtils.isEmpty(fileExtension)) "jpg" else fileExtension
    }
}
