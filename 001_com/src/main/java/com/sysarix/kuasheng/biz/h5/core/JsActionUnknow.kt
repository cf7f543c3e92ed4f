/*
 * Replies to an unsupported bridge method by sending JavaScript a result carrying code -1 and that
 * method's name.
 */
package com.sysarix.kuasheng.biz.h5.core

import com.alibaba.fastjson.JSONObject

class JsActionUnknow : JsAction() {
    override fun execute() {
        val result = JsResult.create(jsMessage)
        result.msg = "不支持该方法：" + jsMessage.methodName
        result.code = -1
        mJsApi.callJS(JSONObject.toJSONString(result))
    }
}
