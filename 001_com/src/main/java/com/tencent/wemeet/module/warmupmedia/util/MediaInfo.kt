/*
 * Classifies a URL by the MIME type that Android's MimeTypeMap gives for its file extension, and
 * checks URL syntax with URLUtil.
 */
package com.tencent.wemeet.module.warmupmedia.util

import android.webkit.MimeTypeMap
import android.webkit.URLUtil

internal fun getMimeType(url: String?): String? {
    return MimeTypeMap.getFileExtensionFromUrl(url)?.let {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
    }
}

/**
 * Returns null, not false, when there is no extension or no MIME mapping for it. For example, a
 * URL ending in .png yields true, while one with no extension yields null.
 */
internal fun checkNetWorkUrlIsImage(url: String?): Boolean? {
    val file = MimeTypeMap.getFileExtensionFromUrl(url)
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file)
    return mimeType?.startsWith("image")
}

/**
 * Same lookup as the image check but with the video prefix, so null again means the type is
 * unknown.
 */
internal fun checkNetWorkUrlIsVideo(url: String?): Boolean? {
    val file = MimeTypeMap.getFileExtensionFromUrl(url)
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file)
    return mimeType?.startsWith("video")
}

internal fun isValidUrl(urlString: String?): Boolean {
    return try {
        URLUtil.isValidUrl(urlString)
    } catch (ex: Exception) {
        false
    }
}
