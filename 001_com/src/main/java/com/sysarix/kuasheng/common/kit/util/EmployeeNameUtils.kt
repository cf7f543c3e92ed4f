/*
 * Normalises employee display strings. One method trims a hyphenated name to its first part, and
 * the other collapses five quality-control title variants into a single generic title.
 */
package com.sysarix.kuasheng.common.kit.util

import android.text.TextUtils

object EmployeeNameUtils {

    @JvmStatic
    fun getEmployeeNameOnlyV1(employeeName: String?): String? {
        if (TextUtils.isEmpty(employeeName)) {
            return ""
        }
        val split = employeeName?.split("-")?.toTypedArray()
        // A name is trimmed only when the split gives more than one piece, so "A-B" gives "A". A
        // name without "-" comes back unchanged, and null or empty gives "".
        return if (split != null && split.isEmpty().not() && split.size > 1) {
            split[0]
        } else employeeName
    }

    @JvmStatic
    fun filterZhiKongStr(sourceName: String): String {
        val zhiKong =
            arrayOf("质控高级专员", "质控中级专员", "质控初级专员", "质控优化专员", "质控异常专员")
        // The contains check skips the loop for names without "质控". Only the first listed title
        // found is replaced, in every place it occurs.
        return if (!TextUtils.isEmpty(sourceName) && sourceName.contains("质控")) {
            for (zhiKongName in zhiKong) {
                if (sourceName.contains(zhiKongName)) {
                    return sourceName.replace(zhiKongName, "质控专员")
                }
            }
            sourceName
        } else {
            sourceName
        }
    }

}
