/*
 * Carries one contact's profile, department, status and work details as nullable properties that
 * all start as null. The class is open, so subclasses can add to it, and it is Serializable for
 * Java serialization.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

import java.io.Serializable

open class SelContactContactInfoModel : Serializable {
    var employeeNumber: String? = null
    var departmentId: Long? = null
    var departmentName: String? = null
    var duty: String? = null
    var dutyDesc: String? = null
    var headUrl: String? = null
    var imUserId: Long? = null
    var nickName: String? = null
    var employeeName: String? = null
    var openId: String? = null
    var state: Int? = null
    var editDesc: Int? = null
    var pcStatus: Int? = null
    var signature: String? = null
    /**
     * Typed Any?, so readers must check and cast it; under Java serialization any value set here
     * must itself be Serializable or writing the object fails.
     */
    var aliveActivityVo: Any? = null
    var aliveMedalVO: Any? = null
    var workHandoverPersonOpenId: String? = null
    var workHandoverNameAndPositionTitle: String? = null
    var addressReportTime: String? = null
    var workingContent: String? = null
    var workingIconUrl: String? = null
    var workType: Int? = null
    var workStatus: Int? = null
    var repositioning: Int? = null
    var specialFollowed: Boolean? = null
    var destination: String? = null
}
