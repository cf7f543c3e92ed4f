/*
 * Applies the page's status-bar color, type and font color through the web container. It then
 * replies with code 0 and the current status bar height wrapped in a StatusBarModel.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.api.IWebAppContainerService
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.biz.h5.model.StatusBarModel
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil
import org.json.JSONObject

class ViewStatusBarStyleAction : JsAction() {
    /**
     * 设置状态栏颜色和文案样式等
     */
    override fun execute() {
        val params = jsMessage.params
        try {
            val jsonObject = JSONObject(params)
            val color = jsonObject.optString("color")
            // Missing statusBarType and statusBarFontColor both read as 0, and color is passed on
            // as the raw string without checks.
            val type = jsonObject.optInt("statusBarType")
            val fontColor = jsonObject.optInt("statusBarFontColor")
            val containerService: IWebAppContainerService? = getContainerService()
            containerService?.setStatusBarStyle(color, type, fontColor)
            val result = JsResult.create(jsMessage)
            // The height is measured from AppGlobals.get() rather than the activity. It is sent
            // even when the container was null and no style was applied.
            result.setData(StatusBarModel(StatusBarUtil.getStatusBarHeight(AppGlobals.get())))
            result.setCode(0)
            mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(result))
        } catch (e: Throwable) {
            // Any failure before callJS means the page gets no reply at all.
            e.printStackTrace()
        }
    }
}
