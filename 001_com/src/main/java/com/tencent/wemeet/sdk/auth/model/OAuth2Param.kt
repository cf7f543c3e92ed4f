/*
 * Carries an authorization code and a caller-supplied method name, which loginMethod returns;
 * toString shows only the code.
 */
package com.tencent.wemeet.sdk.auth.model

open class OAuth2Param(
    val authCode: String, // authorization code
    private val method: String,
    val state: String = ""
) : AuthParam() {
    override val loginMethod: String
        get() = method

    override fun toString(): String {
        return "OAuth2Param(authCode='$authCode')"
    }
}
