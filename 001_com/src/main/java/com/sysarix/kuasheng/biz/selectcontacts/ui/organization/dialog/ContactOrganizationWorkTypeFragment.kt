/*
 * Shows a selectable list of organization duties with a select-all row on top, and hands the
 * chosen duties to a callback when the confirm button is pressed. After the view is created, the
 * duties for the department in the arguments are fetched in a coroutine. Any duties whose jobType
 * appears in the "ids" argument are preselected. The datas list, the selItem set and the adapter
 * are shared by both row binders and by the fetch. Every change to the selection refreshes the
 * confirm label, the cover's visibility and the whole list.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactOrganizationDutyInfo
import com.sysarix.kuasheng.biz.selectcontacts.data.item.SelectAllInfo
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelContactsOrganizationTypeListBinding
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsOrganizationDutyBinding
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import kotlinx.coroutines.launch

class ContactOrganizationWorkTypeFragment :
    BaseFragment(R.layout.fragment_sel_contacts_organization_type_list) {

    private val mBinding by FragmentBindingProperty(FragmentSelContactsOrganizationTypeListBinding::class.java)
    /**
     * Assigned when the adapter is built in onViewCreated; the click handlers need it, so they
     * only work after that point.
     */
    lateinit var mAdapter: MultiTypeAdapter
    /**
     * Receives a fresh copy of the selection, in the order the duties were selected.
     */
    var onConfirmListener: ((ArrayList<ContactOrganizationDutyInfo>) -> Unit)? = null
    /**
     * Also serves as the adapter's item list. After a successful load with data, it holds one
     * SelectAllInfo at index 0 followed by the duties.
     */
    val datas = arrayListOf<Any>()
    /**
     * The linked set keeps the selection order, and tapping a row twice cannot add the same duty
     * twice.
     */
    val selItem = linkedSetOf<ContactOrganizationDutyInfo>()

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Caps the list at 80% of screen height minus 116dp. For example, on a 2000px screen where
        // dp2px(116F) gives 348, the cap is 1600 - 348 = 1252px.
        val maxHeight = (KyDisplayUtil.getScreenHeight(context) * 0.8 - KyDisplayUtil
            .dp2px(43F + 31F + 42F))
        mBinding.recycler.maxHeight = maxHeight.toInt()
        mBinding.recycler.layoutManager = LinearLayoutManager(context)
        mBinding.recycler.adapter = MultiTypeAdapter().also {
            it.register(ContactOrganizationDutyInfo::class.java,
                object :
                    BaseItemViewBinder<ContactOrganizationDutyInfo, ItemSelContactsOrganizationDutyBinding>() {
                    override fun onBindViewHolder(
                        viewHolder: ItemSelContactsOrganizationDutyBinding,
                        item: ContactOrganizationDutyInfo,
                        position: Int
                    ) {
                        viewHolder.tvName.text = item.jobType
                        viewHolder.tvName.isSelected = selItem.contains(item)
                        viewHolder.vCheck.isSelected = selItem.contains(item)
                        // Toggles this duty, then refreshes the label, the cover and every row so
                        // the select-all row can re-check itself.
                        viewHolder.root.setOnClickListener {
                            if (selItem.contains(item)) {
                                selItem.remove(item)
                            } else {
                                selItem.add(item)
                            }
                            // With three duties selected, the label becomes the base text followed
                            // by "（3）"; with none, it shows only the base text.
                            mBinding.confirmButton.text =
                                "确定" + if (selItem.isEmpty()) "" else "（${selItem.size}）"
                            mBinding.cover.visibility =
                                if (selItem.isEmpty()) View.VISIBLE else View.GONE

                            mAdapter.notifyDataSetChanged()
                        }
                    }
                })
            it.register(SelectAllInfo::class.java,
                object :
                    BaseItemViewBinder<SelectAllInfo, ItemSelContactsOrganizationDutyBinding>() {
                    override fun onBindViewHolder(
                        viewHolder: ItemSelContactsOrganizationDutyBinding,
                        item: SelectAllInfo,
                        position: Int
                    ) {
                        viewHolder.tvName.text = "全选"
                        // All selected when every row except the select-all row is checked
                        val isAllSelected = selItem.size == datas.size - 1
                        viewHolder.tvName.isSelected = isAllSelected
                        viewHolder.vCheck.isSelected = isAllSelected
                        // isAllSelected is the value from this bind; notifyDataSetChanged rebinds
                        // the row, so the value is current at each tap.
                        viewHolder.root.setOnClickListener {
                            selItem.clear()
                            // Clears the selection when all were selected, otherwise selects every
                            // duty row.
                            if (isAllSelected.not()) selItem.addAll(datas.filterIsInstance<ContactOrganizationDutyInfo>())
                            mBinding.confirmButton.text =
                                "确定" + if (selItem.isEmpty()) "" else "（${selItem.size}）"
                            mBinding.cover.visibility =
                                if (selItem.isEmpty()) View.VISIBLE else View.GONE
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                })
            // The adapter keeps a reference to datas, so later changes to datas appear after a
            // notify call.
            it.items = datas
            mAdapter = it
        }
        val departmentId = arguments?.getString("departmentId")
        val isIncludeChild = arguments?.getBoolean("isIncludeChild") ?: false
        lifecycleScope.launch {
            val response = SelectContactsRepository().getOrganizationDuty(
                "1", "0", if (isIncludeChild) "10" else "20", departmentId ?: ""
            )
            // On failure nothing changes, so the list stays as it was.
            if (response.success) {
                // Clearing first keeps rows from being added twice when the view is created again
                // while the fragment's fields remain.
                datas.clear()
                // With null data, no select-all row is added and the list stays empty.
                response.data?.let {
                    datas.add(SelectAllInfo(false))
                    datas.addAll(it)
                }
                // Preselection matches on jobType, so every duty sharing a listed name gets
                // selected.
                arguments?.getStringArrayList("ids")?.let { ids ->
                    selItem.addAll(datas.filterIsInstance<ContactOrganizationDutyInfo>()
                        .filter { it.jobType in ids })
                }
                mBinding.confirmButton.text =
                    "确定" + if (selItem.isEmpty()) "" else "（${selItem.size}）"
                mBinding.cover.visibility = if (selItem.isEmpty()) View.VISIBLE else View.GONE
                mAdapter.notifyDataSetChanged()
            }
        }

        mBinding.confirmButton.setOnClickListener {
            onConfirmListener?.invoke(arrayListOf<ContactOrganizationDutyInfo>().also {
                it.addAll(selItem)
            })
        }

        // Sets the cover's initial state before the fetch returns.
        mBinding.cover.visibility =
            if (selItem.isEmpty()) View.VISIBLE else View.GONE
    }
}
