/*
 * Opens the system dialer with a given number and checks whether a string is exactly 11 digits
 * starting with 1.
 */
package com.sysarix.kuasheng.common.kit.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

object PhoneUtils {

    /**
     * 拨号
     */
    fun call(context: Context?, telPhone: String) {
        if (context == null) {
            return
        }
        if (TextUtils.isEmpty(telPhone)) {
            return
        }
        // Drops leading and trailing spaces and control characters before the number goes into the
        // tel: Uri.
        val tel: String = telPhone.trim { it <= ' ' }
        try {
            // ACTION_DIAL only fills in the dialer and needs no call permission; if no dialer
            // exists, the thrown exception becomes a warning toast.
            context.startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:$tel")
                )
            )
        } catch (e: Exception) {
            ToastUtil.showWarn("拨号失败")
        }
    }

    /**
     * 验证手机号码
     *
     * @return 是否合法
     */
    fun validateMobilePhone(input: String?): Boolean {
        // "12345678901" matches; ten digits, a leading "+" or any separator fails.
        val regex = "^[1]\\d{10}$"
        val pattern = Pattern.compile(regex)
        if (input == null) {
            return false
        }
        val matcher: Matcher = pattern.matcher(input)
        return matcher.matches()
    }
}
