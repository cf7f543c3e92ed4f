/*
 * Shows or hides the status bar through the web container according to the page's isShow flag.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.api.IWebAppContainerService
import com.sysarix.kuasheng.biz.h5.core.JsAction
import org.json.JSONObject

class ViewStatusBarShowAction : JsAction() {
    override fun execute() {
        val params = jsMessage.params
        try {
            val jsonObject = JSONObject(params)
            // An absent isShow defaults to true. A null container skips the call, and any
            // Throwable is only logged.
            val isShow = jsonObject.optBoolean("isShow", true)
            val containerService: IWebAppContainerService? = getContainerService()
            containerService?.setStatusBarVisible(isShow)

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
