/*
 * Writes the page's str param into the system clipboard and shows a confirmation toast, and
 * nothing is sent back to the page.
 */
package com.sysarix.kuasheng.biz.h5.action

import android.content.ClipboardManager
import android.content.Context

import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil

import org.json.JSONException
import org.json.JSONObject

class ClipboardPasteAction : JsAction() {

    override fun execute() {
        try {
            val params = jsMessage.params
            val obj = JSONObject(params)
            val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // A missing str key yields an empty string, which replaces the current clipboard text.
            cm.text = obj.optString("str")
            ToastUtil.showComplete("已复制到剪贴板")
        } catch (e: JSONException) {
            KyLog.e("ClipboardPasteAction", "e:$e")
        }

    }
}
