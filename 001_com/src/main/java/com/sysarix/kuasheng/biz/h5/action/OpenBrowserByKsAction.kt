/*
 * Opens the url field of the message params in the work service's own browser via
 * startWorkAppByUrl.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService

import org.json.JSONException
import org.json.JSONObject

/**
 * 启动办公APP内置浏览器
 *
 */
class OpenBrowserByKsAction : JsAction() {

    override fun execute() {
        val params = jsMessage.params
        try {
            val jsonObject = JSONObject(params)
            // optString yields an empty string when url is absent. Only malformed JSON is caught,
            // and it is logged; no reply goes to the page in either case.
            val url = jsonObject.optString("url")
            PluginService.getService(IWorkService::class.java)?.startWorkAppByUrl(activity,url)
        } catch (e: JSONException) {
            KyLog.e("OpenBrowserByKsAction e:$e")
        }
    }
}
