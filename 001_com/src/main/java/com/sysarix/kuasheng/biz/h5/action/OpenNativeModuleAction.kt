package com.sysarix.kuasheng.biz.h5.action

import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.kit.log.KyLog

import org.json.JSONObject

/**
 * 打开原生模块
 *
 */
class OpenNativeModuleAction : JsAction() {

    override fun execute() {
        try {
            val params = jsMessage.params
            val jsonObject = JSONObject(params)
            val event = jsonObject.optString("event")
            if (event == "schedule") {
                var openId: String? = null
                // openId stays null unless params is a nested JSON object. Inside such an object,
                // a missing openId becomes an empty string via optString.
                val data = jsonObject.opt("params")
                if (data is JSONObject) {
                    openId = data.optString("openId")
                }
                ARouter.getInstance()
                    .build("/biz_calendar/CalendarMainActivity")
                    .withString("openId", openId)
                        .withBoolean("isCalendar",true)
                    .navigation()
            } else if (event == "todo") {
                var openId: String? = null
                // Same openId extraction as the schedule branch; only the isCalendar extra
                // differs.
                val data = jsonObject.opt("params")
                if (data is JSONObject) {
                    openId = data.optString("openId")
                }
                ARouter.getInstance()
                    .build("/biz_calendar/CalendarMainActivity")
                    .withString("openId", openId)
                        .withBoolean("isCalendar",false)
                    .navigation()
            }
        } catch (e: Exception) {
            KyLog.e("OpenNativeModuleAction", "Exception e:$e", true)
        }
    }
}
