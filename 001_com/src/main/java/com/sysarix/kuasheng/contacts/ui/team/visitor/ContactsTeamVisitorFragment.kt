/*
 * Shows visitor groups in one recycler list. When the view is created, it builds the adapter,
 * subscribes to the view model's LiveData and then asks the view model to load. Each value that
 * arrives replaces the adapter's whole item list and shows or hides an empty-data layout.
 */
package com.sysarix.kuasheng.contacts.ui.team.visitor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelBinder
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelItem
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.FragmentContactsTeamVisitorBinding
import com.sysarix.kuasheng.contacts.net.res.CorpTeamItem
import com.sysarix.kuasheng.contacts.ui.team.binder.ContactsTeamCorpBinder

class ContactsTeamVisitorFragment : BaseFragment(R.layout.fragment_contacts_team_visitor) {
    private val mBinding by FragmentBindingProperty(FragmentContactsTeamVisitorBinding::class.java)
    private val mViewModel by viewModels<ContactsTeamVisitorViewModel>()
    private lateinit var mAdapter: KyeMultiTypeAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView must run before initObserve because the observer writes to mAdapter, which is
        // lateinit and would throw if it were read before being set.
        initObserve()
        mViewModel.initData()
    }

    private fun initView() {
        mBinding.rvRecycler.layoutManager = LinearLayoutManager(context)
        mAdapter = KyeMultiTypeAdapter().apply {
            register(GlobalLabelItem::class.java, GlobalLabelBinder())
            register(CorpTeamItem::class.java, ContactsTeamCorpBinder())
        }
        mBinding.rvRecycler.adapter = mAdapter
    }

    private fun initObserve() {
        // Binding to viewLifecycleOwner removes the observer when the view is destroyed and adds
        // it again when the view is recreated.
        mViewModel.items.observe(viewLifecycleOwner) {
            // A null or empty joinedList yields an empty list. For example, null gives an empty
            // list, which makes the no-data layout visible.
            val aList = mutableListOf<CorpTeamItem>()
            it.joinedList?.let { list ->
                if (list.isNotEmpty()) {
                    aList.addAll(list)
                }
            }
            mAdapter.items = aList
            // A full refresh is used because the whole list is swapped rather than compared item
            // by item.
            mAdapter.notifyDataSetChanged()

            if (aList.isEmpty()) {
                mBinding.layoutNoData.root.visibility = View.VISIBLE
            } else {
                mBinding.layoutNoData.root.visibility = View.GONE
            }
        }
    }
}
