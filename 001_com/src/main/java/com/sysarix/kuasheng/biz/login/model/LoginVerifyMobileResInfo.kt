/*
 * Holds a phone, a company phone and a password-verify token, each nullable and null by default.
 */
package com.sysarix.kuasheng.biz.login.model

data class LoginVerifyMobileResInfo(
        var phone: String? = null,
        var companyPhone: String? = null,
        var accountPasswordVerifyToken: String? = null
)
