/*
 * Chat-record results tab. Type 31 selects the chat-record no-result label and history data type
 * 4, and the list renders chat records, labels and "more" rows. Unlike the contact and duty tabs,
 * its record binder gets no click observer.
 */
package com.sysarix.kuasheng.biz.search.ui.fragment.content

import com.chad.library.adapter.base.BaseBinderAdapter
import com.sysarix.kuasheng.biz.search.model.ChatRecordModel
import com.sysarix.kuasheng.biz.search.model.LabelModel
import com.sysarix.kuasheng.biz.search.model.MoreModel
import com.sysarix.kuasheng.biz.search.ui.viewholder.ChatRecordBinder
import com.sysarix.kuasheng.biz.search.ui.viewholder.LabelBinder
import com.sysarix.kuasheng.biz.search.ui.viewholder.MoreBinder

/**
 * 全局搜索聊天记录搜索结果页
 */
class ChatRecordSearchContentFragment : BaseSearchContentFragment() {


    override fun searchType(): Int {
        return 31
    }


    override fun addItemBinders(mAdapter: BaseBinderAdapter?) {

        mAdapter?.addItemBinder(ChatRecordModel::class.java, ChatRecordBinder(this))

        mAdapter?.addItemBinder(LabelModel::class.java, LabelBinder())
        mAdapter?.addItemBinder(MoreModel::class.java, MoreBinder(this))

    }

}
