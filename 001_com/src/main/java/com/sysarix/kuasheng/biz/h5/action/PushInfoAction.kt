/*
 * Looks up the push info stored in the JsPushInfo singleton for the calling page's module id and
 * returns it to the page with code 0, serialized with fastjson.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsPushInfo
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.common.kit.log.KyLog

/**
 * description：获取推送消息体携带的信息
 */
class PushInfoAction : JsAction() {
    override fun execute() {
        val pushInfo = JsPushInfo.instance.getPushInfo(mJsApi.moduleId)
        KyLog.i("PushInfoAction:$pushInfo")
        val result = JsResult.create(jsMessage)
        result.setData(pushInfo)
        result.setCode(0)
        val json = JSONObject.toJSONString(result)
        mJsApi.callJS(json)
    }
}
