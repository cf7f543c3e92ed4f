/*
 * Shows friend-application search results in a list and lets the user agree to or open each
 * application. The host calls onSearchKeyChange, which passes the key to the list binder for
 * display and to an activity-scoped view model that runs the search. The fragment observes the
 * view model's items and either shows the list or an empty-state message built from the current
 * keyword. After a successful agree or confirm, the host is notified through onRefreshListener and
 * the list is reloaded.
 */
package com.sysarix.kuasheng.contacts.ui.friend.apply.search

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.FragmentContactsFriendApplySearchBinding
import com.sysarix.kuasheng.contacts.model.FriendApplyBean
import com.sysarix.kuasheng.contacts.ui.friend.apply.list.ApplyFriendListBinder
import com.sysarix.kuasheng.contacts.ui.friend.apply.list.ApplyFriendListSearchBinder
import com.sysarix.kuasheng.contacts.ui.friend.apply.opt.ContactsFriendApplyConfirmActivity
import com.sysarix.kuasheng.router.navigation.RouterManager
import io.reactivex.rxjava3.disposables.Disposable

class ContactsFriendApplySearchFragment : BaseFragment(R.layout.fragment_contacts_friend_apply_search) {

    private val mBinding by FragmentBindingProperty(FragmentContactsFriendApplySearchBinding::class.java)

    /**
     * Scoped to the host activity, so the view model and its items and keyword are shared with
     * other fragments of that activity.
     */
    private val mViewModel by viewModels<ContactsFriendApplySearchViewModel>(
        ownerProducer = { requireActivity() }
    )

    private lateinit var mAdapter: KyeMultiTypeAdapter

    private val onItemClick = object : ApplyFriendListBinder.OnAgreeClickListener {

        override fun onAgreeClick(position: Int, item: FriendApplyBean) {
            // Once doAgree reports back, the host is notified before this list reloads, so both
            // views pick up the changed application.
            mViewModel.doAgree(item.id) {
                onRefreshListener?.invoke()
                mViewModel.refreshList()
            }
        }

        override fun onClick(position: Int, item: FriendApplyBean) {
            // When flexInt1 is 0, the confirm screen opens with the application's fields. Any
            // other value opens the applicant's profile card instead.
            if (item.flexInt1 == 0) {
                activity?.apply {
                    startForResult(
                        Intent(context, ContactsFriendApplyConfirmActivity::class.java).apply {
                            // Null fields fall back to 0L or an empty string, so the receiving
                            // activity always finds each extra.
                            putExtra("extra_id", item.id ?: 0L)
                            putExtra("extra_url", item.icon ?: "")
                            putExtra("extra_employee_name", item.employee ?: "")
                            putExtra("duty", item.duty ?: "")
                            putExtra("departmentRoute", item.departmentRoute ?: "")
                            putExtra("extra_employee_number", item.employeeNumber ?: "")
                            putExtra("extra_ext", item.applyMsg ?: "")
                        })?.subscribe({
                            if (it.resultCode == Activity.RESULT_OK) {
                                onRefreshListener?.invoke()
                                mViewModel.refreshList()
                            }
                        }, {})
                }
            } else {
                RouterManager.jumpProfileCardActivity(activity, item.imUserId ?: 0L)
            }
        }
    }

    private lateinit var searchBinder: ApplyFriendListSearchBinder

    /**
     * Set by the host to learn when an application was handled here, so it can refresh its own
     * data.
     */
    var onRefreshListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        // Runs after initObserve, so the items the view model loads reach an observer that is
        // already registered.
        mViewModel.initData()
    }

    private fun initView() {
        mAdapter = KyeMultiTypeAdapter()
        searchBinder = ApplyFriendListSearchBinder(onItemClick)
        // All FriendApplyBean rows use the search binder, which is also the one onSearchKeyChange
        // gives the key to.
        mAdapter.register(FriendApplyBean::class.java, searchBinder)
        mBinding.recycler.layoutManager = LinearLayoutManager(context)
        mBinding.recycler.adapter = mAdapter
        WaterMarkHelper.setWaterMark(mBinding.recycler)
    }

    private fun initObserve() {
        mViewModel.items.observe(viewLifecycleOwner) {
            showEmptyView(it.isNullOrEmpty())
            // A null list is treated like an empty one. The list goes to the adapter with a full
            // redraw.
            mAdapter.items = it ?: emptyList()
            mAdapter.notifyDataSetChanged()
        }
    }

    private var onSearchKeyDisposable: Disposable? = null

    fun onSearchKeyChange(key: String) {
        // Disposing the earlier subscription means a key entered before an earlier one has run is
        // dropped, and only the latest key is applied.
        onSearchKeyDisposable?.dispose()
        onSearchKeyDisposable =
            withViewCreated().subscribe { _, _ ->
                searchBinder.setKey(key)
                mViewModel.search(key)
            }
    }

    private fun showEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            mBinding.recycler.visibility = View.GONE
            mBinding.noData.root.visibility = View.VISIBLE
            // The empty state depends on the view model's keyword. With no keyword it shows the
            // search prompt, and with one it shows a no-match message.
            val keyword = mViewModel.keyword ?: ""
            mBinding.noData.tvNoData.text =
                if (TextUtils.isEmpty(keyword)) {
                    "输入关键词进行搜索"
                } else {
                    SpannableStringBuilder(
                        """没有找到“$keyword”的相关联系人"""
                            .trimIndent()
                    ).apply {
                        // Highlights the quoted keyword including both quotation marks
                        setSpan(
                            ForegroundColorSpan(Color.parseColor("#7972fe")),
                            4,
                            keyword.length + 6,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
        } else {
            mBinding.recycler.visibility = View.VISIBLE
            mBinding.noData.root.visibility = View.GONE
        }
    }
}
