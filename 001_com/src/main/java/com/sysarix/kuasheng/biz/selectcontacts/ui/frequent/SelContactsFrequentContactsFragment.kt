/*
 * Shows the frequent-contacts list in the contact selection flow. It builds a breadcrumb bar from
 * SelectContactsManager.navigations, sets up a list with title and contact binders, and then asks
 * the view model to load data. Each contacts update refills the adapter and refreshes the
 * select-all icon and the empty view. Selection changes reported by SelectContactsManager refresh
 * the list and the select-all icon through a listener that is registered in initObserve and
 * removed in onDestroy.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.frequent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TitleItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectContactsSubordinateBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.SelContactsTitleBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemOptBinder
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.navigationlayout.NavigationLayout
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper

/**
 * function：选择人员 - 常用联系人列表 <br></br>
 */
class SelContactsFrequentContactsFragment : BaseFragment(R.layout.fragment_select_contacts_subordinate) {

    private val mBinding: FragmentSelectContactsSubordinateBinding by FragmentBindingProperty(
        FragmentSelectContactsSubordinateBinding::class.java
    )
    private lateinit var mAdapter: KyeMultiTypeAdapter

    // ViewModel is shared with the hosting activity
    private val mViewModel: SelContactsFrequentContactsViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Observers are attached before initData, so the results of the load reach the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        mViewModel.initData()
    }

    private fun initView() {
        val navigations = SelectContactsManager.navigations
        val items = navigations.keys
        mBinding.navigation.visibility = View.VISIBLE
        mBinding.navigation.setItems(items.map { NavigationLayout.Item(it) }.toMutableList())
        mBinding.navigation.setCallback {
            // finish the activities stacked above the clicked navigation item
            val entries = navigations.entries.toList()
            // Walks the navigation entries from the newest and finishes each activity until it
            // meets the clicked item's name, which stays open. For example, with keys A, B, C,
            // clicking A finishes C and then B. If no key matches, every entry is finished.
            // Entries whose soft reference has been cleared are skipped.
            val iterator = entries.asReversed().iterator()
            while (iterator.hasNext()) {
                val (key, softReference) = iterator.next()
                if (key == it?.name) break
                else softReference.get()?.finish()
            }
        }
        mBinding.selAll.rlSelAll.setOnClickListener {
            // Passes the opposite of the icon's current selected state, so each tap toggles
            // select-all.
            mViewModel.selAll(!mBinding.selAll.imgSelect.isSelected)
        }
        mBinding.rvRecycler.layoutManager = LinearLayoutManager(context)
        with(mBinding.rvRecycler) {
            mAdapter = KyeMultiTypeAdapter().apply {
                register(TitleItem::class.java, SelContactsTitleBinder())
                register(ContactItem::class.java, SelContactsItemOptBinder())
            }.also {
                adapter = it
            }
        }
        WaterMarkHelper.setWaterMark(mBinding.rvRecycler)
    }

    private fun initObserve() {
        // observe
        mViewModel.contacts.observe(viewLifecycleOwner) {
            // A null list is shown as an empty list.
            mAdapter.items = it ?: emptyList()
            mAdapter.notifyDataSetChanged()
            updateSelAll(it)
            setEmptyView(it)
        }
        // loadingStatus
        mViewModel.loadingStatus.observe(viewLifecycleOwner) {
            // A blank message is treated as no message.
            val msg = it.second.takeIf { s -> !s.isNullOrBlank() }
            // The first value switches loading on or off. When loading ends, any remaining message
            // is shown as a warning toast.
            if (it.first) if (msg != null) showLoading(msg) else showLoading()
            else {
                dismissLoading()
                msg?.let { ToastUtil.showWarn(msg) }
            }
        }
        // True registers the listener. The same call with false in onDestroy removes it.
        SelectContactsManager.observeContactsChange(contactsObserver, true)
    }

    /** contacts change */
    private val contactsObserver = { _: SelContactsChange, _: List<SelContactItem> ->
        mBinding.rvRecycler.adapter?.notifyDataSetChanged()
        updateSelAll(mViewModel.contacts.value)
    }

    /**
     * When every item is selected, the icon is selected and enabled. Otherwise it is unselected,
     * and it is disabled only when every item is disabled. A null list leaves it enabled.
     */
    private fun updateSelAll(items: List<ContactItem>?) {
        if (items != null && SelectContactsManager.hasAll(items)) {
            mBinding.selAll.imgSelect.isSelected = true
            mBinding.selAll.imgSelect.isEnabled = true
        } else {
            mBinding.selAll.imgSelect.isSelected = false
            mBinding.selAll.imgSelect.isEnabled = !(items?.all { SelectContactsManager.isDisable(it) } ?: false)
        }
    }

    /** 设置无数据view */
    private fun setEmptyView(items: List<ContactItem>?) {
        // A null or empty list hides the select-all row and the list and shows the no-data text.
        // Any other list restores both and hides the text.
        if (items.isNullOrEmpty()) {
            mBinding.selAll.rlSelAll.visibility = View.GONE
            mBinding.rvRecycler.visibility = View.GONE
            mBinding.noDataTxt.text = "暂无人员"
            mBinding.noDataTxt.visibility = View.VISIBLE
        } else {
            mBinding.selAll.rlSelAll.visibility = View.VISIBLE
            mBinding.rvRecycler.visibility = View.VISIBLE
            mBinding.noDataTxt.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SelectContactsManager.observeContactsChange(contactsObserver, false)
    }

}
