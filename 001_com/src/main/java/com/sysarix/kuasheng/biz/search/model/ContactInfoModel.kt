/*
 * Open, mutable contact record extending SearchBaseModel. Every property is nullable and starts as
 * null, so an absent value looks the same as one that was never set.
 */
package com.sysarix.kuasheng.biz.search.model

/**
 * 基本联系信息
 *
 */
open class ContactInfoModel : SearchBaseModel() {
    var openId: String? = null

    /**
     * This is typed Long here, while ContactModel declares imUserId as String, so values do not
     * move directly between the two models.
     */
    var imUserId: Long? = null

    var addressReportTime: String? = null
    var departmentId: Long? = null
    var departmentName: String? = null
    var destination: String? = null
    var employeeName: String? = null
    var employeeNumber: String? = null
    var repositioning: Int? = null
    var workHandoverNameAndPositionTitle: String? = null
    var workHandoverPersonOpenId: String? = null
    var workStatus: Int? = null
    var workType: Int? = null


    var headUrl: String? = null

    var nickName: String? = null

    var dutyDesc: String? = null

    var duty: String? = null

    var aliveActivityVo: Any? = null

    var aliveMedalVO: Any? = null

    var workingContent: String? = null

    var workingIconUrl: String? = null

    var specialFollowed: Boolean? = null

    var signature: String? = null

    var state: Int? = null


    var editDesc: Int? = null

    var pcStatus: Int? = null

}
