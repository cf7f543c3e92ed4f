package com.sysarix.kuasheng.common.kit.util

import com.sysarix.kuasheng.common.ui.utils.EmployeeUtil
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.UUID
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * 字符串工具
 */
@OptIn(ExperimentalContracts::class)
object StringUtils {

    private val CHINESE = Regex("[\u4e00-\u9fa5]")

    private val BLANK = Regex("\\s+")

    private val UNICODE_ESCAPE = Regex("\\\\u([0-9a-fA-F]{4})")

    /**
     * True for null or "". Whitespace counts as content.
     */
    @JvmStatic
    fun isNullOrEmpty(str: CharSequence?): Boolean {
        contract { returns(false) implies (str != null) }
        return str == null || str.isEmpty()
    }

    /**
     * For values that are not text: true for null or a value whose toString() is empty.
     */
    @JvmStatic
    fun isNullOrEmpty(obj: Any?): Boolean {
        contract { returns(false) implies (obj != null) }
        return obj == null || obj.toString().isEmpty()
    }

    /**
     * For coordinates: a missing value is null or 0.0.
     */
    @JvmStatic
    fun isNullOrEmptyV2(value: Double?): Boolean {
        return value == null || value == 0.0
    }

    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean {
        contract { returns(false) implies (str != null) }
        return str == null || str.isEmpty()
    }

    /**
     * True for null, "" or text made only of whitespace.
     */
    @JvmStatic
    fun isSpace(str: String?): Boolean {
        contract { returns(false) implies (str != null) }
        return str == null || str.all { it.isWhitespace() }
    }

    /**
     * 质控相关职位统一显示为“质控专员”, same rule as EmployeeUtil.filterZhiKongStr.
     */
    @JvmStatic
    fun filterZhiKongStr(sourceName: String?): String? {
        return EmployeeUtil.filterZhiKongStr(sourceName)
    }

    /**
     * Removes every line break ("\r" and "\n"); null gives "".
     */
    @JvmStatic
    fun delNewline(str: String?): String {
        return str?.replace("\r", "")?.replace("\n", "") ?: ""
    }

    /**
     * Removes all spaces, tabs and line breaks; null gives "".
     */
    @JvmStatic
    fun replaceBlank(str: String?): String {
        return str?.replace(BLANK, "") ?: ""
    }

    @JvmStatic
    fun isContainChinese(str: String?): Boolean {
        return str != null && CHINESE.containsMatchIn(str)
    }

    /**
     * Copies the text to the clipboard and tells the user it was copied; null copies nothing.
     */
    @JvmStatic
    fun copyTextValue(text: String?) {
        if (text == null) {
            return
        }
        ClipboardUtil.clipboardCopyText(AppGlobals.get(), text)
        ToastUtil.showComplete("复制成功")
    }

    /**
     * The query parameters of a URL, in order: "a?x=1&y=2" gives {x=1, y=2}. Only the text after
     * the first "?" is read; a URL without "?" gives an empty map. A parameter without "=" maps to
     * "", and a value keeps any further "=". Values are not URL-decoded.
     */
    @JvmStatic
    fun urlSplit(url: String?): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        if (url == null) {
            return params
        }
        val start = url.indexOf('?')
        if (start == -1) {
            return params
        }
        for (pair in url.substring(start + 1).split("&")) {
            if (pair.isEmpty()) {
                continue
            }
            val eq = pair.indexOf('=')
            if (eq == -1) {
                params[pair] = ""
            } else if (eq > 0) {
                params[pair.substring(0, eq)] = pair.substring(eq + 1)
            }
        }
        return params
    }

    /**
     * Turns "\uXXXX" escapes into the characters they stand for, e.g. "\u4e2d" gives "中"; all other
     * text is kept. null gives "".
     */
    @JvmStatic
    fun unicodeDecode(str: String?): String {
        if (str == null) {
            return ""
        }
        return str.replace(UNICODE_ESCAPE) { it.groupValues[1].toInt(16).toChar().toString() }
    }

    /**
     * Like String.substring, but the bounds are clamped to the text, so it never throws; null
     * gives "".
     */
    @JvmStatic
    fun substring(str: String?, start: Int, end: Int): String {
        if (str == null) {
            return ""
        }
        val from = start.coerceIn(0, str.length)
        val to = end.coerceIn(from, str.length)
        return str.substring(from, to)
    }

    /**
     * value rounded half up to exactly digits decimals, e.g. (5.5f, 1) gives "5.5" and (5f, 1)
     * gives "5.0".
     */
    @JvmStatic
    fun getDecimalFormatResult(value: Float, digits: Int): String {
        val pattern = if (digits > 0) "0." + "0".repeat(digits) else "0"
        val format = DecimalFormat(pattern, DecimalFormatSymbols(Locale.US))
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(value.toDouble())
    }

    @JvmStatic
    fun get36UUID(): String = UUID.randomUUID().toString()

    @JvmStatic
    fun get32UUID(): String = UUID.randomUUID().toString().replace("-", "")
}
