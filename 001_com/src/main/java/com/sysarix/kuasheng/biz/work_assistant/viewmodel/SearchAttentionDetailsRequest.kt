/*
 * Wires an attention details search. Success updates paging state in the view model and notifies
 * the listener, failure notifies the listener, and completion clears loading.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.bean.PageRows
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

internal class SearchAttentionDetailsRequest(
    private val firstPage: Boolean,
    private val viewModel: WorkAssistViewModel,
    private val listener: OnResponseListener?
) : Function1<CallBack<PageRows<ItemAssistant>>, Unit> {

    /**
     * firstPage goes to the success handler so that a first-page result resets the page counter
     * and anchor.
     */
    override fun invoke(request: CallBack<PageRows<ItemAssistant>>) {
        request.setOnSuccess(SearchAttentionDetailsSuccess(firstPage, viewModel, listener))
        request.setOnFailed(SearchAttentionDetailsFailure(listener))
        request.setOnComplete(SearchAttentionDetailsComplete(viewModel))
    }
}
