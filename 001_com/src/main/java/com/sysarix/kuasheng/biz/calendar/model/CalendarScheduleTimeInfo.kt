package com.sysarix.kuasheng.biz.calendar.model

/**
 * @Des :日程所有人空闲时间
 */
data class CalendarScheduleTimeInfo(
    // 所有人日程详情
    var scheduleEmployeeVOList:MutableList<ScheduleEmployeeVO>? = null,
    // 空闲时间提醒
    var ksScheduleInfoTipVo: KsScheduleInfoTipVo? = null
)
