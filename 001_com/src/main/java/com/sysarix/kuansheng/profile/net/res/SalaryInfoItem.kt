package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * entryYear, entryMonth, salaryVisible and decodeSalary live in the body, so copy() resets them to
 * their defaults and equality ignores them. Amounts mix Number and String types, and
 * confirmEffectiveDate defaults to 0 rather than null.
 */
data class SalaryInfoItem(

    /**
     * 操作类型。 LS 年度定薪；JX 绩效调薪；ST 试用期定薪；NR 岗位调薪；RZ 入职定薪
     */
    var operationType: String? = "",

    /**
     * 薪酬计算方式
     */
    var salaryType: String? = "",

    /**
     * 调薪前月薪金额
     */
    var beforeSalary: Number? = null,

    /**
     * 调薪后月薪金额 标准版本
     */
    var afterSalary: String? = null,

    /**
     * 调薪后薪金额 真实版本
     */
    var salary: Number? = null,

    /**
     * 调薪幅度
     */
    var changeSalaryIncrease: Number? = null,

    /**
     * 生效日期
     */
    var confirmEffectiveDate: Long? = 0,

    /**
     * 调薪后月薪金额 mask版本
     */
    var afterSalaryMask: String? = null
) : BaseModel() {

    /**
     * 入职年份
     */
    var entryYear: String? = ""

    /**
     * 入职月份
     */
    var entryMonth: String? = ""

    // 以下字段仅供前端简单处理用
    /**
     * 薪资是否可见
     * */
    var salaryVisible: Boolean = false

    /**
     * 解码后的薪资
     * */
    var decodeSalary: String? = null
}
