/*
 * Unwraps the JSON string returned by the SDK's post request into RequestCallback results. A body
 * whose integer "code" is 0 yields its "data" string as success. Any other code is reported with
 * the "msg" string as an error. Null or empty data, a null result from toJsonObj, or any exception
 * such as a missing field all become error -1 with an empty message, logged with the url.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.ext.toJsonObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import org.json.JSONObject

class PostRequestCallback(private val callback: RequestCallback, private val url: String) :
    Callback<String> {
    override fun onError(code: Int, error: String?) {
        callback.onError(code, error)
    }

    override fun onSuccess(data: String?) {

        if (data.isNullOrEmpty()) {
            KyLog.d("postRequestToIM $url data is null")
            callback.onError(-1, "")
        } else {
            runCatching {
                val jsonObject: JSONObject? = data.toJsonObj()
                if (jsonObject != null) {
                    // optInt defaults to 0, so a body with no "code" key is treated as success and
                    // then depends on "data" being present.
                    val code = jsonObject.optInt("code")
                    if (code == 0) {
                        callback.onSuccess(jsonObject.getString("data"))
                    } else {
                        callback.onError(code, jsonObject.getString("msg"))
                    }
                } else {
                    KyLog.d("postRequestToIM $url $data")
                    callback.onError(-1, "")
                }
            }.onFailure {
                KyLog.d("postRequestToIM $url $it")
                callback.onError(-1, "")
            }
        }
    }
}
