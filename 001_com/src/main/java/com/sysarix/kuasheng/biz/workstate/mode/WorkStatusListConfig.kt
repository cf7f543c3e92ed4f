/*
 * Serializable holder for one work-status list configuration record, filled through its mutable
 * properties. Numeric fields start at zero, strings and the list at null, and rowAuthCustom at
 * false.
 */
package com.sysarix.kuasheng.biz.workstate.mode

import java.io.Serializable

class WorkStatusListConfig : Serializable {
    var id: Long = 0
    var openId: String? = null
    var employeeNumber: String? = null
    var traceId: String? = null
    var workType: Int = 0
    var autoResponse: Int = 0
    var repositioning: Int = 0
    var addressReportTime: String? = null
    var enabledFlag: Int = 0
    var createdBy: String? = null
    var creationDate: String? = null
    var updatedBy: String? = null
    var updationDate: String? = null
    /**
     * Stays null unless assigned, so readers must handle a missing list.
     */
    var displayTypes: List<Int>? = null
    var rowAuthCustom: Boolean = false
    var destination: String? = null
    var hrmsWorkType: Int = 0
    var pcStatus: Int = 0//电脑在线状态
    var pcStatusTime: Long = 0 //电脑状态更新时间
    var noteId : Long  = 0
}
