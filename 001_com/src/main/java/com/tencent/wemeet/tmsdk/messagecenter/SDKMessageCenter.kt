/*
 * Single binder callback endpoint that receives every remote callback and routes it by type to the
 * MessageHandler registered for that type.
 */
package com.tencent.wemeet.tmsdk.messagecenter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.tencent.wemeet.tmsdk.ipc.IRemoteCallback
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils

internal object SDKMessageCenter : IRemoteCallback.Stub() {
    private val messageHandlers = mutableMapOf<Int, MessageHandler>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A later registration for the same type replaces the earlier one.
     */
    fun setMessageHandler(type: Int, messageHandler: MessageHandler) {
        messageHandlers[type] = messageHandler
    }

    // Remote callbacks arrive on a binder thread; dispatch them on the main thread.
    override fun callback(type: Int, callbackAction: Int, errorCode: Int, msg: String?, result: Bundle?) {
        mainHandler.post{
            SDKLogUtils.logInfo {
                "callback:$type  action:$callbackAction errorCode:$errorCode  msg:$msg result:$result"
            }
            // The handler is looked up only when the posted task runs, so callbacks for
            // unregistered types are dropped after logging.
            messageHandlers[type]?.handleMessage(callbackAction, errorCode, msg, result)
        }
    }

}
