package com.sysarix.kuasheng.common.kit.util

import android.content.Context
import com.sysarix.kuasheng.common.kit.log.KyLog
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * 汉字转拼音（pinyin4j）
 *
 * getPinYin works at any time; init only loads pinyin4j's character table ahead of first use, so
 * the first conversion on a screen does not pay for it.
 */
object PinYin {

    private const val TAG = "PinYin"

    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    /**
     * Loads the character table. The context is not needed by pinyin4j, whose table ships inside
     * its jar.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun init(context: Context?) {
        getPinYin("中")
    }

    /**
     * Checks that the table converts a known sample ("拼音" to "pinyin"); logs an error when it does
     * not, e.g. when the table could not be read.
     */
    @JvmStatic
    fun validate(): Boolean {
        val valid = getPinYin("拼音") == "pinyin"
        if (!valid) {
            KyLog.et(TAG, "pinyin table not usable")
        }
        return valid
    }

    /**
     * Each Chinese character becomes its pinyin in lower case without tones (the first reading of
     * a character with several, "ü" written "v"); other characters are kept as they are. For
     * example "张三 Li" gives "zhangsan Li". null gives null.
     */
    @JvmStatic
    fun getPinYin(source: String?): String? {
        if (source == null) {
            return null
        }
        val sb = StringBuilder(source.length * 4)
        for (ch in source) {
            val readings = try {
                PinyinHelper.toHanyuPinyinStringArray(ch, format)
            } catch (e: Exception) {
                null
            }
            if (readings.isNullOrEmpty()) {
                sb.append(ch)
            } else {
                sb.append(readings[0])
            }
        }
        return sb.toString()
    }
}
