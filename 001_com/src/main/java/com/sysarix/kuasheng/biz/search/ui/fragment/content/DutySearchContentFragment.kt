/*
 * Duty results tab with search type 70 and its own no-result label. Because history is off, no
 * history fragment is added, and status 0 hides the loading, history and empty views.
 */
package com.sysarix.kuasheng.biz.search.ui.fragment.content

import com.chad.library.adapter.base.BaseBinderAdapter
import com.sysarix.kuasheng.biz.search.model.ContactDutyModel
import com.sysarix.kuasheng.biz.search.model.LabelModel
import com.sysarix.kuasheng.biz.search.model.MoreModel
import com.sysarix.kuasheng.biz.search.ui.viewholder.ContactDutyBinder
import com.sysarix.kuasheng.biz.search.ui.viewholder.LabelBinder
import com.sysarix.kuasheng.biz.search.ui.viewholder.MoreBinder

/**
 * 全局搜索的岗位搜索结果页
 */
class DutySearchContentFragment: BaseSearchContentFragment() {


    override fun searchType(): Int {
        return 70
    }

    override fun addItemBinders(mAdapter: BaseBinderAdapter?) {

        mAdapter?.addItemBinder(
            ContactDutyModel::class.java, ContactDutyBinder(this, clickObserver)
        )

        mAdapter?.addItemBinder(LabelModel::class.java, LabelBinder())
        mAdapter?.addItemBinder(MoreModel::class.java, MoreBinder(this))


    }

    /**
     * Also makes onActivityCreated apply status 0 at once, unless requestFirst was passed.
     */
    override fun showSearchHistory() = false

}
