/*
 * Receives the outcome of an SDK send. On failure it reports the error code, marks an ImMessage
 * wrapper with a failure status, emits it to the view model and posts onFail to the main thread.
 * On success it logs, reports slow sends and posts onSuccess with the returned message on the main
 * thread. startReqTreeTime is compared against SystemClock.elapsedRealtime, so it must be taken
 * from that clock.
 */
package com.sysarix.kuasheng.im.ui.chat

import android.os.SystemClock
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

/**
 * Handles the result of sending a message: reports, logs, updates the status and notifies callers.
 * Target type: Callback<Message>
 */
class MessageViewModelSendMsg2(
    private val from: String,
    private val msg: Message,
    private val model: MessageViewModel,
    private val onFail: (() -> Unit)?,
    private val startReqTreeTime: Long,
    private val onSuccess: ((ImMessage) -> Unit)?,
) : Callback<Message> {
    override fun onError(error: Int, errorStr: String) {
        //发送失败上报
        PluginService.getService(
            IImKitService::class.java
        ).logReports("im_msg_send_failed", error)
        KyLog.et(
            "MessageViewModel",
            "$from ${msg.msgType} onError: $error $errorStr"
        )
        val imMessage = ImMessage(msg)
        // Error 30015 maps to status -1004, and any other code, such as 500, maps to -1002.
        if (error == 30015) {
            imMessage.msgStatus = -1004
        } else {
            imMessage.msgStatus = -1002
        }
        // emitMessage is called before onFail is posted.
        model.emitMessage(listOf(imMessage))
        // Posts onFail to the main thread once per failure.
        onFail?.apply {
            CommonHelper.launchOnMain {
                invoke()
            }
        }
        KyLog.i("MessageViewModel", "$from send msg on error, msgType: ${msg.msgType}, msgId: ${msg.messageId}, " +
                "clientId: ${msg.clientMsgId}, msgStatus: ${msg.msgStatus} , error inf $error, $errorStr")
    }

    override fun onSuccess(result: Message?) {
        // A null result ends handling silently, with no report and no onSuccess call.
        result ?: return
        KyLog.i("MessageViewModel", "$from send msg success, msgType: ${result.msgType}, msgId: ${result.messageId}, " +
                "clientId: ${result.clientMsgId}, " +
                " msgStatus: ${result.msgStatus} , ackStatus: ${result.ackStatus}, sendTime: ${result.sendTime}, contentLength: ${result.content?.length}")
        val cost = SystemClock.elapsedRealtime() - startReqTreeTime
        // Only sends slower than 100 ms are reported; for example, 250 ms elapsed reports 250,
        // while 80 ms reports nothing.
        if (cost > 100){
         PluginService.getService(
              IImKitService::class.java
          ).logReports("im_msg_send_time", cost.toInt())
        }
        onSuccess?.apply {
            CommonHelper.launchOnMain {
                invoke(ImMessage(result))
            }
        }

    }
}
