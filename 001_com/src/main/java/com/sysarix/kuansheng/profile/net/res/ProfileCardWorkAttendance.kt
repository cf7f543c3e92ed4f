/*
 * Pairs a schedule message with a clock time; both are required non-null strings.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class ProfileCardWorkAttendance @JvmOverloads constructor(
    var scheduleMsg:String,
    var clockTime:String
): BaseModel()
