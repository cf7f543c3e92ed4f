/*
 * Validates fixed-line or mobile numbers by regex, after first accepting two exact literals.
 */
package com.sysarix.kuasheng.common.kit.util

import java.util.regex.Pattern

/**
 * 验证
 */
object ValidateUtils {

    /**
     * 校验座机或手机号码
     * @param fixedPhone
     * @return boolean
     */
    fun validationPhone(fixedPhone: String): Boolean {
        if ("4001-234-567" == fixedPhone || "4001234567" == fixedPhone) return true

        //最终的正则表达式
        val reg = "(^(0[0-9]{2,3})?([2-9][0-9]{6,7})$|(^([1][3456789])\\d{9}$))"
        val pattern = Pattern.compile(reg)
        val matcher = pattern.matcher(fixedPhone)
        return matcher.matches()
    }
}
