package com.sysarix.kuansheng.profile.net.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 *function: 打卡信息的item
 */
data class ProfileCardAttendanceTimeItem(
    /**
     *排班日期
     */
    var attendanceDate: String? = null,

    /**
     *排班时间
     */
    var scheduleTime: String? = null,

    /**
     *打卡时间
     */
    var clockTime: String? = null
) : BaseModel()
