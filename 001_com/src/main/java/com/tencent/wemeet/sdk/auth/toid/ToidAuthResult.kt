/*
 * Outcome of a TOID login: an error code (ToidLoginProcessor treats 0 as success), a message and
 * an account.
 */
package com.tencent.wemeet.sdk.auth.toid

import com.tencent.wemeet.sdk.auth.model.AccountInfo

class ToidAuthResult(val errCode: Int, val msg: String, val accountInfo: AccountInfo) {
    override fun toString(): String {
        return "ToidAuthResult(errCode=$errCode, msg='$msg', accountInfo=$accountInfo)"
    }
}
