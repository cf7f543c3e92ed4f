/*
 * Shows frequent contacts in a list and returns a tapped contact to the calling activity as its
 * result. On view creation it builds the adapter, attaches observers, then asks the view model to
 * load data in single- or multi-selection mode, chosen by the checkModel argument. The data
 * LiveData fills the adapter and swaps between the list and an empty view, while the mode LiveData
 * sets the binder's check mode. A SelectContactsManager listener redraws the list on selection
 * changes until the view is destroyed.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.forward.frequent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.CustomContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.item.SelectModel
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectFrequentContactsBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemOptBinder
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper

/**
 * 常用联系人
 */
class FrequentContactsSelFragment :
    BaseFragment(R.layout.fragment_select_frequent_contacts) {

    private val mBinding by FragmentBindingProperty(FragmentSelectFrequentContactsBinding::class.java)
    private val mViewModel by viewModels<FrequentContactsSelViewModel>()
    private lateinit var mAdapter: KyeMultiTypeAdapter
    private val checkModel by lazy { arguments?.getBoolean("checkModel", false) }
    /**
     * Ignores the change type and list; any selection change just redraws every row.
     */
    private val observer: (SelContactsChange, List<SelContactItem>) -> Unit = { type: SelContactsChange, list: List<SelContactItem> ->
        mBinding.recyclerview.adapter?.notifyDataSetChanged()
    }
    /**
     * Kept so that selection-mode updates can switch its check mode after registration.
     */
    private var contactBinder: SelContactsItemOptBinder? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Must follow initView: the data observer writes to the lateinit mAdapter, which initView
        // assigns.
        initObserve()
        mViewModel.initData(if (checkModel == true) SelectModel.MultiSelection else SelectModel.SingleSelection)
    }

    private fun initView() {
        mBinding.actionBar.setTitleTxt("选择常用联系人")
        mBinding.recyclerview.layoutManager = LinearLayoutManager(context)
        mAdapter = KyeMultiTypeAdapter().also {
            // Clicks go to onClick, which expects the clicked item to be a CustomContactItem.
            contactBinder = SelContactsItemOptBinder() { _, item -> onClick(item as CustomContactItem) }
            it.register(ContactItem::class.java, contactBinder!!)
        }
        mBinding.recyclerview.adapter = mAdapter
        WaterMarkHelper.setWaterMark(mBinding.recyclerview)
    }


    /**
     * Returns the contact to the caller as a p2p result carrying id, name and avatar URL, then
     * closes the activity; this happens in either selection mode.
     */
    fun onClick(contactsItem: CustomContactItem) {
        val data = Intent()
        data.putExtra("id", contactsItem.imUserId);
        data.putExtra("type", "p2p");
        data.putExtra("text", contactsItem.employeeName);
        data.putExtra("url", contactsItem.headUrl);
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    private fun initObserve() {
        mViewModel.datas.observe(viewLifecycleOwner) {
            // A null list is treated as empty, so the empty view is shown.
            mAdapter.items = (it ?: mutableListOf())
            if (mAdapter.items.isEmpty()) {
                mBinding.emptyView.emptyContainer.visibility = View.VISIBLE
                mBinding.recyclerview.visibility = View.GONE
            } else {
                mBinding.emptyView.emptyContainer.visibility = View.GONE
                mBinding.recyclerview.visibility = View.VISIBLE
            }
            mAdapter.notifyDataSetChanged()
        }
        mViewModel.selectModel.observe(viewLifecycleOwner) {
            // Check mode is on only for MultiSelection; the redraw applies it to the rows.
            contactBinder?.isCheckModel = it == SelectModel.MultiSelection
            mBinding.recyclerview.adapter?.notifyDataSetChanged()
        }
        // Pairs with the unregister call in onDestroyView, tying the listener to the view's
        // lifetime.
        SelectContactsManager.observeContactsChange(observer, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SelectContactsManager.observeContactsChange(observer, false)
    }

}
