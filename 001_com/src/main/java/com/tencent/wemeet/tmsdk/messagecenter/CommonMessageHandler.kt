/*
 * Handles common SDK messages by storing the token sent from the remote side, updating the shared
 * TMState initialization flags and forwarding each result to the registered SDKCallback. Actions 1
 * and 2 both refresh sdkToken, but only action 1 also changes state.
 */
package com.tencent.wemeet.tmsdk.messagecenter

import android.os.Bundle
import com.tencent.wemeet.tmsdk.callback.SDKCallback
import com.tencent.wemeet.tmsdk.util.TMState
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils

internal class CommonMessageHandler : MessageHandler {
    var callback: SDKCallback? = null
    /**
     * Replaced whenever a bundle arrives with action 1 or 2, and a missing key yields an empty
     * string.
     */
    internal var sdkToken = ""

    override fun handleMessage(action: Int, errorCode: Int, msg: String?, result: Bundle?) {
        SDKLogUtils.logDebug {"common message action:$action errorCode:$errorCode msg:$msg result:$result"}
        when (action) {
            1 -> {
                result?.apply {
                    sdkToken = this.getString("sdk_token", "")
                }
                // Initialization counts as done only on errorCode 0, yet initializing is cleared
                // on any result. Both flags are set before the callback runs, so it sees the final
                // state.
                if (errorCode == 0) {
                    TMState.initialized = true
                }
                TMState.initializing = false
                callback?.onSDKInitializeResult(errorCode, msg ?: "")
            }
            2 -> {
                result?.apply {
                    sdkToken = this.getString("sdk_token", "")
                }
            }
            3 -> {
                callback?.onSDKError(errorCode, msg ?: "")
            }
            4 -> {
                callback?.onResetSDKState(errorCode,msg ?: "")
            }
            5 ->{
                callback?.onShowLogsResult(errorCode,msg ?: "")
            }
            6 -> {
                callback?.onHandleSchemaResult(errorCode,msg ?: "")
            }
            7 -> {
                callback?.onHandleWemeetAction(errorCode,msg ?: "")
            }
            8 -> {
                callback?.onSetProxyResult(errorCode,msg ?: "")
            }
        }
    }

}
