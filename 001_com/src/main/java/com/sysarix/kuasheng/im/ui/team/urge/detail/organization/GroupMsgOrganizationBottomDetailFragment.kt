package com.sysarix.kuasheng.im.ui.team.urge.detail.organization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.navigationlayout.NavigationLayout
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.databinding.FragmentGroupMsgOrganizationBottomDetailBinding
import com.sysarix.kuasheng.im.databinding.ItemGroupMsgOrganizationBinding
import com.sysarix.kuasheng.im.model.MsgOrganizationBean
import com.sysarix.kuasheng.im.ui.team.urge.detail.person.GroupMessageUrgeDetailActivity

/**
 * Read statistics of a message per department: totals of the department shown, one row per
 * sub-department (tap to go down a level, the path above goes back up), and the read / unread
 * numbers open the person lists of that department.
 */
class GroupMsgOrganizationBottomDetailFragment : BaseFragment() {

    private lateinit var mBinding: FragmentGroupMsgOrganizationBottomDetailBinding
    private val mModel: GroupMsgOrganizationModel by viewModels()
    private var mImMessage: ImMessage? = null
    private val mRows = ArrayList<MsgOrganizationBean>()
    private var mCurrent: MsgOrganizationBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentGroupMsgOrganizationBottomDetailBinding.inflate(inflater, container, false)
        mImMessage = arguments?.getSerializable("flag_data") as ImMessage?
        val routeId = arguments?.getString("extra_organization_id").orEmpty()
        val routeName = arguments?.getString("extra_organization_name").orEmpty()
        mBinding.rvOrganization.layoutManager = LinearLayoutManager(context)
        mBinding.rvOrganization.adapter = RowAdapter()
        mBinding.navigation.setItems(mutableListOf(NavigationLayout.Item(routeName.ifEmpty { "全部" }, routeId)))
        mBinding.navigation.setCallback { item ->
            // Going back up: drop the levels after the tapped one and load it again.
            val items = mBinding.navigation.getItems()
            val index = items.indexOf(item)
            if (index >= 0) {
                while (items.size > index + 1) mBinding.navigation.removeLastItem()
                load(item?.data as String?)
            }
        }
        mBinding.tvReload.setOnClickListener { load(currentRoute()) }
        mBinding.llReadNum.setOnClickListener { openPersons(0) }
        mBinding.llUnreadNum.setOnClickListener { openPersons(1) }
        mModel.msgOrganization.observe(viewLifecycleOwner) { show(it) }
        mModel.removeLastRoute.observe(viewLifecycleOwner) {
            mBinding.llNetError.visible()
            mBinding.llOrganization.gone()
        }
        load(routeId)
        return mBinding.root
    }

    private fun currentRoute(): String? = mBinding.navigation.getItems().lastOrNull()?.data as String?

    private fun load(route: String?) {
        mModel.getMsgReadOrganizationalStatistics(true, mImMessage, route, 0)
    }

    private fun show(bean: MsgOrganizationBean?) {
        mBinding.llNetError.gone()
        mBinding.llOrganization.visible()
        mCurrent = bean
        mBinding.tvShouldRedNum.text = (bean?.shouldNum ?: 0).toString()
        mBinding.tvRedNum.text = (bean?.readNum ?: 0).toString()
        mBinding.tvUnRedNum.text = (bean?.unReadNum ?: 0).toString()
        mBinding.tvRedNumRatio.text = ratio(bean?.readRatio)
        mRows.clear()
        bean?.organizationalStatisticsList?.let { mRows.addAll(it) }
        mBinding.ivEmpty.visibility = if (mRows.isEmpty()) View.VISIBLE else View.GONE
        mBinding.rvOrganization.adapter?.notifyDataSetChanged()
    }

    private fun ratio(value: Double?): String = String.format("%.0f%%", (value ?: 0.0) * 100)

    private fun openPersons(index: Int) {
        val msg = mImMessage ?: return
        val item = mBinding.navigation.getItems().lastOrNull()
        startActivity(android.content.Intent(requireContext(), GroupMessageUrgeDetailActivity::class.java).apply {
            putExtra("flag_data", msg)
            putExtra("extra_organization_id", item?.data as String?)
            putExtra("extra_organization_name", item?.name)
            putExtra("extra_organization_read_num", mCurrent?.readNum ?: 0)
            putExtra("extra_organization_index", index)
        })
    }

    private inner class RowAdapter : RecyclerView.Adapter<RowHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(ItemGroupMsgOrganizationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = mRows.size

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val row = mRows[position]
            holder.binding.tvOrganizationalName.text = row.organizationalName
            holder.binding.tvShouldNum.text = (row.shouldNum ?: 0).toString()
            holder.binding.tvReadNum.text = (row.readNum ?: 0).toString()
            holder.binding.tvUnreadNum.text = (row.unReadNum ?: 0).toString()
            holder.binding.tvReadRatio.text = ratio(row.readRatio)
            holder.itemView.setOnClickListener {
                if (row.nextHierarchy == true) {
                    val route = currentRoute().orEmpty().trimEnd('/') + "/" + row.organizationalId
                    mBinding.navigation.addItem(NavigationLayout.Item(row.organizationalName.orEmpty(), route))
                    load(route)
                }
            }
        }
    }

    private class RowHolder(val binding: ItemGroupMsgOrganizationBinding) : RecyclerView.ViewHolder(binding.root)
}
