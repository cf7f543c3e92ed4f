/*
 * Computes an uppercase hex MD5 signature for a request from the token, a millisecond timestamp
 * and the parameter JSON, using Md5Utils for both hashing rounds.
 */
package com.sysarix.kuasheng.common.http.util

import android.text.TextUtils
import java.util.Locale

/**
 * sign计算方式：MD5(MD5(token) + timestamp + 请求参数)
 */
object ErpSignUtils {

    fun createIdentifier(currentTimeMillis: Long, paramsJson: String?, token: String?): String {
        // Parameters that are null, "", a single space or the literal text "null" add nothing to
        // the signed string.
        val p = if (isNullOrEmpty(paramsJson)) "" else paramsJson
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(token)) {
            val md5Token = Md5Utils.md5(token!!)
            sb.append(md5Token.uppercase(Locale.getDefault()))
        } else {
            sb.append("YOUR_DEFAULT_TOKEN_MD5")
        }
        // The parts are joined with no separator, e.g. token digest D, time 123 and params {} give
        // D123{} before the outer hash.
        sb.append(currentTimeMillis).append(p)
        return Md5Utils.md5(sb.toString()).uppercase(Locale.getDefault())
    }

    private fun isNullOrEmpty(param: Any?): Boolean {
        return param == null || "" == param || " " == param || "null" == param || param.toString().length == 0
    }
}
