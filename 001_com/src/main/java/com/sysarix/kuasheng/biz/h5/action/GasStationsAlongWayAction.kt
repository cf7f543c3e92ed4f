/*
 * Opens gas stations along the route through TmsNavigationHelper, passing the page's intentJson
 * string and the user's access token. No result is ever sent back to the page, whether the call
 * succeeds or fails.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.tms_nav.TmsNavigationHelper
import com.sysarix.kuasheng.router.PluginService
import org.json.JSONObject

class GasStationsAlongWayAction : JsAction() {

    override fun execute() {
        val params: String = jsMessage.params
        try {
            val json = JSONObject(params)
            val intentJson = json.optString("intentJson")

            // A missing user service or token ends the action silently, with no reply to the page.
            val userService = PluginService.getService(IUserService::class.java) ?: return
            val token = userService.getAccessToken() ?: return

            // The last argument is true for every environment type other than 0.
            TmsNavigationHelper.getGasStationsAlongWay(
                activity,
                token,
                intentJson,
                KvEnvironmentKvUtils.getEnvironmentType() != 0,
            )
        } catch (e: Exception) {
            KyLog.e("GasStationsAlongWayAction", "e:$e")
        }
    }
}
