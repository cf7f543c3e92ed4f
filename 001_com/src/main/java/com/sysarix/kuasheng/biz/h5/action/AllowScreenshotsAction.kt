/*
 * Reads the page's isAllow flag from the JSON params and passes it to the container service,
 * sending no reply back to the page.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.kit.log.KyLog

import org.json.JSONObject

class AllowScreenshotsAction : JsAction() {

    override fun execute() {
        val params = jsMessage.params
        try {
            val json = JSONObject(params)
            // A missing key counts as allowed.
            val isAllow = json.optBoolean("isAllow", true)
            val containerService = containerService
            containerService?.allowScreenshots(isAllow)
        } catch (e: Throwable) {
            KyLog.e("AllowScreenshotsAction", "e:$e")
        }

    }
}
