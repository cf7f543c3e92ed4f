/*
 * Passes the page's close-button style string to the container service; a missing style is sent as
 * an empty string, and no container service means no call.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.kit.log.KyLog
import org.json.JSONObject

/**
 * h5关闭容器的样式控制
 */
class H5CloseStyleAction : JsAction() {

    override fun execute() {
        val params: String = jsMessage.params
        try {
            val json = JSONObject(params)
            val style = json.optString("style")
            getContainerService()?.setCloseStyle(style)
        } catch (e: Throwable) {
            KyLog.e("H5CloseStyleAction", "e:$e")
        }
    }
}
