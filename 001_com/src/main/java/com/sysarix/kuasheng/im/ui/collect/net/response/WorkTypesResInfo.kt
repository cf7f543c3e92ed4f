/*
 * Response entry holding one employee's work type, content text and icon URL.
 */
package com.sysarix.kuasheng.im.ui.collect.net.response

data class WorkTypesResInfo(var employeeNumber: String, var workType: Int, var workingContent: String?,var workingIconUrl: String?)
