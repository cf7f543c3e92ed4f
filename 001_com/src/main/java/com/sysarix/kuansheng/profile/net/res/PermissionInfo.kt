package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * showPositioning 是否有权限展示定位
 * showWorkingContent 当前工作内容是否有权限
 * showOnLineTime 在线时间是否有权限
 * showAddress 当前地址是否有权限
 * shouldSalaryFlag 酬劳权限
 * shouldKyeCourseFlag 是否展示权限
 */
data class PermissionInfo(
    var showPositioning: Boolean? = false,
    var showWorkingContent: Boolean? = false,
    var showOnLineTime: Boolean? = false,
    var showAddress: Boolean? = false,
    var shouldSalaryFlag: Boolean? = false,
    var shouldSalaryProcessFlag: Boolean? = false,
    var shouldKyeCourseFlag: Boolean? = false,
    var showClockInRecord: Boolean? = false,
    var showGlobalMute: Boolean? = false
) : BaseModel()
