package com.sysarix.kuasheng.biz.login.ui

/**
 * State of the login form.
 */
data class LoginFormState(
    val loginStateType: LoginTypeState? = null,
    val loginStateMsgText: String? = null
)
