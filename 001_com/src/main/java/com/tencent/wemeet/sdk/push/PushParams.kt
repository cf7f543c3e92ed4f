package com.tencent.wemeet.sdk.push

import android.net.Uri

import com.tencent.wemeet.sdk.appcommon.Variant

data class PushParams(
    val pushType: Int,
    val pushFrom: Int,
    val displayType: Int,
    val removeFlag: Int,
    var isNeedAuth: Int
) {
    @JvmOverloads
    fun toVariant(map: Variant.Map = Variant.newMap()) : Variant.Map{
        // A push type of 0, which is the default when the query lacks push_type, is left out of
        // the map; the other fields are always written.
        if (pushType != 0) map.set("push_type", pushType)
        map.set("push_from", pushFrom)
        map.set("display_type", displayType)
        map.set("remove_flag", removeFlag)
        // Stored as a string, unlike the other fields.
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
            // A present but non-numeric value throws NumberFormatException instead of falling back
            // to the default.
            return getQueryParameter(key)?.toInt() ?: defValue
        }
    }
}
