package com.sysarix.kuasheng.biz.calendar.model

/**
 * @ClassName KsScheduleInfoTipVo
 */
data class KsScheduleInfoTipVo(
    var remark: String? = null,
    var status: Int? = null,
    var time: String? = null
)
