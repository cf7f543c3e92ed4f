/*
 * Holds a logout check result: a nullable validity flag and a reason, both null by default.
 */
package com.sysarix.kuasheng.biz.login.model

data class CheckLogoutModel(
        var isValid: Boolean? = null,
        var reason: String? = null
)
