/*
 * Shows team search results for a host screen, using a view model shared with the activity. The
 * host passes each search key to onSearchKeyChange. That method stores the key on the row binder
 * and forwards it to the view model. The view model's searchContacts LiveData then fills the
 * adapter and switches between the list and an empty-result message that repeats the key. Row taps
 * and taps on the background go to callbacks the host registers. Selection changes from
 * SelectContactsManager redraw the rows while the view exists.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.list.search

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

class SelContactsTeamSearchFragment : BaseFragment(R.layout.fragment_select_contacts_team_search) {

    private val mBinding by FragmentBindingProperty(FragmentSelectContactsTeamSearchBinding::class.java)

    // Shared with the hosting activity
    private val mViewModel: SelContactsTeamListV2ViewModel by viewModels(ownerProducer = { requireActivity() })

    private lateinit var searchBinder: SelContactsTeamSearchBinder

    /**
     * Read once from the arguments, so missing arguments or a missing key give false. It is copied
     * onto the binder when the list is built.
     */
    private val isCheckModel by lazy { arguments?.getBoolean("isCheckModel", false) ?: false }

    private var onItemSelObserver: ((TeamItem) -> Unit)? = null
    private var onMaskClick: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
    }

    private fun initView() {
        mBinding.rvRecycler.layoutManager = LinearLayoutManager(context)
        mBinding.rvRecycler.adapter = KyeMultiTypeAdapter().also {
            // The binder is kept in a field because the search key is written to it later and read
            // back to build the empty-result message.
            searchBinder = object : SelContactsTeamSearchBinder() {
                override fun onClick(binding: ItemSelContactsTeamBinding, position: Int, item: TeamItem) {
                    super.onClick(binding, position, item)
                    onItemSelObserver?.invoke(item)
                }
            }.also { binder ->
                binder.isCheckModel = isCheckModel
            }
            it.register(TeamItem::class.java, searchBinder)
        }.also {
            // Kept for initObserve, which uses this lateinit field, so initView must run first.
            mSearchAdapter = it
        }

        mBinding.rvRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideSoftInput(mBinding.rvRecycler)
                }
            }
        })

        // This listener makes the message clickable, so a tap on it is used up here and never
        // reaches the root's mask callback.
        mBinding.noData.setOnClickListener { }
        mBinding.root.setOnClickListener {
            onMaskClick?.invoke()
        }
    }

    private lateinit var mSearchAdapter: KyeMultiTypeAdapter

    private fun initObserve() {
        mViewModel.searchContacts.observe(viewLifecycleOwner) {
            // A null list is treated as empty, and every row is redrawn.
            mSearchAdapter.items = (it ?: emptyList())
            mSearchAdapter.notifyDataSetChanged()
            if (it.isNullOrEmpty()) {
                mBinding.rvRecycler.visibility = View.GONE
                val key = searchBinder.key
                // The key comes from the binder, so it is the latest key set by onSearchKeyChange.
                // A blank key hides the message. For a key such as abc with no results, the
                // message shows with abc passed to searchSetSpan.
                if (key.isNullOrBlank()) {
                    mBinding.noData.visibility = View.GONE
                } else {
                    mBinding.noData.visibility = View.VISIBLE
                    mBinding.noData.text = SpannableStringUtil.searchSetSpan(
                        requireActivity(),
                        "未找到“$key”的相关结果", key
                    )
                }
            } else {
                mBinding.rvRecycler.visibility = View.VISIBLE
                mBinding.noData.visibility = View.GONE
            }
        }
        mViewModel.loadingStatus.observe(viewLifecycleOwner) {
            val tip = it.second
            // A blank tip counts as no tip.
            val msg = if (tip.isNullOrBlank()) null else tip
            // The first value is the loading flag. When loading ends with a tip, the tip is shown
            // as a warning toast instead of a spinner text.
            if (it.first) {
                if (msg != null) {
                    showLoading(msg)
                } else {
                    showLoading()
                }
            } else {
                dismissLoading()
                if (msg != null) {
                    ToastUtil.showWarn(msg)
                }
            }
        }

        // Registered here and unregistered in onDestroyView. Any selection change redraws all
        // rows, because a row's selected state may have changed.
        SelectContactsManager.observeContactsChange(contactsObserver, true)
    }

    private val contactsObserver: (SelContactsChange, List<SelContactItem>) -> Unit = { _: SelContactsChange, _: List<SelContactItem> ->
        mBinding.rvRecycler.adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SelectContactsManager.observeContactsChange(contactsObserver, false)
    }

    private var onSearchKeyDisposable: Disposable? = null

    fun onSearchKeyChange(key: String) {
        // Disposes the previous pending subscription, so only the newest key is applied when
        // several keys arrive in quick succession.
        onSearchKeyDisposable?.dispose()
        onSearchKeyDisposable = withViewCreated().subscribe { _, _ ->
            searchBinder.key = key
            mViewModel.onSearchKeyChange(key)
        }
    }

    /**
     * Only one observer is held, so a later call replaces the earlier one.
     */
    fun observerOnItemSel(observer: (TeamItem) -> Unit) {
        this.onItemSelObserver = observer
    }

    /**
     * As with row taps, a new function replaces the previous one.
     */
    fun observerMaskClick(function: () -> Unit) {
        this.onMaskClick = function
    }
}
