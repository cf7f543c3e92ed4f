/*
 * Shows the current contact selection as a list of contacts, teams and department nodes, fed by
 * the activity-scoped view model, with an empty-state text when the list is empty. After the view
 * is created, a listener is registered with SelectContactsManager, and onDestroy removes it. Any
 * selection change makes the view model reload. Each emitted list replaces the adapter items,
 * switches between the list and the empty text, and rebuilds the title from the manager's current
 * maps. The host supplies the search action and toggles the container through the public methods.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.result

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectContactsResultBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemResultBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.department.SelContactsDepartmentResultBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.team.SelContactsTeamResultBinder
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelBinder
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelItem
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper

class SelContactsResultFragment : BaseFragment(R.layout.fragment_select_contacts_result) {

    private val mBinding: FragmentSelectContactsResultBinding by FragmentBindingProperty(
        FragmentSelectContactsResultBinding::class.java
    )

    // ViewModel is scoped to the hosting activity
    private val mViewModel: SelContactsResultViewModel by viewModels({ requireActivity() })

    /**
     * Both arguments are ignored, so every kind of change triggers a full reload rather than a
     * partial update.
     */
    private val onObserveContactsChange: (SelContactsChange, List<SelContactItem>) -> Unit = { _, _ ->
        mViewModel.initData()
    }

    private lateinit var mAdapter: KyeMultiTypeAdapter

    /**
     * Stays null until the host calls setOnSearchClick, so earlier search taps do nothing.
     */
    private var onSearchClick: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initObserve()

        // The observers are attached before the load starts, so the loaded items reach the
        // adapter.
        mViewModel.initData()

    }

    private fun initView() {
        mBinding.actionBar.setTitleTxt("已选人员")

        mBinding.tvSearch.setOnClickListener {
            onSearchClick?.invoke()
        }

        mBinding.rvRecycler.layoutManager = LinearLayoutManager(context)

        val adapter = KyeMultiTypeAdapter()
        adapter.register(GlobalLabelItem::class.java, GlobalLabelBinder())
        adapter.register(ContactItem::class.java, SelContactsItemResultBinder())

        adapter.register(TeamItem::class.java, SelContactsTeamResultBinder())
        adapter.register(DeptNodeItem::class.java, SelContactsDepartmentResultBinder())
        mAdapter = adapter

        mBinding.rvRecycler.adapter = adapter


        WaterMarkHelper.setWaterMark(mBinding.rvRecycler)
    }

    private fun initObserve() {
        // The same lambda instance is passed here with true and in onDestroy with false, which is
        // why it is kept in a field.
        SelectContactsManager.observeContactsChange(onObserveContactsChange, true)

        mViewModel.items.observe(viewLifecycleOwner) {
            // The items are copied into a new ArrayList<Any> before being handed to the adapter.
            val items = ArrayList<Any>().apply { addAll(it) }

            mAdapter.items = (items)

            updateUI(it)

            // The whole list is redrawn after each swap, with no diffing.
            mAdapter.notifyDataSetChanged()
        }

    }

    override fun onDestroy() {
        SelectContactsManager.observeContactsChange(onObserveContactsChange, false)
        super.onDestroy()
    }

    private fun updateUI(it: List<Any>?) {
        // A null list is treated like an empty one, showing the empty text in place of the list.
        if (it.isNullOrEmpty()) {
            mBinding.noData.visibility = View.VISIBLE
            mBinding.rvRecycler.visibility = View.GONE
            mBinding.noData.text = "暂无人员"
        } else {
            mBinding.rvRecycler.visibility = View.VISIBLE
            mBinding.noData.visibility = View.GONE
        }

        // The title is refreshed in both branches, so an empty selection still shows a zero count.
        updateTitle()
    }

    private fun updateTitle() {

        if (SelectContactsManager.option.style == SelectOption.SelStyle.Forward) {
            updateForwardUI()
            return
        }
        val departList = SelectContactsManager.departments.values
        val teamList = SelectContactsManager.teams.values
        val personList = SelectContactsManager.contacts.values

        // Only non-empty kinds are written, joined by a slash. For example, 3 contacts, 0 teams
        // and 2 departments give "已选 (3人/2个部门)".
        mBinding.actionBar.setTitleTxt(buildString {
            append("已选 (")
            var preExists = false
            if (personList.isNotEmpty()) {
                append(personList.size)
                append("人")
                preExists = true
            }
            if (teamList.isNotEmpty()) {
                if (preExists) {
                    append("/")
                }
                append(teamList.size)
                append("个群")
                preExists = true
            }
            if (departList.isNotEmpty()) {
                if (preExists) {
                    append("/")
                }
                append(departList.size)
                append("个部门")
            } else {
                // Only when contacts, teams and departments are all empty does the title fall back
                // to "已选 (0人)".
                if (preExists.not())
                    append("0人")
            }
            append(")")
        })
    }

    private fun updateForwardUI() {
        // Forward style shows one combined count and leaves departments out. For example, 2
        // contacts and 1 team give "已选 (3)".
        val contactsCount: Int = SelectContactsManager.contacts.size
        val teamsCount: Int = SelectContactsManager.teams.size

        val title = SpannableStringBuilder("已选 (")
        title.append((contactsCount + teamsCount).toString() + ")")

        mBinding.actionBar.setTitleTxt(title)
    }

    fun setOnSearchClick(function: () -> Unit) {
        onSearchClick = function
    }

    fun isSearchStatus(isSearch: Boolean) {
        // The container's visibility changes only when the callback's first argument is true. In
        // that case isSearch true hides the container and false shows it.
        withViewCreated().subscribe { it, _ ->
            if (it == true) {
                if (isSearch){
                    mBinding.container.visibility = View.GONE
                }else{
                    mBinding.container.visibility = View.VISIBLE
                }
            }
        }
    }
}
