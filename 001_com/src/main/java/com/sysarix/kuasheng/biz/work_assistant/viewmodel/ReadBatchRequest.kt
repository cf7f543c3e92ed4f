/*
 * Attaches success and failure handlers to a batch read request with a string result. The items
 * passed in are held so the success handler can report them back.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

internal class ReadBatchRequest(
    private val listener: OnResponseListener?,
    private val itemAssistants: List<ItemAssistant>
) : Function1<CallBack<String>, Unit> {

    override fun invoke(request: CallBack<String>) {
        request.setOnSuccess(ReadBatchSuccess(listener, itemAssistants))
        request.setOnFailed(ReadBatchFailure(listener))
    }
}
