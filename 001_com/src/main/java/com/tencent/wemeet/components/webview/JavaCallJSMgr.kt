/*
 * Builds javascript: URL strings that call page functions with native arguments, and quotes string
 * arguments as single-quoted JS literals through quoteJsString. wrapBaseJCallJS also wraps results
 * in a code/message/callId/data envelope.
 */
package com.tencent.wemeet.components.webview

import org.json.JSONObject

object JavaCallJSMgr {
    private const val JCALLJS_HEAD = "javascript:"

    /**
     * Adds the prefix only when it is not already at index 0, so "f()" becomes "javascript:f()"
     * and a prefixed string comes back unchanged.
     */
    fun wrapJCallJS(jsMethod: String): String {
        return if (jsMethod.indexOf(JCALLJS_HEAD) != 0) {
            JCALLJS_HEAD + jsMethod
        } else {
            jsMethod
        }
    }

    fun wrapBaseJCallJS(
        callBackId: String,
        callback: String,
        suc: Boolean,
        data: JSONObject = JSONObject()
    ): String {
        var code = 1
        var message = MESSAGE_SUC

        // On failure, code 1 and "SUCCESS!" become code 10001 and "FAIL!". The result looks like
        // javascript:cb('{\"code\":1,...}') with the inner quotes escaped.
        if (!suc) {
            code = 10001
            message = MESSAGE_FAIL
        }

        val json = JSONObject()
        json.put("code", code)
        json.put("message", message)
        json.put("callId", callBackId)
        json.put("data", data)

        return wrapJCallJS("${callback}(${quoteJsString(json.toString())})")
    }

    private fun quoteJsString(value: String): String {
        val sb = StringBuilder(value.length + 2)
        sb.append('\'')
        for (c in value) {
            when (c) {
                '\\', '\'', '"' -> sb.append('\\').append(c)
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028', '\u2029', '%', '<', '>' -> sb.append(String.format("\\u%04x", c.toInt()))
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.toInt())) else sb.append(c)
            }
        }
        sb.append('\'')
        return sb.toString()
    }


    fun <T> wrapJCallJS(jsMethod: String, param: T): String {
        // Non-String params go through toString, so wrapJCallJS("f", 3) gives javascript:f(3).
        var assemble = if (param is String) quoteJsString(param)
        else param.toString()

        return if (jsMethod.indexOf(JCALLJS_HEAD) != 0) {
            JCALLJS_HEAD + jsMethod + "($assemble)"
        } else {
            "$jsMethod($assemble)"
        }
    }

    fun wrapJCallJS(jsMethod: String, vararg params: Any?): String {
        val builder = StringBuilder()
        params.forEach { item ->
            val x = if (item is String) quoteJsString(item) else item
            builder.append(x).append(",")
        }
        // Drops the trailing comma. An empty params array leaves lastIndex at -1, and deleteCharAt
        // then throws.
        var assemble = builder.deleteCharAt(builder.lastIndex).toString()
        builder.clear()

        return if (jsMethod.indexOf(JCALLJS_HEAD) != 0) {
            JCALLJS_HEAD + jsMethod + "($assemble)"
        } else {
            "$jsMethod($assemble)"
        }
    }

    const val MESSAGE_SUC = "SUCCESS!"
    const val MESSAGE_FAIL = "FAIL!"

    /**
     * 更新token
     */
    const val METHOD_UPDATE_TOKEN = "UpdateToken"

    /**
     * 更新pay_token
     */
    const val METHOD_UPDATE_PAY_TOKEN = "UpdatePayWebToken"

    /**
     * onReceiveTransparentMsg
     */
    const val METHOD_ON_RECEIVE_TRANSPARENT_MSG = "OnReceiveTransparentMsg"

    /**
     * 更新会议参数
     */
    const val METHOD_UPDATE_MEETING_INFO = "UpdateMeetingInfo"

    /**
     * onReceiveWxCode
     */
    const val METHOD_ON_RECEIVE_WX_CODE = "OnReceiveWxCode"

    /**
     * 身份变更
     */
    const val METHOD_ON_ROLE_TYPE_CHANGE = "OnRoleTypeChange"

}
