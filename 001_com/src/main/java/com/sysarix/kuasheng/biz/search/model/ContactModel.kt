/*
 * Open, mutable contact search record; ContactDutyModel and ContactQuitModel extend it without
 * adding fields.
 */
package com.sysarix.kuasheng.biz.search.model

open class ContactModel : SearchBaseModel() {
    var openId: String? = null
    var imUserId: String? = null
    var employeeNumber: String? = null

    var employeeName: String? = null

    var employeeType: Int? = null
    var workTypeHr: String? = null
    var departmentId: String? = null
    var departmentName: String? = null
    var workingContent: String? = null
    var workingIconUrl: String? = null
    var duty: String? = null
    /**
     * Unlike most fields here, workStatus, workType, state and searchType default to 0 rather than
     * null.
     */
    var workStatus: Int? = 0
    var workType: Int? = 0

    var signature: String? = null
    var nickName: String? = null
    var dutyDesc: String? = null
    var headUrl: String? = null
    var aliveActivityVo: Any? = null
    var aliveMedalVO: Any? = null
    var state: Int? = 0

    var searchType: Int? = 0
}
