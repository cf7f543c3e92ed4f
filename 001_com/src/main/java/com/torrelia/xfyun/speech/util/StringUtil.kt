/*
 * Holds string helpers: a random UUID generator, line-ending normalizing, and grouping digits with
 * commas.
 */
package com.torrelia.xfyun.speech.util

import java.util.UUID

object StringUtil {

    @JvmStatic
    fun get36UUID(): String {
        return UUID.randomUUID().toString()
    }

    fun delNewline(str: String): String {
        // Converts CRLF first, then any lone CR, so each break becomes a single LF.
        return if (str.isEmpty()) str
        else str.replace("\r\n".toRegex(), "\n").replace("\r".toRegex(), "\n")
    }

    /**
     * For "1234567.89": addAt starts at 1, giving "1,234567", then 5, giving "1,234,567"; 9 stops
     * the loop, so the result is "1,234,567.89".
     */
    fun formatNumber(number: String): String {
        val split = number.split("\\.".toRegex()).toTypedArray()
        val tail: StringBuffer
        val head = StringBuffer(split[0])
        if (head.length <= 3) {
            return number
        }
        // First comma goes after the leading group; each later one skips 3 digits plus the inserted comma
        var addAt = head.length % 3
        if (addAt == 0) addAt = 3
        while (addAt < head.length) {
            head.insert(addAt, ",")
            addAt += 4
        }
        tail = StringBuffer(".")
        try {
            tail.append(split[1])
        } catch (e: ArrayIndexOutOfBoundsException) {
            tail.deleteCharAt(tail.length - 1)
        }
        head.append(tail)
        return head.toString()
    }
}
