/*
 * Answers a page's request for the current user's HR info by asking the contact service through
 * getMyHrUserInfo. It wraps the returned data in a UserInfoModel and sends it back as a JsResult
 * JSON string with code 0.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.biz.h5.model.UserInfoModel
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.router.PluginService

class KsUserInfoAction : JsAction() {

    override fun execute() {
        // Everything below runs inside this callback, so the page gets no reply until the service
        // invokes it.
        PluginService.getService(IContactService::class.java).getMyHrUserInfo { dataB->
            val userInfo = UserInfoModel().apply {
                userInfo = dataB
            }
            val result = JsResult.create(jsMessage)
            result.data = userInfo
            result.code = 0
            KyLog.it("UserInfoAction ${Thread.currentThread().name}",JSON.toJSONString(userInfo))
            mJsApi.callJS(JSONObject.toJSONString(result))

        }
    }

}
