/*
 * Lists the contacts currently held by SelectContactsManager and keeps the list in step with that
 * manager. initAdapter fills mItems and registers contactsObserver, and onDestroy unregisters it.
 * The binder's delete button removes a contact through the manager, and the observer's Remove
 * branch then drops the row. Load-more calls SingleTeamSelMemberViewModel, whose dataChangeLD and
 * hasLoadMore close the footer and turn load-more on or off.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.single_team

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.viewbinding.binding
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ActivityContactGroupSelectedBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * 团队 已选参会人
 */
class SingleTeamSelectedActivity : BaseActivity() {
    private val mBinding: ActivityContactGroupSelectedBinding by binding()

    private val teamMemberViewModel: SingleTeamSelMemberViewModel by viewModels()
    private val mItems = ArrayList<Any>()
    private var mAdapter: KyeMultiTypeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, -1, true)
        mBinding.actionBar.setTitleTxt("已选参会人")
        initAdapter()
        initRefreshLayout()

        // This observer only closes the footer and redraws; it never changes mItems.
        teamMemberViewModel.dataChangeLD.observe(this) { items ->
            mBinding.refreshLayout.finishLoadMore()
            mBinding.refreshLayout.setEnableLoadMore(teamMemberViewModel.hasLoadMore)
            mAdapter?.notifyDataSetChanged()
        }

        // Clears what initAdapter added and reloads from the manager, so no contact appears twice.
        initData(SelectContactsManager.contacts.values.toList())
    }

    private var selectedContact = false

    private fun initData(accounts: List<ContactItem>?) {
        if (accounts != null) {
            mItems.clear()
            mItems.addAll(accounts)
        }
        // Keeps only ContactItem entries, the only type the adapter has a binder for.
        val list = mutableListOf<Any>()
        mItems.forEach {
            if (it is ContactItem) {
                list.add(it)
            }
        }
        mItems.clear()
        mItems.addAll(list)
        mAdapter?.notifyDataSetChanged()
        selectedContact = false
    }

    private fun initAdapter() {
        mAdapter = KyeMultiTypeAdapter()
        // The binder gets no click listener, and the disableMap keys are the accounts whose delete
        // button it hides.
        mAdapter!!.register(
            ContactItem::class.java, SingleTeamSelectedContactBinder(
                null,
                SelectContactsManager.disableMap.keys.toList()
            )
        )
        mItems.addAll(SelectContactsManager.contacts.values)
        // The adapter holds this same mItems list, so every later change to mItems shows after
        // notifyDataSetChanged.
        mAdapter?.items = mItems
        // This registration is undone in onDestroy with the same observer and false.
        SelectContactsManager.observeContactsChange(contactsObserver, true)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = mAdapter
        WaterMarkHelper.setWaterMark((mBinding.recyclerView))
    }

    private fun initRefreshLayout() {
        //刷新 禁止
        mBinding.refreshLayout.setEnableRefresh(false)
        //加载更多
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        mBinding.refreshLayout.setOnLoadMoreListener {
            teamMemberViewModel.onLoadMore()
        }
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        mBinding.refreshLayout.setHeaderMaxDragRate(2f)
    }

    /**
     * Add appends the items and Remove drops the equal ones; any other change type only refreshes.
     * The empty view is set only here, not on first load.
     */
    private val contactsObserver = { type: SelContactsChange, items: List<SelContactItem> ->
        when (type) {
            SelContactsChange.Add -> {
                mItems.addAll(items)
            }

            SelContactsChange.Remove -> {
                mItems.removeAll(items)
            }

            else -> {}
        }
        mBinding.refreshLayout.finishLoadMore()
        mBinding.refreshLayout.setEnableLoadMore(teamMemberViewModel.hasLoadMore)
        mAdapter?.notifyDataSetChanged()
        if (mItems.isEmpty()) {
            mBinding.emptyView.visibility = View.VISIBLE
        } else {
            mBinding.emptyView.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the manager stops calling back into this finished activity.
        SelectContactsManager.observeContactsChange(contactsObserver, false)
    }
}
