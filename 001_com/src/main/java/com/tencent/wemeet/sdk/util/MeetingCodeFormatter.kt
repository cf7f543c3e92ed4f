/*
 * Inserts a space after every step characters, so "123456789" with step 3 gives "123 456 789". A
 * step of 0 throws ArithmeticException.
 */
package com.tencent.wemeet.sdk.util

object MeetingCodeFormatter {
    /**
     * 按照每 [step] 位会议号加一个空格
     */
    fun format(code: String, step: Int): String {
        var result = ""
        code.forEachIndexed { index, c ->
            result += c
            if (index % (step) == step - 1) {
                result += " "
            }
        }
        return result.trim()
    }
}
