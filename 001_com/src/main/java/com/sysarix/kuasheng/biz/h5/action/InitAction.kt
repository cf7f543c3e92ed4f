/*
 * Answers the page's init call at once with code 0 and an empty message for the same message, and
 * does nothing else.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult

class InitAction : JsAction() {
    override fun execute() {
        val jsResult = JsResult.create(jsMessage)
        jsResult.setCode(0)
        jsResult.setMsg("")
        mJsApi.callJS(JSONObject.toJSONString(jsResult))
    }
}
