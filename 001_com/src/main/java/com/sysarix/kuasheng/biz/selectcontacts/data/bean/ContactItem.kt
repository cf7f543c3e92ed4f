/*
 * Holds a selectable contact's profile as mutable, nullable fields and derives a string key from
 * its IM user id.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

open class ContactItem(
    var employeeName: String? = null,
    var openId: String? = null,
    var headUrl: String? = null,
    var imUserId: Long? = null,
    var state: Int? = null,
    var employeeNumber: String? = null,
    var departmentName: String? = null,
    var workType: Int? = null,
    var workStatus: Int? = null,
    var workingContent: String? = null,
    var workingIconUrl: String? = null,
    var department: String? = null,
    var departmentCode: String? = null,
) : SelContactItem {

    // The no-argument form starts with an empty employee name instead of null
    constructor() : this("")

    /**
     * No constructor sets this, so it starts as null.
     */
    var departmentRole: Int? = null
}

/**
 * Null when imUserId is null, otherwise its decimal text, e.g. 1024L gives "1024".
 */
fun ContactItem.getKey(): String? {
    return this.imUserId?.toString()
}
