package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Unlike InterviewList, these fields are non-null with defaults, so an absent field reads as "" or
 * 0.
 */
class KyeHistoryIntoItem : BaseModel() {
    /**变动时间*/
    var changeDate: Long = 0L
    /**面试信息列表*/
    var interviewList: ArrayList<InterviewList>? = null

    /**变动前级别*/
    var dutyOfAge: String = ""
    /**变动后级别*/
    var secretaryAge: String = ""

    /**变动类目*/
    var changeType: String = ""

    //--------------离退使用到的字段----------------
    /**职务*/
    var duty: String = ""

    /**部门*/
    var department: String = ""

    /**部门路由*/
    var departmentRoute: String = ""

    /**变动前部门路径*/
    var beforeDepartmentRoute: String = ""

    /**变动后部门路径*/
    var afterDepartmentRoute: String = ""

    /**变动前职务*/
    var beforeDuty: String = ""

    /**变动后职务*/
    var afterDuty: String = ""

    /**变动前汇报上级*/
    var beforeLeader: String = ""

    /**变动后汇报上级*/
    var afterLeader: String = ""

    /**变动前部门*/
    var beforeDeptName: String = ""

    /**变动后部门*/
    var afterDeptName: String = ""

    /**变动前部门*/
    var beforeDepartment: String = ""

    /**变动后部门*/
    var afterDepartment: String = ""

    //职务变更使用的字段
    /**变动前职务*/
    var beforeRank: String = ""

    /**变动后职务*/
    var afterRank: String = ""

    //--------------离退使用到的字段----------------
    /**创建人*/
    var createdBy: String = ""

    /**备注*/
    var remark: String = ""

    /**面试人*/
    var interviewers: String = ""

    /**入职年份*/
    var entryYear: String? = ""

    /**入职月份*/
    var entryMonth: String = ""

    /**变动展示状态*/
    var closeSubListState = true
}
