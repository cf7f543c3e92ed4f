/*
 * Holds one employee's profile as nullable, mutable fields with defaults, covering department,
 * leader, education and chat ids, on top of BaseModel; its one helper derives a display name from
 * employeeName.
 */
package com.sysarix.kuansheng.profile.net.res

import android.text.TextUtils
import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * 员工信息类
 */

data class EmployeeInfo constructor(
    var employeeId: Long = 0, //员工id
    var employeeNumber: String? = null,//员工编码
    var employeeName: String? = "",//员工姓名
    var nickName: String? = null,
    var openId: String? = null,
    var departmentId: Long? = null,
    var departmentName: String? = null,
    var departmentRoute: String? = null,

    var state: Int = -1,
    var headUrl: String? = null,
    var duty: String? = null,
    var autograph: String? = null,

    var extField: ExtField? = null,

    var leaderNumber: String? = null,
    var leaderName: String? = null,
    var leaderOpenId: String? = null,
    var leaderImUserId: Long? = null,
    var inductionDate: String? = null,
    var sequence: String? = null,
    var sequenceAuth: String? = null,
    var dutyDesc: String? = null,
    var editDesc: Int? = null,
    var education: String? = null,
    var fullTimeEducation: String? = null,
    var birthdayYearMonth: String? = "",
    var nativePlace: String? = "",
    var workingYearsStr: String? = "",

    var imUserId: Long? = 0,

    ) : BaseModel() {

    /**
     * Returns the part of employeeName before its first hyphen, or the whole name when it has no
     * hyphen.
     */
    fun getEmployeeNameOnlyV1(): String {
        // A null or empty name short-circuits to an empty string.
        return if (TextUtils.isEmpty(employeeName)) {
            ""
        } else employeeName?.split("-")?.let {
            // For example, "Li-Sales-2" splits into three parts and gives "Li"; "Li" splits into
            // one part and comes back whole; "-x" gives "".
            if (it.size > 1) it[0] else employeeName!!
        }.orEmpty()

    }
}
