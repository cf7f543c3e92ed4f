/*
 * Proxies an H5 page's network request through the native WebAppRepository. It reads method, body
 * and headers from the page's JSON, rewrites the headers, runs the request in a coroutine scope
 * tied to the activity, and replies to the page through mJsApi when the request finishes.
 */
package com.sysarix.kuasheng.biz.h5.action

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.biz.h5.net.api.WebAppRepository
import com.sysarix.kuasheng.biz.h5.utils.MapUtils
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.BaseResponse

/**
 * description：h5和原生交互请求
 */
class RequestAction : JsAction() {

    private val repository : WebAppRepository = WebAppRepository()

    override fun execute() {
        val params = jsMessage.params
        try {
            val json = JSONObject(params)
            val method = json.optString("method")
            // 特殊处理 cts.menu.uploadWebActionLog
            if (TextUtils.equals(method, "cts.menu.uploadWebActionLog")) {
                // This method is answered at once with code -1 and never reaches the network.
                val intercept = JsResult.create(jsMessage)
                intercept.msg = "原生拦截，请求失败！"
                intercept.code = -1
                mJsApi.callJS(CommonHelper.toJson(intercept))
            } else {
                val reqJsonStr = json.optString("body")
                val headerJsonStr = json.optString("headers")
                val reqInfo = JSON.parseObject(reqJsonStr, Any::class.java)
                // The headers must parse to a JSON object. The method name and an isH5App marker
                // are added to them.
                val header = JSON.parse(headerJsonStr) as MutableMap<String, Any>
                MapUtils.put(header, "method", method)
                MapUtils.put(header, "isH5App", "h5")
                // Any token, timestamp or sign supplied by the page is dropped before the request.
                if (header.containsKey("token")) {
                    header.remove("token")
                }
                if (header.containsKey("timestamp")) {
                    header.remove("timestamp")
                }
                if (header.containsKey("sign")) {
                    header.remove("sign")
                }
                CommonHelper.getScope(activity as Context).launch {
                    val result: BaseResponse<*> = repository.request(header, reqInfo)
                    val jsResult = JsResult.create(jsMessage)
                    // A non-null throwable marks failure, and its code falls back to -1 when
                    // absent. On success the whole response is serialized into data as a JSON
                    // string.
                    if (result.throwable != null) {
                        jsResult.code = result.code ?: -1
                        jsResult.msg = (result.msg)
                    } else {
                        jsResult.code = (0)
                        jsResult.data = (CommonHelper.toJson(result))
                    }
                    mJsApi.callJS(CommonHelper.toJson(jsResult))
                }
            }
        } catch (e: Exception) {
            // Parse or cast errors before the launch are reported to the page as code -1.
            e.printStackTrace()
            val error = JsResult.create(jsMessage)
            error.msg = "请求失败！"
            error.code = -1
            mJsApi.callJS(CommonHelper.toJson(error))
        }
    }
}
