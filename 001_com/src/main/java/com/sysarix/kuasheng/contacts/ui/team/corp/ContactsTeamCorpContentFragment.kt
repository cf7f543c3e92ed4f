/*
 * Shows one list of corporate team entries, either the joined set or the not-joined set, chosen by
 * the "isJoined" argument. onViewCreated builds the adapter, subscribes to the view model's items
 * and loadingState LiveData, and then asks the view model for its first load. Each emitted list
 * replaces the adapter contents and shows or hides the empty-state layout. Each time the page
 * becomes visible to the user, it calls refreshData with the same flag.
 */
package com.sysarix.kuasheng.contacts.ui.team.corp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelBinder
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelItem
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.FragmentContactsTeamCorpBinding
import com.sysarix.kuasheng.contacts.net.res.CorpTeamItem
import com.sysarix.kuasheng.contacts.ui.team.binder.ContactsTeamCorpBinder

class ContactsTeamCorpContentFragment : BaseFragment(R.layout.fragment_contacts_team_corp) {

    private val mBinding: FragmentContactsTeamCorpBinding by FragmentBindingProperty(FragmentContactsTeamCorpBinding::class.java)
    private val mViewModel: ContactsTeamCorpViewModel by viewModels()
    /**
     * If the arguments or the key are missing, this defaults to false, so the page behaves as the
     * not-joined list.
     */
    private val isJoined by lazy { arguments?.getBoolean("isJoined") ?: false }
    
    /**
     * Assigned in initView, which onViewCreated runs before initObserve registers the observer
     * that writes into it.
     */
    private lateinit var mAdapter: KyeMultiTypeAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        mViewModel.initData(isJoined)
    }

    private fun initView() {
        mBinding.rvRecycler.layoutManager = LinearLayoutManager(context)
        // Only label rows and CorpTeamItem rows are registered with this adapter.
        mAdapter = KyeMultiTypeAdapter().apply {
            register(GlobalLabelItem::class.java, GlobalLabelBinder())
            register(CorpTeamItem::class.java, ContactsTeamCorpBinder())
        }
        mBinding.rvRecycler.adapter = mAdapter

        mBinding.waterView.apply {
            WaterMarkHelper.setWaterMark(this)
        }
    }

    private fun initObserve() {
        mViewModel.items.observe(viewLifecycleOwner) {
            // A null emission becomes an empty list, and the whole list is redrawn because no diff
            // is computed.
            mAdapter.items = it ?: arrayListOf()
            mAdapter.notifyDataSetChanged()
            if (it.isNullOrEmpty()) {
                mBinding.layoutNoData.root.visibility = View.VISIBLE
                // The empty-state message depends on isJoined, so each tab shows its own text.
                mBinding.layoutNoData.tvNoData.text = if (isJoined) "暂未加入企业群" else "暂无记录"
            } else {
                mBinding.layoutNoData.root.visibility = View.GONE
            }
        }

        mViewModel.loadingState.observe(viewLifecycleOwner) {
            if (it) showLoading() else dismissLoading()
        }
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (isVisibleToUser) {
            // This runs on every visibility change to true, on top of the initData call made in
            // onViewCreated.
            mViewModel.refreshData(isJoined)
        }
    }
}
