/*
 * String helpers for fallback values, truncation, masking, color parsing and first-letter
 * capitalization. Both color parsers print the error and fall back to white on bad input.
 */
package com.tencent.wemeet.ktextensions

import android.graphics.Color
import java.util.Locale
import kotlin.text.titlecase

fun String.ifEmpty(defValue: String): String =
    if (length == 0) defValue else this

fun String.ellipsize(maxLength: Int): String {
    // A maxLength of at least 3 is needed so the dots fit. For example, "abcdefgh" with 6 becomes
    // "abc...", exactly 6 chars.
    return if (length > maxLength && maxLength >= 3) {
        substring(0, maxLength - 3) + "..."
    } else {
        this
    }
}

fun String.sensitiveMasked(): String {
    // For example, "1234567" becomes "1234**7". Strings of 5 or fewer chars are returned as they
    // are.
    return if (length > 5) {
        // 保留前 4 位，后 1 位，中间长度 = 总长 - 前四位 - 后 1 位
        "${substring(0, 4)}${CharArray(length - 5) { '*' }.joinToString(separator = "")}${substring(length - 1)}"
    } else {
        this
    }
}

fun String.toColorOrDefault(): Int {
    return try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        Color.WHITE
    }
}

fun String.toColorOrDefaultEx(): Int {
    return try {
        // Expects the color without its leading hash, such as "FF0000".
        Color.parseColor("#${this}")
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        Color.WHITE
    }
}

fun String.capitalize(): String {
    return if (length > 0) {
        buildString {
            // Only a lowercase first char is titlecased, using the default locale.
            append(if (Character.isLowerCase(get(0))) get(0).titlecase(Locale.getDefault()) else get(0))
            append(substring(1))
        }
    } else this
}
