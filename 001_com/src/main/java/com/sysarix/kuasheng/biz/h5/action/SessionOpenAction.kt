/*
 * Opens a one-to-one chat session for the web page. The JSON params supply a sessionId, which is
 * parsed to a Long and handed to the IM kit service; a blank id produces a warning toast instead.
 */
package com.sysarix.kuasheng.biz.h5.action

import android.text.TextUtils
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import org.json.JSONObject

class SessionOpenAction : JsAction() {
    override fun execute() {
        var params = jsMessage.params
        try {
            val jsonObject = JSONObject(params);
            val sessionId = jsonObject.optString("sessionId")

            var customData = jsonObject.optJSONObject("customData")
            if (customData != null) {
                val toString = customData.toString()
            };
            // optString returns an empty value for a missing sessionId, so that case shows the
            // warning. A non-numeric id makes toLong throw, and the catch below only logs it, with
            // no toast and no reply.
            if (!TextUtils.isEmpty(sessionId)){
                val longSessionId = sessionId.toLong()
                PluginService.getService(IImKitService::class.java).startP2pSession(activity, longSessionId, 0, 1);
            } else{
                ToastUtil.showWarn("会话ID为空");
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
