/*
 * Pairs an employee number, empty by default, with an optional work type, content text and icon
 * URL.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

data class WorkTypesResInfo(
    var employeeNumber: String = "",
    var workType: Int? = null,
    var workingContent: String? = null,
    var workingIconUrl: String? = null
)
