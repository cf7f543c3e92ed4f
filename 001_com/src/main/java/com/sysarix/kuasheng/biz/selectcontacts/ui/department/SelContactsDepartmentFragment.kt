/*
 * Shows one level of the organization tree for contact selection, with a breadcrumb bar, a
 * select-all row and a list mixing sub-units and contacts. The ViewModel publishes the current
 * level as a pair, first list then contact list, and this fragment flattens that into adapter
 * items. Tapping a department saves the scroll offset and asks the ViewModel to expand that node;
 * breadcrumb taps either move within the ViewModel's path or finish activities in the global
 * navigation stack. Selection state lives in SelectContactsManager, whose change callback is
 * registered here and removed in onDestroy.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.department

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectContactsDepartmentBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemOptForOrganizationBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.department.SelContactsDepartmentOptBinder
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelItem
import com.sysarix.kuasheng.common.ui.navigationlayout.NavigationLayout
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import kotlinx.coroutines.launch

class SelContactsDepartmentFragment : BaseFragment(R.layout.fragment_select_contacts_department) {
    private val mBinding by FragmentBindingProperty(FragmentSelectContactsDepartmentBinding::class.java)

    // ViewModel is shared with the hosting activity
    private val mViewModel: SelContactsDepartmentViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Assigned inside the apply block in initView, so initView must run before any observer that
     * touches it.
     */
    private lateinit var mAdapter: KyeMultiTypeAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        mViewModel.initData()
    }

    private fun initView() {
        mBinding.rvContainer.layoutManager = LinearLayoutManager(context)

        mBinding.rvContainer.adapter = KyeMultiTypeAdapter().apply {
            register(ContactItem::class.java, SelContactsItemOptForOrganizationBinder())
            register(GlobalLabelItem::class.java, SelContactMarginBinder())
            // Department rows expand in place, so the current level's scroll offset is saved
            // before loading the child level.
            register(DeptNodeItem::class.java, SelContactsDepartmentOptBinder {
                // The child level starts at the top; after going back, the saved offset of the
                // parent is restored in the organization observer.
                it.recyclerViewPosition = 0
                mViewModel.currentInfo?.let { info ->
                    val offset =
                        (mBinding.rvContainer.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
                            ?: 0
                    info.recyclerViewPosition = offset
                }
                // The ViewModel emits new organization data, which rebuilds the list and scrolls
                // to currentInfo's saved position.
                mViewModel.requestExpandData(it)

            })
            mAdapter = this
        }

        // Toggles on the icon's current selected state: selected removes every contact of this
        // level from the selection, otherwise adds them all; the icon itself is refreshed by
        // contactsObserver.
        mBinding.selAll.rlSelAll.setOnClickListener {
            if (mBinding.selAll.imgSelect.isSelected) {
                mViewModel.organization.value?.second?.let { contacts -> SelectContactsManager.removeAll(contacts) }
            } else {
                mViewModel.organization.value?.second?.let { contacts -> SelectContactsManager.putAll(contacts) }
            }
        }
        WaterMarkHelper.setWaterMark(mBinding.rvContainer)
    }

    private fun initObserve() {
        mViewModel.navigation.observe(viewLifecycleOwner) {
            mBinding.navigation.visibility = View.VISIBLE
            // The stack entry for this department screen is left out, because its levels come from
            // the ViewModel's own path appended next.
            val alreadyMap = SelectContactsManager.navigations
                .filter { item -> item.key != "SelContactsDepartmentActivity" }
            val names = mutableListOf<String>()
            names.addAll(alreadyMap.keys)
            names.addAll(it)
            mBinding.navigation.setItems(names.map { item -> NavigationLayout.Item(item) }.toMutableList())
            // For example, with stack keys [A, B] and path [X, Y], tapping Y navigates within the
            // ViewModel, while tapping A finishes this activity and then B, stopping at A.
            mBinding.navigation.setCallback { item ->
                val sortedNavigations = alreadyMap.entries.toList()
                if (it.contains(item?.name)) {
                    mViewModel.navigationTo(item!!.name)
                    return@setCallback
                }
                // The walk runs from the newest entry down and breaks at the tapped name, so that
                // screen and any older ones stay open; get() may yield null, in which case nothing
                // is finished.
                activity?.finish()
                for (index in sortedNavigations.size - 1 downTo 0) {
                    val entry = sortedNavigations[index]
                    if (entry.key == item?.name) {
                        break
                    }
                    entry.value.get()?.finish()
                }
            }
        }
        //update
        mViewModel.update.observe(viewLifecycleOwner) {
            mAdapter.notifyDataSetChanged()
        }

        mViewModel.organization.observe(viewLifecycleOwner) {
            val org = it.first
            val dep = it.second
            // Layout is first list, then one GlobalLabelItem spacer only when both parts are
            // non-empty, then contacts; 2 first items and 3 contacts give 6 rows.
            val result = ArrayList<Any>((org?.size ?: 0) + (dep?.size ?: 0))
            org?.let { org ->
                result.addAll(org)
            }
            if (result.isNotEmpty()) {
                if (dep != null && dep.isNotEmpty()) {
                    result.add(GlobalLabelItem())
                }
            }
            dep?.let { deps ->
                result.addAll(deps)
            }

            // An empty result shows the placeholder text instead of the list.
            if (result.isEmpty()) {
                mBinding.noDataTxt.text = "暂无人员"
                mBinding.noDataTxt.visibility = View.VISIBLE
                mBinding.rvContainer.visibility = View.GONE
            } else {
                mBinding.noDataTxt.visibility = View.GONE
                mBinding.rvContainer.visibility = View.VISIBLE
            }
            mAdapter.items = (result)

            // Select-all appears only on levels with no first-list entries and at least one
            // contact.
            if (org.isNullOrEmpty()) {
                mBinding.selAll.root.visibility =
                    if (it.second.isNullOrEmpty()) View.GONE else View.VISIBLE
            } else {
                mBinding.selAll.root.visibility = View.GONE
            }
            updateSelAll(it.second)
            // After the refresh, a posted task scrolls to currentInfo's saved position, so it runs
            // once the new items are laid out; without currentInfo it goes to the top.
            mAdapter.notifyDataSetChanged()

            //恢复滚动位置
            mBinding.rvContainer.post {
                (mBinding.rvContainer.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
                    mViewModel.currentInfo?.recyclerViewPosition ?: 0, 0
                )
            }
        }


        mViewModel.dataChange.observe(viewLifecycleOwner) {
            mAdapter.notifyDataSetChanged()
        }

        mViewModel.updateWorkStatusFlag.observe(viewLifecycleOwner){
            mAdapter.notifyDataSetChanged()
        }

        mViewModel.loadingStatus.observe(viewLifecycleOwner) {
            // A blank message counts as none: while loading it picks the default indicator, and
            // when loading ends no warning toast is shown.
            val s = it.second.takeIf { str -> !str.isNullOrBlank() }
            if (it.first) {
                s?.let { ss -> showLoading(ss) } ?: showLoading()
            } else {
                dismissLoading()
                s?.let { ss -> ToastUtil.showWarn(ss) }
            }
        }
        // Registered with true and unregistered with false in onDestroy using this same lambda
        // instance.
        SelectContactsManager.observeContactsChange(observer = contactsObserver, true)
    }

    /**
     * Any selection change recomputes the select-all icon for the visible contacts and redraws
     * rows so check marks match SelectContactsManager.
     */
    private val contactsObserver: (SelContactsChange, changeList: List<SelContactItem>) -> Unit =
        { it, changeList ->
            val currentList = mViewModel.organization.value?.second
            updateSelAll(currentList)
            mAdapter.notifyDataSetChanged()
            if (it == SelContactsChange.Add) {
                // Only added contacts lacking a departmentCode are looked up by imUserId in local
                // storage, and the matching selected items get that code filled in.
                lifecycleScope.launch {
                    val imIds = changeList.filterIsInstance(ContactItem::class.java)
                        .filter { item -> item.departmentCode.isNullOrBlank() }
                        .mapNotNull { it.imUserId }
                    val result =
                        SelectContactsRepository().getEmployeeListByImIdFromLocal(imIds)
                    result?.forEach { employeeBean ->
                        val item = SelectContactsManager.get<ContactItem>(employeeBean.imUserId?.toString())
                        item?.departmentCode = employeeBean.departmentCode
                    }
                }
            }
        }

    /**
     * Fully selected lists show a selected, enabled icon; otherwise the icon is disabled only when
     * every contact is disabled, and a null list leaves it enabled.
     */
    private fun updateSelAll(currentList: List<ContactItem>?) {
        if (currentList != null && SelectContactsManager.hasAll(currentList)) {
            mBinding.selAll.imgSelect.isSelected = true
            mBinding.selAll.imgSelect.isEnabled = true
        } else {
            mBinding.selAll.imgSelect.isSelected = false
            //当前页面所有item是否禁选
            val isAllDisable = currentList?.all { item ->
                SelectContactsManager.isDisable(item)
            } ?: false
            mBinding.selAll.imgSelect.isEnabled = !isAllDisable
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SelectContactsManager.observeContactsChange(observer = contactsObserver, false)
    }

    fun onBackPressed(): Boolean {
        // With more than one level in the ViewModel path, back steps up one level and consumes the
        // event; otherwise false lets the host handle it.
        if ((mViewModel.navigation.value?.size ?: 0) > 1) {
            mViewModel.backNavigation()
            return true
        }
        return false
    }
}
