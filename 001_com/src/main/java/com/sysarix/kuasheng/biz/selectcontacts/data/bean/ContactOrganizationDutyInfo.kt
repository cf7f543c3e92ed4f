/*
 * Carries a contact's duty details as nullable strings, compared by value as a data class.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

data class ContactOrganizationDutyInfo(
    var jobType: String? = null,
    var dutyType: String? = null,
    var postLevelStr: String? = null,
    var postFuctionStr: String? = null,
    var name: String? = null,
    var sequence: String? = null,
    var id: String? = null
)
