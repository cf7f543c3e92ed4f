package com.sysarix.kuasheng.biz.email.bean

/**
 * The account the web mail was last logged in with (kept to notice an account change).
 */
data class EmailLoginAccount(val account: String?, val password: String?)
