/*
 * Updates the view model's page counter, paging anchor and, on the first page, its standard date
 * from a search by id result, then hands the rows to the listener.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.bean.PageRows
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class SearchByIdSuccess(
    private val firstPage: Boolean,
    private val viewModel: WorkAssistViewModel,
    private val listener: OnResponseListener?
) : Function1<PageRows<ItemAssistant>?, Unit> {

    override fun invoke(rows: PageRows<ItemAssistant>?) {
        if (firstPage) {
            viewModel.page = 1
            viewModel.anchorId = 0
        }
        viewModel.page++

        // the first row's id becomes the paging anchor
        if (rows != null && rows.rows != null && rows.rows!!.size > 0 && rows.rows!![0] != null) viewModel.anchorId = rows.rows!![0]!!.id

        // Later pages and null results leave standardDate as it was.
        if (firstPage && rows != null) viewModel.standardDate = rows.standardDate

        listener?.onSuccess(rows)
    }
}
