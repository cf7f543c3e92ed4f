package com.sysarix.kuasheng.func.album.extend.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 描述：相册文件命名
 */
object DateUtils {
    private val sf = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault())

    /** prefix + time of now, e.g. CMP_20240101120000000 */
    @JvmStatic
    fun getCreateFileName(prefix: String): String {
        return prefix + sf.format(Date())
    }
}
