package com.sysarix.kuasheng.common.kit.util

import com.sysarix.kuasheng.common.http.util.Md5Utils

/**
 * Password encryption for the login gateway: a password never travels as entered. Null or empty
 * input gives "" (so an empty password still counts as empty to the caller).
 */
object Encrypt {
    @JvmStatic
    fun encrypt(data: String?): String = Md5Utils.md5(data)
}
