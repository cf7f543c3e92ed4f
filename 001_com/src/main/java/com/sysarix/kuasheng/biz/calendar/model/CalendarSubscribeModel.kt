/*
 * Describes one subscribed calendar (owner, id, schedule color) and is serializable, so it can be
 * passed around whole.
 */
package com.sysarix.kuasheng.biz.calendar.model

import java.io.Serializable

/**
 * @ClassName CalendarSubscribeModel
 */
data class CalendarSubscribeModel(
    var subscribeNumber: String? = null, //订阅日历工号
    var scheduleColor: Int? = null, //订阅日历日程颜色
    var id: Long? = null, //订阅日历id
    var employeeName: String? = null//订阅日历姓名
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it. It starts true.
     */
    var isSel: Boolean = true
}
