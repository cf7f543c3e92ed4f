/*
 * Shows an organization tree as a list where the user picks one node, and passes each pick to
 * onSelectedListener. The tree comes from the "treeInfo" argument or, when that is absent, from a
 * repository call. It is flattened depth-first into SelContactsNode items for the adapter. The
 * binder's click handler moves the checked mark to the clicked node. updateSel lets outside code
 * set or clear that mark by department id.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization.sel

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactSelOrganizationTreeInfo
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelContactsOrganizationMainBinding
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.TreeAdapter
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.TreeBinder
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.nodelist.SelContactsNode
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty

import kotlinx.coroutines.launch

class ContactOrganizationMainSelFragment : BaseFragment(R.layout.fragment_sel_contacts_organization_main) {

    private val mBinding: FragmentSelContactsOrganizationMainBinding by FragmentBindingProperty(
        FragmentSelContactsOrganizationMainBinding::class.java
    )

    private var mAdapter: TreeAdapter? = null
    private var binder: TreeBinder? = null

    /**
     * The node currently shown as checked; it is kept so its mark can be cleared when another node
     * is picked or the selection is reset.
     */
    var lastSelNode: SelContactsNode? = null
    private var treeInfo: ContactSelOrganizationTreeInfo? = null

    var onSelectedListener: ((SelContactsNode) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The cast is to a nullable type, so a missing key leaves treeInfo null and initData
            // falls back to the network load.
            treeInfo = it.getSerializable("treeInfo") as ContactSelOrganizationTreeInfo?
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = TreeAdapter(
            0, R.mipmap.icon_contact_raw_down_sel,
            R.mipmap.icon_contact_raw_right_normal
        ).also {
            binder = TreeBinder().apply {
                setOnTreeNodeClickListener { node, position ->
                    mAdapter?.expandOrCollapse(position)

                    // Node 클릭 선택 표시
                    lastSelNode?.isChecked = false
                    lastSelNode = node
                    node.isChecked = true

                    // A full refresh is used because two rows change: the old selection and the
                    // new one.
                    mAdapter?.notifyDataSetChanged()

                    onSelectedListener?.invoke(node)
                }

                onCheckListener = { item, checked ->
                    mAdapter?.setChecked(item, checked)
                }
            }
            // The non-null assertion holds because binder is assigned in the apply block just
            // above.
            it.register(SelContactsNode::class.java, binder!!)
            mAdapter = it
        }

        initData()
    }

    fun initData() {
        treeInfo?.let {
            setInfo(it)
        } ?: lifecycleScope.launch {
            val response = SelectContactsRepository().getSelOrganizationTree()
            if (response.success) {
                treeInfo = response.data
                setInfo(treeInfo)
            }
        }
    }

    private fun setInfo(info: ContactSelOrganizationTreeInfo?) {
        val nodeList = arrayListOf<ContactSelOrganizationTreeInfo>().apply {
            if (info != null) {
                // Adds nodes in pre-order, parents before their children: root A with children B
                // (which has child C) and D gives A, B, C, D.
                deepAdd(this, info)
            }
        }
        val list = nodeList.map {
            SelContactsNode(it.id?.toString(), it.parentId?.toString(), it.name, it)
        }
        mAdapter?.addData(list)
        // In pre-order, index 0 is the root, so only the top level opens at first.
        mAdapter?.expandNode(0)
    }

    private fun deepAdd(
        list: ArrayList<ContactSelOrganizationTreeInfo>,
        item: ContactSelOrganizationTreeInfo
    ) {
        list.add(item)
        item.childrenNode?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    deepAdd(list, it)
                }
            }
        }
    }

    /**
     * A null or blank id only clears the mark. Otherwise every node is collapsed, each node whose
     * data id matches is checked, the last match's ancestors are expanded, and the list scrolls to
     * the first checked row.
     */
    fun updateSel(selDepartmentId: String?) {
        if (selDepartmentId.isNullOrBlank()) {
            lastSelNode?.isChecked = false
            lastSelNode = null

            mAdapter?.notifyDataSetChanged()
            return
        }

        var checkNode: SelContactsNode? = null
        mAdapter?.getAllNodes()?.forEach {
            it.isExpand = false
            val node = (it.data as ContactSelOrganizationTreeInfo?)
            if (selDepartmentId == node?.id?.toString()) {
                lastSelNode = it
                it.isChecked = true

                checkNode = it
            } else {
                it.isChecked = false
            }
        }

        // Expand every ancestor of the selected node so it becomes visible
        var checkParentNode = checkNode?.parent
        while (checkParentNode != null) {
            checkParentNode?.isExpand = true
            checkParentNode = checkParentNode?.parent
        }

        // Falls back to -1 when there is no adapter; a negative index means no scroll.
        val index = mAdapter?.getFirstCheckIndexAndNotify() ?: -1
        if (index >= 0) {
            mBinding.recyclerView.scrollToPosition(index)
        }
    }
}
