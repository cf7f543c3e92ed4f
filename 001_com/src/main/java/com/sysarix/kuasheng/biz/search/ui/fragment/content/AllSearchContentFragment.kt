/*
 * Shows mixed search results in one adapter by mapping each result model class to the binder that
 * draws it, and reports to the base class a search type read from the fragment arguments.
 */
package com.sysarix.kuasheng.biz.search.ui.fragment.content

import com.chad.library.adapter.base.BaseBinderAdapter
import com.sysarix.kuasheng.biz.search.model.ChatRecordEnterModel
import com.sysarix.kuasheng.biz.search.model.ChatRecordModel
import com.sysarix.kuasheng.biz.search.model.ContactDutyModel
import com.sysarix.kuasheng.biz.search.model.ContactModel
import com.sysarix.kuasheng.biz.search.model.ContactQuitModel
import com.sysarix.kuasheng.biz.search.model.LabelModel
import com.sysarix.kuasheng.biz.search.model.MoreModel
import com.sysarix.kuasheng.biz.search.model.TeamModel
import com.sysarix.kuasheng.biz.search.model.TipModel
import com.sysarix.kuasheng.biz.search.ui.viewholder.ChatRecordBinder
import com.sysarix.kuasheng.biz.search.ui.viewholder.ChatRecordEnterBinder
import com.sysarix.kuasheng.biz.search.ui.viewholder.ContactBinder
import com.sysarix.kuasheng.biz.search.ui.viewholder.ContactDutyBinder
import com.sysarix.kuasheng.biz.search.ui.viewholder.LabelBinder
import com.sysarix.kuasheng.biz.search.ui.viewholder.MoreBinder
import com.sysarix.kuasheng.biz.search.ui.viewholder.TeamBinder
import com.sysarix.kuasheng.biz.search.ui.viewholder.TipBinder

class AllSearchContentFragment : BaseSearchContentFragment() {

    /**
     * Holds 42 until obtainIntent replaces it with the argument value; searchType() simply returns
     * this field.
     */
    var searchType = 42

    override fun searchType(): Int = searchType

    /**
     * Each model class gets one binder; contact and quit-contact rows both use ContactBinder, and
     * only the contact, team and duty binders receive clickObserver. A null adapter turns every
     * call into a no-op.
     */
    override fun addItemBinders(adapter: BaseBinderAdapter?) {
        adapter?.addItemBinder(ContactModel::class.java, ContactBinder(this, clickObserver))
        adapter?.addItemBinder(TeamModel::class.java, TeamBinder(this, clickObserver))
        adapter?.addItemBinder(ContactDutyModel::class.java, ContactDutyBinder(this, clickObserver))
        adapter?.addItemBinder(ContactQuitModel::class.java, ContactBinder(this, clickObserver))
        adapter?.addItemBinder(ChatRecordModel::class.java, ChatRecordBinder(this))
        adapter?.addItemBinder(ChatRecordEnterModel::class.java, ChatRecordEnterBinder(this))
        adapter?.addItemBinder(LabelModel::class.java, LabelBinder())
        adapter?.addItemBinder(MoreModel::class.java, MoreBinder(this))
        adapter?.addItemBinder(TipModel::class.java, TipBinder())
    }

    override fun obtainIntent() {
        // With arguments present, a missing extra_type key yields 42; with no arguments at all,
        // the !! throws a NullPointerException.
        searchType = arguments?.getInt("extra_type", 42)!!
    }
}
