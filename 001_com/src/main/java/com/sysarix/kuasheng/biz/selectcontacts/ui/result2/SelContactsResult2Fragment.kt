/*
 * Shows the current selection of contacts, teams, departments and organizations as one list, or an
 * empty-state text when nothing is selected. The view sets up a multi-type adapter and then
 * observes the activity-scoped view model's items. Every emission replaces the adapter's contents
 * and switches between the list and the empty text. The view model reloads through initData when
 * the view is created and whenever SelectContactsManager reports a selection change. The host can
 * attach a search-click callback and hide or show the container for search mode.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.result2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.OrganizationBean
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectContactsResultBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.SelContactsOrganizationResultBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemResultBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.department.SelContactsDepartmentResultBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.team.SelContactsTeamResultBinder
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelBinder
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelItem
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper

class SelContactsResult2Fragment: BaseFragment(R.layout.fragment_select_contacts_result) {

    internal val mBinding: FragmentSelectContactsResultBinding by FragmentBindingProperty(FragmentSelectContactsResultBinding::class.java)
    // ViewModel shared with the host activity
    private val mViewModel: SelContactsResult2ViewModel by viewModels({ requireActivity() })

    /**
     * Assigned in initView, which must run before initObserve because the items observer writes to
     * this adapter.
     */
    private lateinit var mAdapter: KyeMultiTypeAdapter

    /**
     * Stays null until setOnSearchClick is called, so a tap on the search view does nothing before
     * then.
     */
    private var onSearchClick: (()->Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built first, then the observer is attached, and then data loads, so the
        // first emission always reaches an existing adapter.
        initView()
        initObserve()
        mViewModel.initData()
    }

    private fun initView() {
        mBinding.actionBar.setTitleTxt("已选择")
        mBinding.tvSearch.setOnClickListener {
            onSearchClick?.invoke()
        }

        mBinding.rvRecycler.layoutManager = LinearLayoutManager(context)
        mAdapter = KyeMultiTypeAdapter().apply {
            // Each registration maps an item class to its binder, so one list can mix labels,
            // contacts, teams, departments and organizations.
            register(GlobalLabelItem::class.java, GlobalLabelBinder())
            register(ContactItem::class.java, SelContactsItemResultBinder())
            register(TeamItem::class.java, SelContactsTeamResultBinder())
            register(DeptNodeItem::class.java, SelContactsDepartmentResultBinder())
            register(OrganizationBean::class.java, SelContactsOrganizationResultBinder())
        }
        mBinding.rvRecycler.adapter = mAdapter
        WaterMarkHelper.setWaterMark(mBinding.rvRecycler)
    }

    private fun initObserve() {
        // Registers with true and is removed in onDestroy with false; both calls pass the same
        // stored lambda, so the removal refers to the registered instance.
        SelectContactsManager.observeContactsChange(onObserveContactsChange, true)
        mViewModel.items.observe(viewLifecycleOwner) { items ->
            val temp = arrayListOf<Any>().apply {
                addAll(items)
            }
            mAdapter.items = (temp)
            updateUI(items)
            // Redraws the whole list on each emission, with no diffing.
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Ignores both the action and the changed items; any change causes a full reload.
     */
    private val onObserveContactsChange: (SelContactsChange, List<SelContactItem>) -> Unit = { action, item ->
        mViewModel.initData()
    }

    override fun onDestroy() {
        SelectContactsManager.observeContactsChange(onObserveContactsChange, false)
        super.onDestroy()
    }

    private fun updateUI(items: List<Any>?) {
        // A null list and an empty list both show the empty-state text and hide the list.
        if (items.isNullOrEmpty()) {
            mBinding.noData.visibility = View.VISIBLE
            mBinding.rvRecycler.visibility = View.GONE
            mBinding.noData.text = "暂无人员"
        } else {
            mBinding.rvRecycler.visibility = View.VISIBLE
            mBinding.noData.visibility = View.GONE
        }
    }

    fun setOnSearchClick(function: () -> Unit) {
        onSearchClick = function
    }

    fun isSearchStatus(isSearch: Boolean) {
        // The visibility change runs inside the withViewCreated subscription; true hides the
        // container and false shows it.
        withViewCreated().subscribe { _, _ ->
            if (isSearch) {
                mBinding.container.visibility = View.GONE
            } else {
                mBinding.container.visibility = View.VISIBLE
            }
        }
    }

}
