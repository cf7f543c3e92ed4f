package com.sysarix.kuasheng.biz.calendar.model

import java.io.Serializable

/**
 * Equality and hashCode cover every constructor property, and all are mutable, so changing one
 * after the item is placed in a HashSet or used as a map key makes it unfindable there.
 */
data class CalendarItemModel(
        var id: Long? = null,
        var title: String? = null,
        var startTime: Long? = null,
        var endTime: Long? = null,
        var scheduleDate: Long = 0,
        var status: Int? = null,
        var openId: String? = null,
        var employeeName: String? = null,
        var employeeNumber: String? = null,
        var remark: String? = null,
        var allDayStatus: Int? = null,
        var scheduleColor: Int? = null,
        var reminderInterval: String? = null,
        var authScope: Int? = 0,
        var businessType: String? = null,
        var templateCode: Int? = null,
        var skipType: Int? = null,
        var moudleId: String? = null,
        var businessJson: String? = null,
        var authStatus: Int? = null,
        var authFieldList: List<Map<String, String>>? = null,
        var buttonName: String? = null,
        var authField: List<AuthField>? = null,
        var authFieldMap:Map<String,String>?=null
) :Serializable{
        // The no-argument form starts with id 0 rather than null
        constructor() : this(0L)

        /**
         * Declared in the body rather than the constructor, so equals, hashCode, toString, copy
         * and the componentN functions ignore it, and copy() leaves it null on the new instance.
         */
        var visibleName:String?=null
}
