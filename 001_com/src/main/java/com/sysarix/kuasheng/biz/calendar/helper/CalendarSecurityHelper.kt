package com.sysarix.kuasheng.biz.calendar.helper

/**
 * 已解密（查看过敏感字段）的日程：日程 id -> (字段名 -> 明文)。只在本次运行内保留。
 */
object CalendarSecurityHelper {

    val map: MutableMap<String, MutableMap<String, String>> = mutableMapOf()

    fun isDecode(id: String): Boolean = map.containsKey(id)

    fun put(id: String, fieldName: String, value: String) {
        map.getOrPut(id) { mutableMapOf() }[fieldName] = value
    }
}
