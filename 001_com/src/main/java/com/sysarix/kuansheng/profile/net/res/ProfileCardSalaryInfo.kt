/*
 * Holds salary-card data as nullable strings; achievements and employeeId default to empty and the
 * rest to null, so unset fields differ between blank and null.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Only coAgeTwoMonFlag is a val, so it changes only through copy().
 */
data class ProfileCardSalaryInfo(
    // 入职日期
    var inductionDate : String? = null,
    //序号
    var sequence : String? = null,
    //业绩
    var achievements : String? = "",
    //薪资月份
    var salaryMonth : String? = null,
    //部门id
    var departmentId : String? = null,
    var employeeId : String? = "",
    //无担保是否进薪资总表
    var ynSalaryAll : String? = null,
    //无担保薪资总表（是否显示脱敏）
    var ynSalaryAllMask : String? = null,
    // 主管两个月以下无法加项
    val coAgeTwoMonFlag: String ?=  null,
    var employeeNumber: String ?=  null): BaseModel()
