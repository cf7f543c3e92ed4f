/*
 * Shows a multi-select list of organization duty entries headed by a select-all row. It loads the
 * entries from SelectContactsRepository in a coroutine tied to the fragment lifecycle. It hands
 * the chosen entries to onConfirmListener when the confirm button is pressed. Both row binders and
 * the load callback read and write the shared datas list and selItem set. After every change they
 * refresh the confirm label, the cover view and the whole adapter, so the select-all row
 * recomputes its state.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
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

class ContactOrganizationDutyFragment : BaseFragment(R.layout.fragment_sel_contacts_organization_type_list) {
    private val mBinding by FragmentBindingProperty(FragmentSelContactsOrganizationTypeListBinding::class.java)

    lateinit var mAdapter: MultiTypeAdapter
    var onConfirmListener: ((ArrayList<ContactOrganizationDutyInfo>)->Unit)? = null

    val datas = ArrayList<Any>()
    /**
     * Insertion-ordered, so the confirmed list follows click order; membership depends on
     * ContactOrganizationDutyInfo equality, and adding an entry that is already present has no
     * effect.
     */
    val selItem = LinkedHashSet<ContactOrganizationDutyInfo>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Caps the list at 80% of screen height minus 116dp; for example, a 2000px screen where
        // dp2px(116f) returns 348 gives 1600 - 348 = 1252px.
        var maxHeight = KyDisplayUtil.getScreenHeight(context) * 0.8 - KyDisplayUtil.dp2px(116f)
        mBinding.recycler.setMaxHeight(maxHeight.toInt())
        mBinding.recycler.layoutManager = LinearLayoutManager(context)
        mBinding.recycler.adapter = MultiTypeAdapter().apply {
            register(object : BaseItemViewBinder<ContactOrganizationDutyInfo, ItemSelContactsOrganizationDutyBinding>() {
                override fun onBindViewHolder(
                    binding: ItemSelContactsOrganizationDutyBinding,
                    item: ContactOrganizationDutyInfo,
                    position: Int
                ) {
                    binding.tvName.setText(item.name)
                    binding.tvName.isSelected = selItem.contains(item)
                    binding.vCheck.isSelected = selItem.contains(item)
                    binding.root.setOnClickListener {
                        if (selItem.contains(item)) {
                            selItem.remove(item)
                        } else {
                            selItem.add(item)
                        }
                        // The label gets the count in full-width parentheses, so three selections
                        // show 确定（3）; the cover is shown only while nothing is selected.
                        mBinding.confirmButton.setText("确定" + if (selItem.isEmpty()) "" else "（${selItem.size}）" )
                        mBinding.cover.isVisible = selItem.isEmpty()
                        // A full refresh is needed so the select-all row re-evaluates isSelAll
                        // against the new selection.
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })
            register(object : BaseItemViewBinder<SelectAllInfo, ItemSelContactsOrganizationDutyBinding>() {
                override fun onBindViewHolder(
                    binding: ItemSelContactsOrganizationDutyBinding,
                    item: SelectAllInfo,
                    position: Int
                ) {
                    binding.tvName.setText("全选")
                    // datas holds the select-all row plus every duty item
                    val isSelAll = selItem.size == datas.size - 1
                    binding.tvName.isSelected = isSelAll
                    binding.vCheck.isSelected = isSelAll
                    binding.root.setOnClickListener {
                        // Uses the isSelAll captured at bind time, which stays current because
                        // every change rebinds all rows; a full selection is cleared, and anything
                        // less becomes every entry.
                        selItem.clear()
                        if (!isSelAll) {
                            selItem.addAll(datas.filterIsInstance<ContactOrganizationDutyInfo>())
                        }
                        mBinding.confirmButton.setText("确定" + if (selItem.isEmpty()) "" else "（${selItem.size}）" )
                        mBinding.cover.isVisible = selItem.isEmpty()
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })
            items = (datas)
            mAdapter = this
        }

        val departmentId = arguments?.getString("departmentId")
        val isIncludeChild = arguments?.getBoolean("isIncludeChild") == true
        // Only the jobType values of these entries are sent, with null ones dropped.
        val jobType = arguments?.getSerializable("jobType") as ArrayList<ContactOrganizationDutyInfo>?

        lifecycleScope.launch {
            // isIncludeChild picks between the "10" and "20" arguments; a missing departmentId is
            // sent as an empty string.
            val result = SelectContactsRepository().getOrganizationDuty(
                "5",
                "0",
                if (isIncludeChild) "10" else "20",
                departmentId ?: "",
                jobType?.mapNotNull { it.jobType }
            )
            // On failure datas and selItem are left untouched, so the list stays empty.
            if (result.success) {
                datas.clear()
                val data = result.data
                // The select-all row is added only when the response carries data.
                if (data != null) {
                    datas.add(SelectAllInfo(false))
                    datas.addAll(data)
                }
                // Entries whose name appears in the ids argument start selected, so the initial
                // selection is matched on name.
                arguments?.let { args ->
                    args.getStringArrayList("ids")?.let { ids ->
                        selItem.addAll(datas.filterIsInstance<ContactOrganizationDutyInfo>().filter {
                            ids.contains(it.name)
                        })
                    }
                }
                mBinding.confirmButton.setText("确定" + if (selItem.isEmpty()) "" else "（${selItem.size}）")
                mBinding.cover.isGone = selItem.isNotEmpty()
                mAdapter.notifyDataSetChanged()
            }
        }

        mBinding.confirmButton.setOnClickListener {
            // Passes a copy, so later toggles do not change the list the listener received.
            onConfirmListener?.invoke(ArrayList(selItem))
        }

        // Runs before the load finishes, so the cover starts visible with an empty selection.
        mBinding.cover.isVisible = selItem.isEmpty()
    }
}
