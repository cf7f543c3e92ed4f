/*
 * Models the integer flags carried as query parameters on a push URI and converts them to Variant
 * maps. fromUriQueryParams reads each flag. parsePushParam wraps that read so a malformed number
 * is logged instead of thrown. parsePushDataByQueryKey turns a Base64-encoded JSON query value
 * into a flat map.
 */
package com.tencent.wemeet.sdk.push

import android.net.Uri
import com.tencent.wemeet.sdk.appcommon.Variant
import android.util.Base64
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.json.JSONObject

data class PushParams(
    val pushType: Int,
    val pushFrom: Int,
    val displayType: Int,
    val removeFlag: Int,
    var isNeedAuth: Int
) {
    @JvmOverloads
    fun toVariant(map: Variant.Map = Variant.newMap()) : Variant.Map{
        // A type of 0, which is also the default when the parameter is missing, leaves push_type
        // out of the map.
        if (pushType != 0) map.set("push_type", pushType)
        map.set("push_from", pushFrom)
        map.set("display_type", displayType)
        map.set("remove_flag", removeFlag)
        // Stored as a string here, while parsePushDataByQueryKey stores the same key as an int.
        map.set("is_need_auth", isNeedAuth.toString())
        return map
    }

    companion object {
        fun fromUriQueryParams(uri: Uri) =  PushParams(
            uri.getIntQueryParam("push_type"),
            uri.getIntQueryParam("push_from"),
            uri.getIntQueryParam("display_type"),
            uri.getIntQueryParam("remove_flag"),
            uri.getIntQueryParam("is_need_auth", 1)
        )


        private fun Uri.getIntQueryParam(key: String, defValue: Int = 0): Int {
            // A missing key gives defValue, but a non-numeric value such as "abc" throws
            // NumberFormatException to the caller.
            return getQueryParameter(key)?.toInt() ?: defValue
        }
    }
}

fun parsePushDataByQueryKey(uri: Uri?, key: String = "custom_data"): Variant.Map {
    val customData = uri?.getQueryParameter(key)
    // A null URI or an absent or blank value yields an empty map.
    if (customData.isNullOrBlank()) return Variant.newMap()
    return try {
        // Flag 0 is Base64.DEFAULT. The decoded bytes become a String with the platform default
        // charset before being parsed as JSON.
        val jsonObject = JSONObject(String(Base64.decode(customData, 0)))
        val newVariant = Variant.newMap()
        jsonObject.keys().forEach { jsonKey ->
            if ("is_need_auth" == jsonKey) {
                // Only is_need_auth is read as an int; every other key is read as a string.
                newVariant[jsonKey] = jsonObject.getInt(jsonKey)
            } else {
                newVariant[jsonKey] = jsonObject.getString(jsonKey)
            }
        }
        newVariant
    } catch (e: Exception) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "parse push data error = $e", null, "unknown_file", "unknown_method", 0)
        // Any Base64, JSON or type failure is logged and yields an empty map, never an exception.
        Variant.newMap()
    }
}

/**
 *解析推送参数并回调
 */
fun parsePushParam(uri: Uri, callback: ((PushParams) -> Unit)? = null) {
    try {
        // With a null callback nothing is parsed. Exceptions from parsing or from the callback
        // itself are both caught and logged.
        callback?.invoke(PushParams.fromUriQueryParams(uri))
    } catch (e: Exception) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "parse Int error ${uri} Exception:${e.message}", null, "unknown_file", "unknown_method", 0)
    }
}
