/*
 * Supplies a list adapter over WorkStatusBean rows that registers WorkStatusViewHolder, which
 * declares view type 0, and types each row by its own itemType field.
 */
package com.sysarix.kuasheng.my.ui.status.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.sysarix.kuasheng.biz.workstate.WorkStatusBean
import com.sysarix.kuasheng.my.ui.status.binder.WorkStatusViewHolder

class WorkStatusAdapter : BaseProviderMultiAdapter<WorkStatusBean>() {

    init {
        addItemProvider(WorkStatusViewHolder())
    }

    override fun getItemType(data: List<WorkStatusBean>, position: Int): Int {

        return data[position].itemType
    }
}
