package com.sysarix.kuasheng.biz.calendar.util

import java.util.Calendar

/**
 * 将 [calendar] 的时、分、秒、毫秒清零，返回同一个 Calendar（函数写法）
 */
fun clearDayO(calendar: Calendar): Calendar = calendar.clearDayO()
