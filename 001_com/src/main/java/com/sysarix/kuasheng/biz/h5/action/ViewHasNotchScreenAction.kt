/*
 * Tells the page whether the device screen has a notch, replying through fastjson with that
 * boolean as data and code 0.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.common.kit.util.AppUtils

class ViewHasNotchScreenAction : JsAction(){

    /**
     * 是否是刘海屏
     */
    override fun execute() {
        // Nothing here is caught, so a failure in the check propagates out of execute and no reply
        // is sent.
        val hasNotchScreen = AppUtils.hasNotchScreen(activity)
        var jsResult = JsResult.create(jsMessage);
        jsResult.setData(hasNotchScreen)
        jsResult.setCode(0)
        mJsApi.callJS(JSONObject.toJSONString(jsResult))
    }
}
