/*
 * Opens a file in another app through an ACTION_VIEW intent. On Android N and above with valid
 * storage, openFileFromOutsideApp first copies the source into app storage under the MD5 of its
 * path, copying on KyExecutor if no copy exists yet, then opens that copy; otherwise it opens the
 * given path directly. openFileInThirdPartyApp1 and canOpenThirdPartyApp build the same intent
 * from FileUtils.getMime and getUri. getUri gives a FileProvider content Uri on N and above and a
 * file Uri below.
 */
package com.sysarix.kuasheng.common.kit.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.storage.StorageFileType
import com.sysarix.kuasheng.common.kit.storage.StorageUtil
import java.io.File

/**
 * 打开文件框架
 */
object OutsideAppManager {

    /**
     * 外部APP打开文件
     *
     * @param ctx       上下文
     * @param path     打开文件的地址（必选）
     * @param showName 打开文件的名字（必选）
     * @param extension 文件名后缀（可无）
     */
    fun openFileFromOutsideApp(
        ctx: Context,
        path: String?,
        showName: String?,
        extension: String? = FileUtils.getExtensionName(showName)
    ) {
        // A null path becomes "", and path is reassigned below to the cached copy when one already
        // exists.
        @Suppress("NAME_SHADOWING") var path = path ?: ""
        if (SystemUtil.isCompatible(Build.VERSION_CODES.N) && StorageUtil.checkValid()) {
            // The copy is named from the MD5 of the source path, so the same source path always
            // maps to the same cached file; with extension "pdf" the name is "<md5>.pdf".
            val resPath: String = MD5.getStringMD5(path)
            val file =
                StorageUtil.getWritePath(if (TextUtils.isEmpty(extension)) resPath else "$resPath.${extension!!}",
                    StorageFileType.TYPE_FILE)
            if (!File(file).exists()) {
                // Copying runs off the caller's thread, and the file is opened inside the task
                // only after the copy returns.
                KyExecutor.execute(0) {
                    AttachmentStore.copy(path, file)
                    if (extension != null && showName != null && file != null) {
                        openFileInThirdPartyApp1(ctx, file, extension, showName)
                        return@execute
                    }
                }
                // Returns so the direct open below does not run before the background copy has
                // finished.
                return
            } else {
                // Reuses the existing copy instead of copying again.
                path = file ?: ""
            }
        }
        // If extension or showName is null, nothing opens and no warning is shown.
        if (extension != null && showName != null) {
            openFileInThirdPartyApp1(ctx, path, extension, showName)
            return
        }
    }

    /**
     * 打开并转换Uri
     *
     * @param filepath  打开文件的地址
     * @param extension 文件名后缀
     * @param showName  打开文件的名字
     * @param context   上下文
     */
    private fun openFileInThirdPartyApp1(
        context: Context,
        filepath: String,
        extension: String,
        showName: String
    ) {
        val mime = FileUtils.getMime(filepath, extension, showName)
        // An empty MIME type skips the intent and ends in the warning toast.
        if (!TextUtils.isEmpty(mime)) {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                addCategory(Intent.CATEGORY_DEFAULT)
                // NEW_TASK allows starting from a non-Activity context; the read grant lets the
                // receiving app open the content Uri.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(getUri(filepath), mime)
            }
            // Null means no installed app handles this type, which also ends in the warning toast.
            val resolveActivity = intent.resolveActivity(context.packageManager)
            if (resolveActivity != null) {
                context.startActivity(intent)
                return
            }
        }
        ToastUtil.showWarn("无法打开此类型的文件")
    }

    /**
     * Builds the same intent as openFileInThirdPartyApp1 but only reports whether an app can
     * handle it, without launching; the two intents must stay identical for the answer to match.
     */
    fun canOpenThirdPartyApp(
        ctx: Context,
        filepath: String,
        extension: String,
        showName: String
    ): Boolean {
        val mime = FileUtils.getMime(filepath, extension, showName)
        if (!TextUtils.isEmpty(mime)) {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                addCategory(Intent.CATEGORY_DEFAULT)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(getUri(filepath), mime)
            }
            val resolveActivity = intent.resolveActivity(ctx.packageManager)
            return resolveActivity != null
        }
        return false
    }

    /**
     * 把文件转成URI，7.0及以上版本使用FileProvider
     */
    fun getUri(filePath: String): Uri {
        return getUri(File(filePath))
    }


    /**
     * 把文件转成URI，7.0及以上版本使用FileProvider
     */
    fun getUri(file: File): Uri {
        val context: Context = AppGlobals.get()
        val contentUri: Uri = if (SystemUtil.isCompatible(Build.VERSION_CODES.N)) {
            // The authority is packageName + ".fileProvider" and must match the provider declared
            // in the manifest; FileProvider throws IllegalArgumentException for files outside its
            // configured paths.
            FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
        } else {
            Uri.fromFile(file)
        }
        return contentUri
    }
}
