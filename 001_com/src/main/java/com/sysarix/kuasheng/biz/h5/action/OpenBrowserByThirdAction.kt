/*
 * Opens the url from the params with an ACTION_VIEW intent so the system picks an external app. By
 * default this goes through startActivityForResult.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.biz.h5.core.JsAction

import org.json.JSONObject

/**
 * Description: 启动第三方默认浏览器
 *
 */
class OpenBrowserByThirdAction : JsAction() {

    /**
     * Request code passed to startActivityForResult when forResult is true.
     */
    val REQUEST_CODE = 100101

    override fun execute() {
        val params = jsMessage.params
        try {
            val jsonObject = JSONObject(params)
            val url = jsonObject.optString("url")
            // forResult defaults to true when absent. With no attached activity nothing is
            // started, and any exception, such as no app handling the URI, is only printed.
            val forResult = jsonObject.optBoolean("forResult", true)
            val intent = android.content.Intent().apply {
                action = android.content.Intent.ACTION_VIEW
                data = android.net.Uri.parse(url)
            }
            if (null != activity) {
                if (forResult) {
                    activity.startActivityForResult(intent, REQUEST_CODE)
                } else {
                    activity.startActivity(intent)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
