/*
 * Reports the status bar height to the page in the page's own width units rather than in device
 * pixels, so the layout can be sized in design units. Code -1 is sent when the height comes back
 * negative.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.alibaba.fastjson.JSONObject as FastJSONObject
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import org.json.JSONObject
import java.util.HashMap

/**
 * 获取状态栏信息
 */

class GetKsStatusBarHeightAction : JsAction() {
    override fun execute() {
        val params: String = jsMessage.params
        try {
            // The page may send its design width; 375 is used when none is given.
            val basisWidth = JSONObject(params).optInt("basisWidth", 375).toFloat()
            val result = JsResult.create(jsMessage)
            val statusHeight = KyStatusBar.getStatusbarHeight(activity)
            val screenWidth = KyDisplayUtil.getScreenWidth(activity)
            if (statusHeight >= 0) {
                val resultObj: MutableMap<String, Any?> = HashMap()
                // Scales pixels into page units and truncates. For example, basisWidth 375,
                // screenWidth 1080 and statusHeight 72 give 375 / 1080 × 72 = 25.
                resultObj["statusHeight"] = (basisWidth / screenWidth * statusHeight).toInt()
                result.setData(resultObj)
                result.setCode(0)
                result.setMsg("状态栏高度获取成功")
            } else {
                result.setCode(-1)
                result.setMsg("状态栏高度获取异常")
            }
            mJsApi.callJS(FastJSONObject.toJSONString(result))
        } catch(e: Exception) {
            KyLog.e("GetKsStatusBarHeightAction", "e:$e")
        }
    }
}
