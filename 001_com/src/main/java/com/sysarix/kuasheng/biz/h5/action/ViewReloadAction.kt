/*
 * Asks the web container to reload its web view, ignoring the message params. Any exception is
 * logged, and no reply is sent.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.api.IWebAppContainerService
import com.sysarix.kuasheng.biz.h5.core.JsAction

class ViewReloadAction : JsAction() {
    override fun execute() {
        try {
            val containerService: IWebAppContainerService? = getContainerService()
            containerService?.refreshWebView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
