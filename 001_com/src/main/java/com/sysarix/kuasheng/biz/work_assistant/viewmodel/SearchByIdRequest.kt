/*
 * Wires a search by id with the same three handlers as the attention details search: a paging
 * update and the listener on success, the listener on failure, and loading cleared on completion.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.bean.PageRows
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

internal class SearchByIdRequest(
    private val firstPage: Boolean,
    private val viewModel: WorkAssistViewModel,
    private val listener: OnResponseListener?
) : Function1<CallBack<PageRows<ItemAssistant>>, Unit> {

    override fun invoke(request: CallBack<PageRows<ItemAssistant>>) {
        request.setOnSuccess(SearchByIdSuccess(firstPage, viewModel, listener))
        request.setOnFailed(SearchByIdFailure(listener))
        // Within this request, only this handler touches the loading flag.
        request.setOnComplete(SearchByIdComplete(viewModel))
    }
}
