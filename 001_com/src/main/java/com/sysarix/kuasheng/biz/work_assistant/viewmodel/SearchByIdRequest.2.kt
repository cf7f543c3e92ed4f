/*
 * Wires the callbacks of a paged search-by-id call. When invoked with the request's CallBack, it
 * assigns success, failure and completion handlers. These share the view model and response
 * listener, and only the success handler receives the firstPage flag.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.bean.PageRows
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

internal class SearchByIdRequest(
    private val firstPage: Boolean,
    private val model: WorkAssistViewModel,
    private val listener: OnResponseListener
) :
    Function1<CallBack<PageRows<ItemAssistant>>, Unit> {
    override fun invoke(request: CallBack<PageRows<ItemAssistant>>) {
        request.onSuccess = SearchByIdSuccess(firstPage, model, listener)
        request.onFailed = SearchByIdFailed(listener)
        request.onComplete = SearchByIdComplete(model)
    }
}
