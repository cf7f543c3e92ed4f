/*
 * Turns an SDK history-query result into ImMessage items, hands them to a callback or to the view
 * model, and reports queries slower than 50 ms.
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
 * 描述：历史消息查询回调，查询耗时超过 50ms 时上报
 *
 */
class HistoryQueryCallback(
    private val direction: Int,
    private val requestMessage: Message,
    private val callback: ((List<ImMessage>) -> Unit)?,
    private val startReqTreeTime: Long,
    private val model: MessageViewModel
) : Callback<List<Message>> {

    override fun onSuccess(result: List<Message>?) {
        // A null result is ignored entirely: nothing is logged, delivered or reported.
        result?.let {
            KyLog.i(
                "MessageViewModel",
                "queryHistory onSuccess: result:${it.size} direction:${direction} 锚点：${requestMessage.content} : ${
                    if (it.isNotEmpty()) it.first()
                        .content else ""
                }"
            )
            val list = it.map { ImMessage(it) }
            // The callback runs directly on the onSuccess thread, and only the fallback path posts
            // to the main thread.
            if (callback != null) {
                callback.invoke(list)
            } else {
                CommonHelper.launchOnMain {
                    model.historyList.value = list
                }
            }
            // startReqTreeTime must come from elapsedRealtime, and the measured time includes the
            // synchronous callback call.
            val msgSelectSDKCost =
                SystemClock.elapsedRealtime() - startReqTreeTime
            // For example, 1080 - 1000 = 80 is reported as 80, while exactly 50 is not reported.
            if (msgSelectSDKCost > 50) {
                PluginService.getService(IImKitService::class.java)
                    .logReports("im_msg_select_time", msgSelectSDKCost.toInt())
            }
        }
    }

    override fun onError(error: Int, message: String?) {
        // Errors are only logged, and no result is delivered.
        KyLog.i("queryHistory onError $error $message")
    }


}
