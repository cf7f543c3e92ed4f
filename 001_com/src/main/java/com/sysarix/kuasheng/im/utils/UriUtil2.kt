package com.sysarix.kuasheng.im.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * The local file behind a picked Uri: a file Uri gives its path; a content Uri is copied into the
 * app's cache (under its display name) and that copy's path is given, since newer Android
 * versions give no direct path to other apps' files.
 */
object UriUtil2 {

    @JvmStatic
    fun getFileAbsolutePath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        return when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> copyToCache(context, uri)
            else -> null
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String? = runCatching {
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "file_${System.currentTimeMillis()}"
        val dir = File(context.cacheDir, "picked_files").apply { mkdirs() }
        val target = File(dir, File(name).name)
        context.contentResolver.openInputStream(uri)?.use { input ->
            target.outputStream().use { input.copyTo(it) }
        } ?: return null
        target.absolutePath
    }.getOrNull()
}
