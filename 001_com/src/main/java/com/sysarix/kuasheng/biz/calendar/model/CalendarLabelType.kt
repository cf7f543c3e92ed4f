package com.sysarix.kuasheng.biz.calendar.model

import java.io.Serializable

/**
 * 标签类
 * */
data class CalendarLabelType(
    var templateCode: Int = 0,
    var businessType: String? = null,
    var num: Int = 0
) : Serializable {
    // 是否选中
    var isSelected = false
}
