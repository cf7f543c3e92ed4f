/*
 * Picks the gateway base URL and a short environment label from the values stored by
 * KvEnvironmentKvUtils. A stored custom URL takes priority. Otherwise the integer environment
 * type, 0 to 3, selects a fixed address or label. Any other type, or a null one, falls back to the
 * type 0 choice, except in getEnvironmentNameNew.
 */
package com.sysarix.kuasheng.common.http.util

import com.sysarix.kuasheng.common.kit.log.KyLog

//不同的环境链接
object EnvironmentUtils {
    fun getEnvironmentUrl(): String {
        // A non-empty custom URL returns at once; a null or "" value falls through to the type
        // switch.
        KvEnvironmentKvUtils.getEnvironmentUrl()?.takeIf { it.isNotEmpty() }?.let { return it }
        // getEnvironmentType returns Int?, so a null result lands in the else branch, like an
        // out-of-range type such as 7.
        return when (KvEnvironmentKvUtils.getEnvironmentType()) {
            0 -> {
                "https://api.ky-express.com/"
            }
            1 -> {
                "http://edge.uat.kye-erp.com/"
            }

            2 -> {
                "http://open-dev.kyepm.com/"
            }

            3 -> {
                "http://edge-stg.kye-erp.com/"
            }

            else ->
                "https://api.ky-express.com/"
        }
    }

    fun getEnvironmentName(): String {
        return when (KvEnvironmentKvUtils.getEnvironmentType()) {
            0 -> {
                "API"
            }
            1 -> {
                "UAT"
            }
            2 -> {
                "DEV"
            }
            3 -> {
                "STG"
            }
            else -> "API"
        }
    }

    fun getEnvironmentNameNew(): String {
        // Maps types the same way as getEnvironmentName, but an unknown type yields "" instead of
        // "API", and the result is logged before returning.
        var noticestring = when (KvEnvironmentKvUtils.getEnvironmentType()) {
            0 -> {
                "API"
            }
            1 -> {
                "UAT"
            }
            2 -> {
                "DEV"
            }
            3 -> {
                "STG"
            }
            else -> ""
        }
        KyLog.d("EnvironmentManager", "当前环境：$noticestring", false)
        return noticestring
    }

    /**
     * Delegates straight to KvEnvironmentKvUtils.getGray, so callers get whatever that method
     * returns.
     */
    fun getGray(): Boolean? {
        return KvEnvironmentKvUtils.getGray()
    }
}
