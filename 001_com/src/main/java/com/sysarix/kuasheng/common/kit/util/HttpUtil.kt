package com.sysarix.kuasheng.common.kit.util

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

/** Plain HTTP calls made for a web page (its fetch bridge call): the reply body, or null on failure. */
object HttpUtil {

    interface CallBack {
        fun onRequestComplete(requst: String?)
    }

    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun doGetAsyn(url: String?, headers: Map<String, String>?, callBack: CallBack?) {
        enqueue(url, headers, null, callBack)
    }

    @JvmStatic
    fun doPostAsyn(url: String?, headers: Map<String, String>?, body: String?, callBack: CallBack?) {
        enqueue(url, headers, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body ?: ""), callBack)
    }

    private fun enqueue(url: String?, headers: Map<String, String>?, body: RequestBody?, callBack: CallBack?) {
        val request = try {
            val builder = Request.Builder().url(url ?: "")
            headers?.forEach { (k, v) -> builder.header(k, v) }
            if (body != null) builder.post(body)
            builder.build()
        } catch (e: IllegalArgumentException) {
            callBack?.onRequestComplete(null)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callBack?.onRequestComplete(null)
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { if (it.isSuccessful) it.body()?.string() else null }
                callBack?.onRequestComplete(text)
            }
        })
    }
}
