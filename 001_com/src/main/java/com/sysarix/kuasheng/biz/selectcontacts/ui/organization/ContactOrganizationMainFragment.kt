/*
 * Shows the organization tree as a list and reports the department the user picks. The tree comes
 * from the "treeInfo" argument or, if that is absent, from the repository. It is flattened
 * parent-first into SelContactsNode items and handed to the TreeAdapter. A click toggles a node's
 * expansion and, for selectable nodes, moves the single check mark and calls onSelectedListener.
 * updateSel lets callers set or clear the selection, expanding the path to the match and scrolling
 * to the first checked row.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactOrganizationTreeInfo
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelContactsOrganizationMainBinding
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.nodelist.SelContactsNode
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty

import kotlinx.coroutines.launch

class ContactOrganizationMainFragment :
    BaseFragment(R.layout.fragment_sel_contacts_organization_main) {
    private val mBinding: FragmentSelContactsOrganizationMainBinding by FragmentBindingProperty(
        FragmentSelContactsOrganizationMainBinding::class.java
    )

    private lateinit var binder: TreeBinder
    /**
     * The one node currently marked selected, or null; both the click handler and updateSel read
     * and replace it.
     */
    var lastSelNode: SelContactsNode? = null
    private var mAdapter: TreeAdapter? = null
    /**
     * Called only after a click selects a node; updateSel does not call it.
     */
    var onSelectedListener: ((SelContactsNode) -> Unit)? = null
    private var treeInfo: ContactOrganizationTreeInfo? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            treeInfo =
                it.getSerializable("treeInfo") as ContactOrganizationTreeInfo?
        }
        val screenHeight = KyDisplayUtil.getScreenHeight(context)
        val navHeight = KyDisplayUtil.dp2px(51f + 65f)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = TreeAdapter(0, R.mipmap.icon_contact_raw_down_sel, R.mipmap.icon_contact_raw_right_normal)
        binder = TreeBinder()
        binder.setOnTreeNodeClickListener { item, position: Int ->
            mAdapter?.expandOrCollapse(position)
            // Expansion runs before the selectable check, so non-selectable nodes still open and
            // close.
            val data = item.data as ContactOrganizationTreeInfo?
            if (data?.canSelected != 1) return@setOnTreeNodeClickListener
            // Unchecking the previous node first keeps at most one node checked through clicks.
            lastSelNode?.setChecked(false)
            lastSelNode = item
            item.setChecked(true)
            mAdapter?.notifyDataSetChanged()
            //通知选中监听
            onSelectedListener?.invoke(lastSelNode!!)
        }
        // Check box changes go straight to the adapter and leave lastSelNode and the listener
        // untouched.
        binder.onCheckListener = { item, checked ->
            mAdapter?.setChecked(item, checked)
        }
        mAdapter?.register(SelContactsNode::class.java, binder)
        mBinding.recyclerView.adapter = mAdapter
        // Runs after the adapter is registered and attached, because setInfo feeds mAdapter.
        initData()
    }


    fun initData() {
        if (treeInfo != null) {
            setInfo(treeInfo)
        } else {
            // A failed response leaves the list empty and is not retried.
            lifecycleScope.launch {
                val res = SelectContactsRepository().getOrganizationTree()
                if (res.success) {
                    treeInfo = res.data
                    setInfo(treeInfo)
                }
            }
        }
    }

    /**
     * A null info hands the adapter an empty list; a null id or parentId stays null rather than
     * becoming a string.
     */
    fun setInfo(info: ContactOrganizationTreeInfo?) {
        val allData = ArrayList<ContactOrganizationTreeInfo>()
        info?.let {
            deepAdd(allData, it)
        }
        val list = ArrayList<SelContactsNode>()
        for (item in allData) {
            list.add(SelContactsNode(item.id?.toString(), item.parentId?.toString(), item.name, item))
        }
        mAdapter?.let {
            it.addData(list)
            it.expandNode(0)
        }
    }

    /**
     * Pre-order walk: root A with children B (holding C) and D gives A, B, C, D, so each parent
     * precedes its descendants.
     */
    fun deepAdd(list: ArrayList<ContactOrganizationTreeInfo>, item: ContactOrganizationTreeInfo) {
        list.add(item)
        if (item.children.isNullOrEmpty()) return
        for (sub in item.children.orEmpty()) {
            deepAdd(list, sub)
        }
    }

    fun updateSel(selDepartmentId: String?) {
        // A null or blank id clears the current selection and redraws.
        if (selDepartmentId.isNullOrBlank()) {
            lastSelNode?.let {
                it.setChecked(false)
                lastSelNode = null
            }
            mAdapter?.notifyDataSetChanged()
            return
        }
        var lastItem: SelContactsNode? = null
        mAdapter?.getAllNodes()?.let { list ->
            for (item in list) {
                // Every node is collapsed first, so only the path to the match stays open.
                item.setExpand(false)
                val data = item.data as ContactOrganizationTreeInfo?
                if (selDepartmentId == data?.id?.toString()) {
                    // A matching node is checked even when it is not selectable, but only a
                    // selectable one becomes lastSelNode.
                    if (data.canSelected == 1) {
                        lastSelNode = item
                    }
                    item.setChecked(true)
                    // If several nodes share the id, the last one in the list decides which
                    // ancestors open.
                    lastItem = item
                } else {
                    item.setChecked(false)
                }
            }
        }
        if (lastItem != null) {
            // Walks up the parent links, opening each ancestor so the match is visible.
            var p = lastItem?.parent
            while (p != null) {
                p.setExpand(true)
                p = p.parent
            }
        }
        // A null adapter yields -1; the list scrolls only for a non-negative index.
        val firstIndex = mAdapter?.getFirstCheckIndexAndNotify() ?: -1
        if (firstIndex >= 0) {

            mBinding.recyclerView.scrollToPosition(firstIndex)
        }

    }

}
