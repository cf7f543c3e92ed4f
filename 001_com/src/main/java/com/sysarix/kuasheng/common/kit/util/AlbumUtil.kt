/*
 * Builds destination paths for images, copies a file there and registers the copy with MediaStore
 * so it shows in the gallery. The path builders feed saveFileToAlbum, which returns 0, 1 or -1 and
 * optionally shows a toast for each outcome.
 */
package com.sysarix.kuasheng.common.kit.util

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import com.sysarix.kuasheng.common.kit.storage.StorageUtil

import java.io.File

import kotlin.jvm.JvmStatic

object AlbumUtil {
    /**
     * 生成相册图片的保存路径
     * getExternalFilesDir获取到的目录将在总的应用卸载删除
     *
     * @param context
     * @return 保存路径
     */
    @JvmStatic
    fun getSavePathInAlbumNew(context: Context): String {
        // The timestamp prefix gives a new name on each millisecond; if the external directory is
        // unavailable, the path starts with the text "null".
        val fileName = "${System.currentTimeMillis()}album.png"
        return "${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path}/$fileName"
    }

    @JvmStatic
    fun getSavePathInAlbum(fileName: String?, fileExtension: String?): String {
        // A null or empty extension falls back to jpg, so ("pic", "") gives the directory plus
        // "pic.jpg"; a null fileName is inserted as "null".
        return StorageUtil.getSystemImageDirectory() + fileName + "." + if (TextUtils.isEmpty(
                fileExtension
            )
        ) "jpg" else fileExtension
    }

    /**
     * Builds dst from a file name and extension, then delegates to the four-argument overload.
     */
    fun saveFileToAlbum(
        context: Context,
        path: String?,
        srcFilename: String?,
        attachExtension: String?,
        showToast: Boolean
    ): Int = saveFileToAlbum(
        context,
        path,
        getSavePathInAlbum(srcFilename, attachExtension),
        showToast
    )


    /**
     * 保存文件到相册
     *
     * @param src 需要保存的源文件
     * @param dst 最终保存到相册中的文件路径
     * @return 0 保存成功，1 文件已存在，-1 保存失败
     */
    fun saveFileToAlbum(
        context: Context,
        src: String?,
        dst: String?,
        hint: Boolean
    ): Int {
        if (StringUtils.isNullOrEmpty(src) || StringUtils.isNullOrEmpty(dst)) {
            if (hint) {
                ToastUtil.showWarn("图片保存失败")
            }
            return -1
        }
        // 如果存在 无需再次写入
        val file = File(dst)
        // An existing destination counts as already saved: nothing is copied and 1 is returned,
        // though the toast still reports success.
        return if (file.exists()) {
            if (hint) {
                ToastUtil.showComplete("保存到手机相册")
            }
            1
        } else if (AttachmentStore.copy(src, dst) != -1L) {
            // 复制成功后
            try {
                // Records the MIME type and file path in a new MediaStore row; if the insert
                // throws, the copied file stays on disk but -1 is returned.
                val values = ContentValues(2)
                values.put(MediaStore.Images.Media.MIME_TYPE, FileUtils.getMimeType(dst!!))
                values.put(MediaStore.Images.Media.DATA, dst)
                context.contentResolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                if (hint) {
                    ToastUtil.showComplete("已保存到手机相册")
                }
                0
            } catch (e: Exception) {
                if (hint) {
                    ToastUtil.showWarn("图片保存失败")
                }
                -1
            }
        } else {
            if (hint) {
                ToastUtil.showWarn("图片保存失败")
            }
            -1
        }
    }
}
