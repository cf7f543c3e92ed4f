package com.sysarix.kuasheng.biz.calendar.helper

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

object KvCalendarUtil {
    private const val MODULE = "kv_calendar"

    /**
     * 列表模式下标签栏的提示条是否还要显示，关闭后不再显示（按用户保存）
     */
    private const val calendar_label_tips = "calendar_label_tips"
    var calendarLabelTips: Boolean
        get() {
            val userService = PluginService.getService(IUserService::class.java)
            val key = "${MODULE}_${userService?.employeeNumber}_${calendar_label_tips}"
            return KvUtils.decodeBoolean(key, true)
        }
        set(value) {
            val userService = PluginService.getService(IUserService::class.java)
            val key = "${MODULE}_${userService?.employeeNumber}_${calendar_label_tips}"
            KvUtils.encode(key, value)
        }
}
