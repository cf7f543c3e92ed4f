/*
 * Reads one channel row's fields from a Variant.Map once, at construction, under fixed string
 * keys.
 */
package com.tencent.wemeet.module.siminterpret.activity

import com.tencent.wemeet.sdk.appcommon.Variant

internal class ChannelData(val map: Variant.Map){
    val checked = map.getBoolean("checked")
    val text = map.getString("text")
    val id = map.getInt("id")
    val itemType = map.getString("item_type")
    val enable = map.getBoolean("enable")
}
