/*
 * Looks up a mipmap icon id for a file from its extension. The init block fills a small map and a
 * big map with the same entries. Office, pdf, html, text, archive, mp3 and mp4 types are set by
 * hand, then every image, other-audio and other-video extension is added through the three
 * helpers. Name-based lookups lowercase the extension taken from the file name. Any key without an
 * entry falls back to the unknown icon, and csv and mht are mapped to that same icon explicitly.
 */
package com.sysarix.kuasheng.common.kit.util

import android.text.TextUtils
import com.sysarix.kuasheng.common.kit.R
import com.sysarix.kuasheng.common.kit.log.KyLog
import java.util.Locale

object FileIcons {
    val imageExts = arrayOf<String>("jpg", "jpeg", "png", "bmp", "gif", "psd", "ia")
    val othersVideoExts = arrayOf(
        "rm",
        "rmvb",
        "avi",
        "mkv",
        "mpg",
        "mpeg",
        "wmv",
        "ts",
        "m4v",
        "3gp"
    )

    val othersAudioExts = arrayOf("aac", "ogg", "wav", "flac", "m4a", "ape", "amr", "wma", "3gpp")
    /**
     * These are declared above the init block because Kotlin runs initialisers in source order. If
     * they were moved below it, the maps and arrays would still be null when init writes to them.
     */
    private val smallIconMap: MutableMap<String, Int> = HashMap()
    private val bigIconMap: MutableMap<String, Int> = HashMap()

    init {
        smallIconMap["xls"] = R.mipmap.file_ic_session_excel
        smallIconMap["ppt"] = R.mipmap.file_ic_session_ppt
        smallIconMap["doc"] = R.mipmap.file_ic_session_word
        smallIconMap["xlsx"] = R.mipmap.file_ic_session_excel
        smallIconMap["pptx"] = R.mipmap.file_ic_session_ppt
        smallIconMap["docx"] = R.mipmap.file_ic_session_word
        smallIconMap["pdf"] = R.mipmap.file_ic_session_pdf
        smallIconMap["html"] = R.mipmap.file_ic_session_html
        smallIconMap["htm"] = R.mipmap.file_ic_session_html
        smallIconMap["txt"] = R.mipmap.file_ic_session_txt
        smallIconMap["rar"] = R.mipmap.file_ic_session_zip
        smallIconMap["zip"] = R.mipmap.file_ic_session_zip
        smallIconMap["7z"] = R.mipmap.file_ic_session_zip
        smallIconMap["mp4"] = R.mipmap.file_ic_session_mp4
        smallIconMap["mp3"] = R.mipmap.file_ic_session_mp3
        smallIconMap["csv"] = R.mipmap.file_ic_session_unknow
        smallIconMap["mht"] = R.mipmap.file_ic_session_unknow

        // 图片类型icon
        addImageIcon(smallIconMap, R.mipmap.file_ic_session_image)
        // 其他音频类（除mp3外），都采用mp3的icon
        addOthersAudioIcon(smallIconMap, R.mipmap.file_ic_session_mp3)
        // 其他视频类（除mp4外），都采用mp4的icon
        addOthersVideoIcon(smallIconMap, R.mipmap.file_ic_session_mp4)


        bigIconMap["xls"] = R.mipmap.file_ic_session_excel
        bigIconMap["ppt"] = R.mipmap.file_ic_session_ppt
        bigIconMap["doc"] = R.mipmap.file_ic_session_word
        bigIconMap["xlsx"] = R.mipmap.file_ic_session_excel
        bigIconMap["pptx"] = R.mipmap.file_ic_session_ppt
        bigIconMap["docx"] = R.mipmap.file_ic_session_word
        bigIconMap["pdf"] = R.mipmap.file_ic_session_pdf
        bigIconMap["html"] = R.mipmap.file_ic_session_html
        bigIconMap["htm"] = R.mipmap.file_ic_session_html
        bigIconMap["txt"] = R.mipmap.file_ic_session_txt
        bigIconMap["rar"] = R.mipmap.file_ic_session_zip
        bigIconMap["zip"] = R.mipmap.file_ic_session_zip
        bigIconMap["7z"] = R.mipmap.file_ic_session_zip
        bigIconMap["mp4"] = R.mipmap.file_ic_session_mp4
        bigIconMap["mp3"] = R.mipmap.file_ic_session_mp3
        bigIconMap["csv"] = R.mipmap.file_ic_session_unknow
        bigIconMap["mht"] = R.mipmap.file_ic_session_unknow
        // 图片类型icon
        addImageIcon(bigIconMap, R.mipmap.file_ic_session_image)
        // 其他音频类（除mp3外），都采用mp3的icon
        addOthersAudioIcon(bigIconMap, R.mipmap.file_ic_session_mp3)

        // 其他视频类（除mp4外），都采用mp4的icon
        addOthersVideoIcon(bigIconMap, R.mipmap.file_ic_session_mp4)
    }

    // 根据文件类型批量添加icon
    private fun addImageIcon(map: MutableMap<String, Int>, drawableId: Int) {
        // A later put overwrites an earlier one for the same key, but none of the array extensions
        // coincide with the hand-set keys.
        for (ext in imageExts) {
            map[ext] = drawableId
        }
    }

    private fun addOthersAudioIcon(map: MutableMap<String, Int>, drawableId: Int) {
        for (ext in othersAudioExts) {
            map[ext] = drawableId
        }
    }

    private fun addOthersVideoIcon(map: MutableMap<String, Int>, drawableId: Int) {
        for (ext in othersVideoExts) {
            map[ext] = drawableId
        }
    }

    fun smallIcon(fileName: String?): Int {
        KyLog.it("FileIcons", "文件名：" + fileName)
        // "Report.PDF" gives "pdf" and the pdf icon. A name with no dot, or one ending in a dot,
        // gives "", which has no entry, so the unknown icon is returned.
        val ext = getExtensionName(fileName)?.lowercase(Locale.getDefault())
        return smallIconMap[ext] ?: R.mipmap.file_ic_session_unknow
    }

    fun smallIconByExt(ext: String?): Int {
        // Unlike smallIcon, this does not lowercase the key, so "PDF" misses the map and gets the
        // unknown icon.
        return smallIconMap[ext] ?: R.mipmap.file_ic_session_unknow
    }

    fun bigIcon(fileName: String?): Int {
        val ext = getExtensionName(fileName)?.lowercase(Locale.getDefault())
        return bigIconMap[ext] ?: R.mipmap.file_ic_session_unknow
    }

    fun bigIconExtension(ext: String): Int {
        // An empty ext short-circuits to the unknown icon. As in smallIconByExt, the key is used
        // as given, without lowercasing.
        return if (TextUtils.isEmpty(ext)) R.mipmap.file_ic_session_unknow else bigIconMap[ext]
            ?: R.mipmap.file_ic_session_unknow
    }

    fun getExtensionName(filename: String?): String? {
        if (filename != null && filename.isNotEmpty()) {
            val dot = filename.lastIndexOf('.')
            // The first check requires a dot, and the second excludes a trailing dot.
            // "archive.tar.gz" gives "gz", and ".bashrc" gives "bashrc".
            if (dot > -1 && dot < filename.length - 1) {
                return filename.substring(dot + 1)
            }
        }
        // Returns "" rather than null for null, empty, dotless or dot-ending names, so the
        // callers' ?. never short-circuits.
        return ""
    }
}
