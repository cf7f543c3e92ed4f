/*
 * Turns account callbacks from the remote side into AuthenticationCallback calls and keeps the
 * shared authorization flag in TMState current. SDKMessageCenter routes each message here by
 * action code on the main thread, and unknown actions are ignored.
 */
package com.tencent.wemeet.tmsdk.messagecenter

import android.os.Bundle
import com.tencent.wemeet.tmsdk.callback.AuthenticationCallback
import com.tencent.wemeet.tmsdk.util.TMState
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils

internal class AccountMessageHandler : MessageHandler {
    var authCallback: AuthenticationCallback? = null

    override fun handleMessage(action: Int, errorCode: Int, msg: String?, result: Bundle?) {
        SDKLogUtils.logDebug {"account message action:$action errorCode:$errorCode msg:$msg result:$result"}
        when (action) {
            1 -> {
                SDKLogUtils.logDebug { "login result: ${authCallback != null}" }
                authCallback?.onLogin(errorCode, msg ?: "")
            }
            2 -> {
                // Logout type falls back to 1 when the bundle is null or has no "type" key.
                val type = result?.getInt("type", 1) ?: 1
                authCallback?.onLogout(type, errorCode, msg ?: "")
            }
            4-> {
                authCallback?.onJumpUrlWithLoginStatus(errorCode, msg ?: "")
            }
            3 -> {
                // With no bundle the flag is left unchanged, while a bundle without the key clears
                // it.
                result?.apply {
                    TMState.isAuthorized = this.getBoolean("is_logged_in",false)
                }
            }
        }
    }

}
