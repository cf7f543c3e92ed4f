package com.tencent.wemeet.sdk.push

import android.net.Uri
import android.util.Base64

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import org.json.JSONObject

/**
 * Returns an empty map when the key is absent, blank or holds undecodable data, so callers never
 * get null.
 */
fun parsePushDataByQueryKey(uri: Uri?, key: String = "custom_data"): Variant.Map {
    val customData = uri?.getQueryParameter(key)
    if (customData.isNullOrBlank()) return Variant.newMap()
    return try {
        // Flag 0 is Base64.DEFAULT; the query value must be Base64 of a JSON object, and any
        // decode or JSON error lands in the catch below.
        val jsonObject = JSONObject(String(Base64.decode(customData, 0)))
        val newVariant = Variant.newMap()
        // Every value is read as a string except is_need_auth, which must be an int or the whole
        // parse fails and yields an empty map.
        jsonObject.keys().forEach { jsonKey ->
            if ("is_need_auth" == jsonKey) {
                newVariant[jsonKey] = jsonObject.getInt(jsonKey)
            } else {
                newVariant[jsonKey] = jsonObject.getString(jsonKey)
            }
        }
        newVariant
    } catch (e: Exception) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "parse push data error = $e", null, "unknown_file", "unknown_method", 0)
        Variant.newMap()
    }
}

/**
 *解析推送参数并回调
 */
fun parsePushParam(uri: Uri, callback: ((PushParams) -> Unit)? = null) {
    try {
        // A failure thrown by the callback is also caught and only logged.
        callback?.invoke(PushParams.fromUriQueryParams(uri))
    } catch (e: Exception) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "parse Int error ${uri} Exception:${e.message}", null, "unknown_file", "unknown_method", 0)
    }
}
