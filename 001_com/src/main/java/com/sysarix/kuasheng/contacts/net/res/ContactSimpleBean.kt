package com.sysarix.kuasheng.contacts.net.res

/**
 * Every field is nullable and defaults to null, so any value the response omits stays null and
 * callers must null-check each one. The secondary no-arg constructor differs only in setting
 * employeeNumber to an empty string, so that field is non-null on that path while all others
 * remain null.
 */
data class ContactSimpleBean(
    var employeeNumber: String? = null, //工号
    var employeeName: String? = null,
    var nickName: String? = null,
    var duty: String? = null,
    var dutyDesc: String? = null,
    var openId: String? = null,
    var state: Int? = null,
    var headUrl: String? = null,
    var signature: String? = null, //个性签名

    var specialFollowed: Boolean? = null,
    var workType:Int? = null, //工作形态
    var departmentId:Long? = null,//部门id
    var departmentName:String? = null,//部门名称

    var workStatus: Int? = null, //工作状态
    var pcStatus: Int? = null, //PC状态
    var destination:String? = null, //目的地
    var addressReportTime: String? = null, // 更新时间，例如”09-24 11:34“

    var repositioning: Int? = null, //岗位，（岗位转正通用-）当前岗位状态 0为新岗位模式，1 为岗位转正中
    var aliveMedalVO:AliveMedalVO? = null,  //岗位活跃勋章显示
    var aliveActivityVo: AliveActivityVo? = null,  //岗位活跃活动领取状态,

    var editDesc:Int? = null,

    var workHandoverPersonOpenId:String? = null,
    var workHandoverNameAndPositionTitle:String? = null,

    var imUserId:Long?=null,

    var workingContent:String? = null,
    var workingIconUrl:String? = null
) {
    // The no-arg form starts with an empty employee number rather than null
    constructor() : this("")
}
