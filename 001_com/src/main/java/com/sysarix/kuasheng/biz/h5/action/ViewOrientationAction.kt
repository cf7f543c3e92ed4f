/*
 * Passes the page's orientation integer unchanged to the web container.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.api.IWebAppContainerService
import com.sysarix.kuasheng.biz.h5.core.JsAction
import org.json.JSONException
import org.json.JSONObject

class ViewOrientationAction : JsAction() {
    override fun execute() {
        val params = jsMessage.params
        try {
            val jsonObject = JSONObject(params)
            // A missing orientation becomes 0 through optInt. Only JSONException is caught, and
            // the page receives no reply either way.
            val orientation = jsonObject.optInt("orientation")
            val containerService: IWebAppContainerService? = getContainerService()
            containerService?.setOrientation(orientation)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
