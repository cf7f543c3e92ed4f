/*
 * Reads moduleId and payload from the page's JSON params and asks the IWorkService plugin to start
 * that workbench app from the current activity, passing 1 as the last argument. Missing keys
 * become empty strings. A params parse error is only logged.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import org.json.JSONException
import org.json.JSONObject

/**
 * description：打开工作台应用
 */
class OpenWorkAppAction: JsAction(){

    override fun execute() {
        val params = jsMessage.params
        try {
            val json = JSONObject(params);
            val moduleId = json.optString("moduleId")
            val payload = json.optString("payload")
            KyLog.e("OpenWorkAppAction","openWorkApp params:$params", true)
            val workerServer = PluginService.getService(IWorkService::class.java) as IWorkService
            workerServer.startWorkApp(moduleId,payload, activity,1)
        }catch (e: JSONException){
            KyLog.e("OpenWorkAppAction e:$e")
        }

    }

}
