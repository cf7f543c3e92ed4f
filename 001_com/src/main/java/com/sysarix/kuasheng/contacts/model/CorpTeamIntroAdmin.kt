package com.sysarix.kuasheng.contacts.model

/**
 *  管理员
 */
data class CorpTeamIntroAdmin(
    var employeeNumber: String? = null,
    var employeeName: String? = null,
    var userId: String? = null
)
