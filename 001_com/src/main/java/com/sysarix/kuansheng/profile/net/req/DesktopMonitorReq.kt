/*
 * Model with an employee code and a type string, both starting empty.
 */
package com.sysarix.kuansheng.profile.net.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 *function: 桌面监控请求
 */
class DesktopMonitorReq : BaseModel() {
    /**
     *员工的工号
     */
    var employeeCode: String? = ""

    /**
     * Non-null, unlike employeeCode.
     */
    var type = ""
}
