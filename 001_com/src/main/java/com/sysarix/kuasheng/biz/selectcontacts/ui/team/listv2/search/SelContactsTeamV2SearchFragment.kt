/*
 * Shows team search results inside a fragment hosted by an activity, and reports row taps and taps
 * on the backdrop to whoever hosts it. The host sends each new key through onSearchKeyChange,
 * which waits until the view exists. It then stores the key on the row binder and forwards it to
 * the activity-scoped view model. The view model answers through searchContacts and loadingStatus,
 * which switch between the list, a "no results" message and a loading dialog. Changes reported by
 * SelectContactsManager redraw the rows from the time the view is created until it is destroyed.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.listv2.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectContactsTeamSearchBinding
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsTeamBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.team.listv2.SelContactsTeamListV2ViewModel
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.team.SelContactsTeamSearchBinder
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import io.reactivex.rxjava3.disposables.Disposable

class SelContactsTeamV2SearchFragment :
    BaseFragment(R.layout.fragment_select_contacts_team_search) {

    private val mBinding by FragmentBindingProperty(FragmentSelectContactsTeamSearchBinding::class.java)

    /**
     * Set through observerMaskClick; while it is null, backdrop taps do nothing.
     */
    private var onMaskClick: (() -> Unit)? = null
    private lateinit var mSearchAdapter: KyeMultiTypeAdapter

    // Shared with the hosting activity's team list
    private val mViewModel by viewModels<SelContactsTeamListV2ViewModel>(ownerProducer = { requireActivity() })
    private lateinit var searchBinder: SelContactsTeamSearchBinder
    /**
     * Set through observerOnItemSel; a later call replaces the earlier observer.
     */
    private var onItemSelObserver: ((teamItem: TeamItem) -> Unit)? = null
    /**
     * Holds the pending wait for the view, so that a newer key can cancel an older one.
     */
    private var onSearchKeyDisposable: Disposable? = null
    /**
     * Falls back to false when the fragment has no arguments or the "isCheckModel" key is missing.
     */
    private val isCheckModel by lazy { this.arguments?.getBoolean("isCheckModel", false) ?: false }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
    }

    private fun initView() {
        mBinding.rvRecycler.layoutManager = LinearLayoutManager(context)
        mSearchAdapter = KyeMultiTypeAdapter().apply {
            // The subclass runs the binder's own click handling first and then passes the tapped
            // TeamItem to the host's observer.
            searchBinder = object : SelContactsTeamSearchBinder() {
                override fun onClick(
                    binding: ItemSelContactsTeamBinding,
                    position: Int,
                    item: TeamItem
                ) {
                    super.onClick(binding, position, item)
                    onItemSelObserver?.invoke(item)
                }
            }
            searchBinder.isCheckModel = isCheckModel
            register(TeamItem::class.java, searchBinder)
        }
        mBinding.rvRecycler.adapter = mSearchAdapter
        mBinding.rvRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Closes the soft keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) KeyboardUtils.hideSoftInput(
                    mBinding.rvRecycler
                )
            }
        })
        // The empty listener makes the message clickable, so taps on it are consumed and do not
        // reach the root's mask handler.
        mBinding.noData.setOnClickListener {  }
        mBinding.root.setOnClickListener {
            onMaskClick?.invoke()
        }
    }

    private fun initObserve() {
        mViewModel.searchContacts.observe(viewLifecycleOwner) {
            // A null result is shown the same way as an empty list.
            mSearchAdapter.items = (it ?: emptyList())
            mSearchAdapter.notifyDataSetChanged()
            if (it.isNullOrEmpty()) {
                mBinding.rvRecycler.visibility = View.GONE
                // The key was stored on the binder in onSearchKeyChange before the search ran, so
                // it matches this result. A blank key means no search is active, so no message is
                // shown.
                val key = searchBinder.key
                if (key.isNullOrBlank()) {
                    mBinding.noData.visibility = View.GONE
                } else {
                    mBinding.noData.visibility = View.VISIBLE
                    mBinding.noData.text =
                        SpannableStringUtil.searchSetSpan(
                            requireActivity(),
                            "未找到“$key”的相关结果",
                            key
                        )
                }
            } else {
                mBinding.noData.visibility = View.GONE
                mBinding.rvRecycler.visibility = View.VISIBLE
            }
        }
        // The pair holds a loading flag and an optional message, and a blank message counts as
        // none. While loading, the message is shown in the dialog, or the default dialog appears
        // if there is none. Afterwards, the dialog closes and any message appears as a warning
        // toast.
        mViewModel.loadingStatus.observe(viewLifecycleOwner) {
            val msg = it.second.run {
                if (isNullOrBlank()) null else this
            }
            if (it.first) msg?.let { showLoading(it) } ?: kotlin.run { showLoading() }
            else {
                dismissLoading()
                msg?.let { ToastUtil.showWarn(it) }
            }
        }
        // Registered with true here and removed with false in onDestroyView. The observer uses
        // mBinding, so it must not outlive the view.
        SelectContactsManager.observeContactsChange(contactsObserver, true)
    }

    /**
     * As a property initializer, this is assigned during construction, so it is already set when
     * initObserve runs, even though it appears later in the file.
     */
    private val contactsObserver: (SelContactsChange, List<SelContactItem>) -> Unit =
        { _, _ ->
            mBinding.rvRecycler.adapter?.notifyDataSetChanged()
        }

    override fun onDestroyView() {
        super.onDestroyView()
        SelectContactsManager.observeContactsChange(contactsObserver, false)
    }

    /**
     * May be called before onViewCreated, while searchBinder is still uninitialized. Disposing the
     * previous wait keeps only the latest key: if "a" and then "ab" arrive before the view exists,
     * only "ab" is applied.
     */
    fun onSearchKeyChange(
        key: String
    ) {
        onSearchKeyDisposable?.dispose()
        // Runs once the view exists, whether or not waiting for it failed
        onSearchKeyDisposable = withViewCreated()
            .subscribe { _, _ ->
                searchBinder.key = key
                // The key is assigned to the binder first so that the searchContacts observer
                // reads the current key when the results arrive.
                mViewModel.onSearchKeyChange(key)
            }
    }

    fun observerOnItemSel(observer: (teamItem: TeamItem) -> Unit) {
        this.onItemSelObserver = observer
    }

    fun observerMaskClick(function: () -> Unit) {
        this.onMaskClick = function
    }
}
