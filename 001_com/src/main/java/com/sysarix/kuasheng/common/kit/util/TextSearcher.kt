package com.sysarix.kuasheng.common.kit.util

import java.util.Locale

/**
 * Finds a search key in a name for highlighting: as plain text (ignoring case), else against the
 * pinyin initials of the name's characters, else against their full pinyin. With t9 the key is
 * keypad digits and the pinyin is compared as keypad digits. The result is the start and the end
 * (exclusive) of the matched characters in the name, or null when the key is not there.
 * For example "张伟" with "zw" gives [0, 2], with "wei" gives [1, 2].
 */
object TextSearcher {

    @JvmStatic
    fun indexOf(t9: Boolean, content: String?, query: String?): IntArray? {
        if (content.isNullOrEmpty() || query.isNullOrEmpty()) return null
        val key = query.lowercase(Locale.getDefault())
        if (!t9) {
            val index = content.lowercase(Locale.getDefault()).indexOf(key)
            if (index >= 0) return intArrayOf(index, index + key.length)
        }
        val readings = content.map { ch ->
            val pinyin = PinYin.getPinYin(ch.toString())?.lowercase(Locale.getDefault()) ?: ch.toString()
            if (t9) toKeypad(pinyin) else pinyin
        }
        // pinyin initials, one per character
        val initials = readings.joinToString("") { it.take(1) }
        val start = initials.indexOf(key)
        if (start >= 0) return intArrayOf(start, start + key.length)
        // full pinyin, starting at a character
        for (first in readings.indices) {
            var rest = key
            var i = first
            while (i < readings.size && rest.isNotEmpty()) {
                val reading = readings[i]
                if (rest.startsWith(reading)) {
                    rest = rest.substring(reading.length)
                } else if (reading.startsWith(rest)) {
                    rest = ""
                } else {
                    break
                }
                i++
            }
            if (rest.isEmpty() && i > first) return intArrayOf(first, i)
        }
        return null
    }

    private fun toKeypad(text: String): String = buildString {
        for (ch in text) {
            append(
                when (ch) {
                    in 'a'..'c' -> '2'
                    in 'd'..'f' -> '3'
                    in 'g'..'i' -> '4'
                    in 'j'..'l' -> '5'
                    in 'm'..'o' -> '6'
                    in 'p'..'s' -> '7'
                    in 't'..'v' -> '8'
                    in 'w'..'z' -> '9'
                    else -> ch
                }
            )
        }
    }
}
