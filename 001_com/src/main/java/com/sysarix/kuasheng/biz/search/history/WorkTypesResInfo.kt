/*
 * Holds an employee number with its work type, content and icon URL.
 */
package com.sysarix.kuasheng.biz.search.history

data class WorkTypesResInfo(
    var employeeNumber: String?,
    var workType: Int?,
    var workingContent: String?,
    var workingIconUrl: String?
)
