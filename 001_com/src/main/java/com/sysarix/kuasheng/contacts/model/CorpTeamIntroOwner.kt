package com.sysarix.kuasheng.contacts.model

/**
 * 团队创建者
 */
data class CorpTeamIntroOwner(
    var employeeNumber: String? = null,
    var employeeName: String? = null,
    var userId: String? = null
)
