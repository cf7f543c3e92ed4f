/*
 * Switches the web container into or out of full-screen mode according to the page's isFullScreen
 * flag.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.api.IWebAppContainerService
import com.sysarix.kuasheng.biz.h5.core.JsAction
import org.json.JSONException
import org.json.JSONObject

class ViewFullScreenSettingAction : JsAction() {
    override fun execute() {
        var params = jsMessage.params
        try {
            val jsonObject = JSONObject(params)
            // No default is given here, unlike the visibility actions, so a missing flag reads as
            // false and leaves full screen. Only JSONException is caught, and no reply is sent.
            val isFullScreen = jsonObject.optBoolean("isFullScreen")
            val containerService: IWebAppContainerService? = getContainerService()
            containerService?.setFullScreen(isFullScreen)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
