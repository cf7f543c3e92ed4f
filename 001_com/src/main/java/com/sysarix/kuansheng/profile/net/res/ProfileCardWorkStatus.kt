/*
 * Holds a work status code, default 0, and a leave-time string, default empty.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class ProfileCardWorkStatus(
    //工作状态
    var workStatus:Int? = 0,
    // 请假时间
    var askForLeaveTime:String ? = ""
):BaseModel()
