package com.sysarix.kuasheng.biz.todo.entity.resp

import java.io.Serializable

/**
 * Serializable contact profile; every field is nullable because any may be missing from the
 * response.
 */
open class ContactInfoModel : Serializable {
    var openId: String? = null
    var nickName: String? = null
    var headUrl: String? = null
    var signature: String? = null//签名
    var departmentName: String? = null
    var employeeName: String? = null //员工名称
    var specialFollowed: Boolean? = null // 是否特别关注
    var employeeNumber: String? = null //员工号
    var imUserId: Long? = null//im端的userId
    var duty: String? = null //职责
    /**
     * Only two values, unlike state below, which has six.
     */
    var pcStatus: Int? = null   // 0:离线1:在线
    var state: Int? = null  // 1:在线2:忙碌3:离开4:隐身5:听筒6:离线
    var dutyDesc: String? = null
    var destination: String? = null // 目的地
    var workingContent: String? = null // 工作内容
    var workingIconUrl: String? = null // 工作内容图标
    var workStatus: Int? = null // 当前的工作状态
    var addressReportTime: String? = null // 定位上报时间
    var departmentId: Long? = null
    /**
     * Integer flag, not Boolean: 1 means relocate and 0 means do not.
     */
    var repositioning: Int? = null // 重新定位 1 需要 0:不需要
    var workType: Int? = null // 工作模式 0 外勤工作 1 办公室工作 2点击出差 3 外出学习
    var workHandoverNameAndPositionTitle: String? = null // 工作交接对象 姓名 +岗位
    var workHandoverPersonOpenId: String? = null // 工作接管对象openId
    var editDesc: Int? = null
    /**
     * Typed as Any, so its shape is not fixed by this class.
     */
    var aliveMedalVO: Any? = null//奖牌

    /**
     * 员工活动信息
     */
    var aliveActivityVo: Any? = null

}
