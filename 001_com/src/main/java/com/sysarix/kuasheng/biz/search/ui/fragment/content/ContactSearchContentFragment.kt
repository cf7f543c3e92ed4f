/*
 * Contact results tab with search type 11. That type is absent from the history mapping, so the
 * tab uses history data type 2, and its list renders contacts, labels, "more" rows and tips.
 */
package com.sysarix.kuasheng.biz.search.ui.fragment.content

import com.chad.library.adapter.base.BaseBinderAdapter
import com.sysarix.kuasheng.biz.search.model.ContactModel
import com.sysarix.kuasheng.biz.search.model.LabelModel
import com.sysarix.kuasheng.biz.search.model.MoreModel
import com.sysarix.kuasheng.biz.search.model.TipModel
import com.sysarix.kuasheng.biz.search.ui.viewholder.ContactBinder
import com.sysarix.kuasheng.biz.search.ui.viewholder.LabelBinder
import com.sysarix.kuasheng.biz.search.ui.viewholder.MoreBinder
import com.sysarix.kuasheng.biz.search.ui.viewholder.TipBinder

/**
 * 全局搜索选择人锁搜索结果页
 */
class ContactSearchContentFragment() : BaseSearchContentFragment() {


    override fun searchType(): Int {
        return 11
    }


    override fun addItemBinders(mAdapter: BaseBinderAdapter?) {

        // ContactBinder keeps clickObserver as it stands when the view is created; assigning it
        // later does not reach this binder.
        mAdapter?.addItemBinder(ContactModel::class.java, ContactBinder(this, clickObserver))
        mAdapter?.addItemBinder(LabelModel::class.java, LabelBinder())
        mAdapter?.addItemBinder(MoreModel::class.java, MoreBinder(this))
        mAdapter?.addItemBinder(TipModel::class.java, TipBinder())


    }

}
