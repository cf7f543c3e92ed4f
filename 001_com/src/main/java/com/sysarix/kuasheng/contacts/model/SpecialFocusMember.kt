/*
 * Mutable member record whose name is private, so reads go through the filtering getter; display
 * flags sit outside the constructor.
 */
package com.sysarix.kuasheng.contacts.model

import com.sysarix.kuasheng.common.ui.utils.EmployeeUtil

data class SpecialFocusMember(
    var employeeNumber: String? = null,
    private var employeeName: String? = null,
    var openId: String? = null,
    var imUserId: Long? = null,
    var headUrl: String? = null,
    var aliveMedalVO: AliveMedalVO? = null,
    var aliveActivityVo: AliveActivityVo? = null,
    var isFollow: Boolean? = false
) {

    // The name is always handed out filtered through EmployeeUtil
    fun getEmployeeName(): String? = EmployeeUtil.filterZhiKongStr(employeeName)

    /**
     * Stores the raw name; filtering happens only on read.
     */
    fun setEmployeeName(name: String?) {
        employeeName = name
    }

    /**
     * Body properties are left out of the generated equals, hashCode, copy and toString.
     */
    var isBoldText: Boolean = false
    var visibleLevel: Int = 0
    var isDefaultFocusMember: Boolean = true
}
