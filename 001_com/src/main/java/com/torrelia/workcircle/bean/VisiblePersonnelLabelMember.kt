/*
 * Data holder for one person shown inside a visible-personnel label; the secondary constructors
 * each set a few fields and always pass an empty mSortStr.
 */
package com.torrelia.workcircle.bean

/**
 * 用处： 可见人员中，标签内的人item
 */
data class VisiblePersonnelLabelMember(
    var mSortStr: String? = "",
    var employeeName: String = "",
    var employeeNumber: String? = "",
    var itemType: Int = 0,
    var pinYingName: String? = "",
    var realName: String? = "",
    var duty: String? = "",
    var picUrl: String? = "",
    var imUserId: Long = 0,
    var openId: String = ""
) : BaseModel() {
    /**
     * All other fields keep their primary defaults, e.g. itemType 0 and imUserId 0.
     */
    constructor(employeeName: String = "", employeeNumber: String? = "") :
            this("", employeeName, employeeNumber)

    /**
     * imUserId is passed by name, so itemType keeps its default of 0.
     */
    constructor(employeeName: String = "", employeeNumber: String? = "", imUserId: Long = 0) :
            this("", employeeName, employeeNumber, imUserId = imUserId)

    /**
     * itemType fills the fourth primary parameter positionally, while imUserId stays 0 and openId
     * stays empty.
     */
    constructor(employeeName: String, employeeNumber: String?, itemType: Int) :
            this("", employeeName, employeeNumber, itemType)
}
