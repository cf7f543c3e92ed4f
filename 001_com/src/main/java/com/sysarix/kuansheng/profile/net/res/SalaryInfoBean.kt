/*
 * Holds one employee's salary summary: salary attribute and applied code, monthly salary totals
 * with and without probation, age, and a list of SalaryInfoItem records.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * workYears and entryTime are declared in the body, so the data-class equals, hashCode, copy and
 * toString ignore them.
 */
data class SalaryInfoBean(

    /**
     * 用户id
     */
    var employeeId: String? = "",

    /**
     * 薪酬属性
     */
    var salaryAttr: String? = "",

    /**
     * 转正申请类型
     */
    var salaryAppliedCode: String? = "",

    /**
     * 入职期间累计月薪金额（含试用期），单位：元（人民币）
     * */
    var tryoutMonthlySalary: String? = "",

    /**
     * 入职期间累计月薪金额（不含试用期），单位：元（人民币）
     * */
    var positiveMonthlySalary: String? = "",

    var processList: List<SalaryInfoItem>? = null,
    /**
     *  年龄
     * */
    var secretaryAge: String? = ""
) : BaseModel() {

    //工龄
    var workYears: String? = ""

    //入职日期
    var entryTime: String? = ""
}
