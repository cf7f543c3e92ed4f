/*
 * Closes the emoji picker in the hosting web container and acknowledges the page with code 0,
 * mirroring the open action but passing false.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.biz.h5.WebAppContainerActivity
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import org.json.JSONException

class ViewInputEmojiCloseAction : JsAction() {
    override fun execute() {
        try {
            // Any other host activity is left unchanged, yet the page is still told the close
            // succeeded.
            if (activity is WebAppContainerActivity){
                (activity as WebAppContainerActivity).showEmojiPickerView(false)
            }
            val jsResult = JsResult.create(jsMessage)
            jsResult.setCode(0)
            mJsApi.callJS(JSONObject.toJSONString(jsResult))

        } catch (e: JSONException) {
            // A JSONException instead yields a reply with code -1 and the exception message.
            val jsResult = JsResult.create(jsMessage)
            jsResult.setCode(-1)
            jsResult.setMsg(e.message)
            mJsApi.callJS(JSONObject.toJSONString(jsResult))

            e.printStackTrace()
        }
    }
}
