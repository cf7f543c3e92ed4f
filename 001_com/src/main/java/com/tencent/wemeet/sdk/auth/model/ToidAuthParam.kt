/*
 * Wraps an AccountInfo as login parameters whose login method is always "TOID".
 */
package com.tencent.wemeet.sdk.auth.model

open class ToidAuthParam(var accountInfo: AccountInfo) : AuthParam() {
    override fun toString(): String {
        return "ToidAuthParam(accountInfo=$accountInfo)"
    }

    override val loginMethod: String
        get() = "TOID"
}
