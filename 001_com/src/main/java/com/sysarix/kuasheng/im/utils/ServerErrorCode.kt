/*
 * Maps IM server error codes to user-facing messages. Only code 1001 has its own text; any other
 * code, for example 2002, returns "im-server未知报错:2002".
 */
package com.sysarix.kuasheng.im.utils

object ServerErrorCode {

    private val errorCodeMap = HashMap<Int, String>().apply {
        put(1001, "选择组织人数可能为空或者选择数据没有imUserId")
    }

    fun getErrorMsg(errorCode: Int): String {
        return if (errorCodeMap.containsKey(errorCode)) {
            // orEmpty turns a null map value into an empty string, so the function never returns
            // null.
            errorCodeMap[errorCode].orEmpty()
        } else {
            "im-server未知报错:$errorCode"
        }
    }
}
