/*
 * Shows a list of friend applications from the view model, with each row bound by
 * ApplyFriendListBinder and an empty-state layout shown when the list is empty. Agreeing to an
 * application calls the view model and then refreshes. Tapping a row opens either a profile card
 * or a confirmation screen, and a successful confirmation also refreshes. Every refresh goes
 * through onRefresh, which waits for view creation before reloading.
 */
package com.sysarix.kuasheng.contacts.ui.friend.apply.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.FragmentContactsFriendApplyListBinding
import com.sysarix.kuasheng.contacts.model.FriendApplyBean
import com.sysarix.kuasheng.contacts.ui.friend.apply.opt.ContactsFriendApplyConfirmActivity
import com.sysarix.kuasheng.router.navigation.RouterManager

class ContactsFriendApplyListFragment : BaseFragment(R.layout.fragment_contacts_friend_apply_list) {

    /**
     * Called on every onRefresh result, before the reload and even when no reload happens.
     */
    var onRefreshListener: (() -> Unit)? = null

    /**
     * Assigned in initView. The observer in initObserve writes to it, so initView must run first.
     */
    private lateinit var mAdapter: KyeMultiTypeAdapter

    private val mBinding by FragmentBindingProperty(FragmentContactsFriendApplyListBinding::class.java)

    private val mViewModel: ContactsFriendApplyListViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before initObserve because the LiveData observer touches mAdapter, and reading an
        // unassigned lateinit would throw.
        initView()

        initObserve()

        mViewModel.initData()
    }

    private fun initView() {
        mBinding.rvRecycler.layoutManager = LinearLayoutManager(context)

        mBinding.rvRecycler.adapter = KyeMultiTypeAdapter().apply {
            // onItemClickListener is declared further down, but property initializers run at
            // construction, so it is already set by the time onViewCreated runs.
            register(FriendApplyBean::class.java, ApplyFriendListBinder(onItemClickListener))
        }.also {
            mAdapter = it
        }

        WaterMarkHelper.setWaterMark(mBinding.rvRecycler)
    }

    private fun initObserve() {
        mViewModel.items.observe(viewLifecycleOwner) { list ->
            mAdapter.items = list
            // The whole list is replaced, so every row is rebound.
            mAdapter.notifyDataSetChanged()

            // An empty list hides the recycler content behind the no-data layout.
            mBinding.layoutNoData.root.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
        }
    }

    private val onItemClickListener = object : ApplyFriendListBinder.OnAgreeClickListener {
        override fun onAgreeClick(position: Int, item: FriendApplyBean) {
            mViewModel.doAgree(item.id) {
                onRefresh()
            }
        }

        override fun onClick(position: Int, item: FriendApplyBean) {
            // A nonzero flexInt1 opens the applicant's profile card, and zero opens the
            // confirmation screen.
            when (item.flexInt1 != 0) {
                true -> {
                    // A null imUserId is passed as 0L.
                    RouterManager.jumpProfileCardActivity(activity, item.imUserId ?: 0L)
                }
                false -> {
                    activity?.run {
                        Intent(context, ContactsFriendApplyConfirmActivity::class.java).also {
                            // Null fields are sent as 0L or an empty string, so every extra is
                            // always present.
                            it.putExtra("extra_id", item.id ?: 0L)
                            it.putExtra("extra_url", item.icon ?: "")
                            it.putExtra("extra_employee_name", item.employee ?: "")
                            it.putExtra("duty", item.duty ?: "")
                            it.putExtra("departmentRoute", item.departmentRoute ?: "")
                            it.putExtra("extra_employee_number", item.employeeNumber ?: "")
                            it.putExtra("extra_ext", item.applyMsg ?: "")
                        }.also {
                            // Only RESULT_OK triggers a refresh. Errors go to an empty handler and
                            // are ignored.
                            this.startForResult(it)?.subscribe({ activityResult ->
                                if (activityResult.resultCode == Activity.RESULT_OK) {
                                    onRefresh()
                                }
                            }, { })
                        }
                    }
                }
            }
        }
    }

    fun onRefresh() {
        withViewCreated().subscribe { b, throwable ->
            onRefreshListener?.invoke()
            // A false or null result, including after an error, skips the reload, but the listener
            // above has already been called.
            if (b == true) {
                mViewModel.refreshList()
            }
        }
    }
}
