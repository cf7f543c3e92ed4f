/*
 * Forwards the clock-in location and status fields from the page to IReactService.sign together
 * with the current activity; nothing is returned to the page.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.api.IReactService
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService
import org.json.JSONException
import org.json.JSONObject

class FaceClockInAction: JsAction() {
    override fun execute() {
        val params = jsMessage.params
        try {
            val jsonObject = JSONObject(params)
            // optString turns any missing key into an empty string, so sign always receives five
            // non-null strings.
            val longitude = jsonObject.optString("longitude")
            val latitude = jsonObject.optString("latitude")
            val pointName = jsonObject.optString("pointName")
            val distance = jsonObject.optString("distance")
            val status = jsonObject.optString("status")
            PluginService.getService(IReactService::class.java).sign(activity, longitude, latitude, pointName, distance, status)
        } catch (e: JSONException) {
            // Only JSON parse errors are caught, and they are logged without any reply.
            KyLog.e(arrayOf("FaceClockInAction","e:$e"))
        }
    }
}
