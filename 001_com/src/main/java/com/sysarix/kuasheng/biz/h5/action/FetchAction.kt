/*
 * Carries out an HTTP request on behalf of the web page. It reads method, url, body and headers
 * from the JSON params and sends a POST or GET through HttpUtil asynchronously. The reply goes
 * back through mJsApi.callJS as a JsResult tied to the same jsMessage. Any method other than POST
 * or GET (case-insensitive) sends nothing and gets no reply. Params that are not valid JSON only
 * print a stack trace.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject as FastJSONObject
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.common.kit.util.HttpUtil
import org.json.JSONException
import org.json.JSONObject

//网络请求
class FetchAction : JsAction() {
    override fun execute() {
        val params: String = jsMessage.params
        try {
            val json = JSONObject(params)
            val method = json.optString("method")
            val url = json.optString("url")
            val body = json.optString("body")
            val headers: MutableMap<String, String>? =
                JSON.parse(json.optString("headers")) as? MutableMap<String, String>
            if ("POST".equals(method, ignoreCase = true)) {
                HttpUtil.doPostAsyn(url, headers, body, object : HttpUtil.CallBack {
                    override fun onRequestComplete(requst: String?) {
                        val result = JsResult.create(jsMessage)
                        // A null response is the only failure signal from HttpUtil, so it maps to
                        // code -1 with no data.
                        if (requst != null) {
                            result.setData(requst)
                            result.setCode(0)
                        } else {
                            result.setCode(-1)
                        }
                        mJsApi.callJS(FastJSONObject.toJSONString(result))
                    }
                })
            } else if ("GET".equals(method, ignoreCase = true)) {
                // Same reply logic as the POST branch; no body is sent.
                HttpUtil.doGetAsyn(url, headers, object : HttpUtil.CallBack {
                    override fun onRequestComplete(requst: String?) {
                        val result = JsResult.create(jsMessage)
                        if (requst != null) {
                            result.setData(requst)
                            result.setCode(0)
                        } else {
                            result.setCode(-1)
                        }
                        mJsApi.callJS(FastJSONObject.toJSONString(result))
                    }
                })
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
