/*
 * Holds an employee number, its special follower list and an untyped tip status.
 */
package com.sysarix.kuasheng.contacts.model

data class Focus(
    var employeeNumber: String? = null,
    var specialFollowerVOList: List<SpecialFollowerVO>? = null,
    var tipStatus: Any? = null
)
