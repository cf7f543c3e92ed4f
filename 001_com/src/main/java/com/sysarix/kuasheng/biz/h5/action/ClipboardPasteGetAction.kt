/*
 * Reads the current clipboard text and returns it to the page synchronously on the calling thread
 * with code 0.
 */
package com.sysarix.kuasheng.biz.h5.action

import android.content.Context
import android.text.ClipboardManager

import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult

class ClipboardPasteGetAction : JsAction() {

    override fun execute() {
        val result = JsResult.create(jsMessage)
        val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 剪贴板为空时 text 为 null
        result.data = cm.text?.toString() ?: ""
        // Code is 0 even when the clipboard was empty and data is blank.
        result.code = 0
        val response = JSONObject.toJSONString(result)
        mJsApi.callJS(response)
    }
}
