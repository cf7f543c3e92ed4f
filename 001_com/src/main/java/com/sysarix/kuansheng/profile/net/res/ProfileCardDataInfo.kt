/*
 * Wraps one employee record, which has no default and must be supplied.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class ProfileCardDataInfo(var employeeInfo: EmployeeInfo) : BaseModel()
