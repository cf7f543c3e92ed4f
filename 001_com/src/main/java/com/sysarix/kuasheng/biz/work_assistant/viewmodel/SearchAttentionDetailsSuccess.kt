/*
 * Applies an attention details page to the view model's paging state, then passes the rows, which
 * may be null, to the listener.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.bean.PageRows
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class SearchAttentionDetailsSuccess(
    private val firstPage: Boolean,
    private val viewModel: WorkAssistViewModel,
    private val listener: OnResponseListener?
) : Function1<PageRows<ItemAssistant>?, Unit> {

    override fun invoke(rows: PageRows<ItemAssistant>?) {
        // A first page resets page to 1 and anchorId to 0, so after the increment page is 2. Later
        // pages just add one, for example 2 becomes 3.
        if (firstPage) {
            viewModel.page = 1
            viewModel.anchorId = 0
        }
        viewModel.page++

        // the first row's id becomes the paging anchor
        if (rows != null && rows.rows != null && rows.rows!!.size > 0 && rows.rows!![0] != null) viewModel.anchorId = rows.rows!![0]!!.id

        if (firstPage && rows != null) viewModel.standardDate = rows.standardDate

        listener?.onSuccess(rows)
    }
}
