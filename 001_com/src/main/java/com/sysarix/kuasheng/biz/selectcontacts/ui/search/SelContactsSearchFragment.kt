/*
 * Shows the search panel of a contact picker and switches it between a search-history panel and a
 * result list as the search key changes. A host passes each new key to onSearchKeyChange, which
 * stores the key on the contact binder, updates which panel is visible, and sends non-blank keys
 * to an activity-scoped view model. That view model's items LiveData then refills the adapter and
 * the empty-state text. Contact selection changes from SelectContactsManager redraw the list, and
 * host callbacks run on item click and on taps on the root mask.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.search

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactsHistoryRemote
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TitleItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectContactsSearchBinding
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsItemBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.history.SelContactsSearchHistoryFragment
import com.sysarix.kuasheng.biz.selectcontacts.ui.history.SelContactsSearchHistoryViewModel
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.SelContactsTitleBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemSearchBinder
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import io.reactivex.rxjava3.disposables.Disposable

class SelContactsSearchFragment :
    BaseFragment(R.layout.fragment_select_contacts_search) {

    private val mBinding by FragmentBindingProperty(FragmentSelectContactsSearchBinding::class.java)

    private lateinit var mSearchAdapter: KyeMultiTypeAdapter
    /**
     * Both view models are scoped to the activity, so they hold the same instances as any other
     * fragment in that activity that asks for these types.
     */
    private val mViewModel by viewModels<SelContactsSearchViewModel>(
        ownerProducer = { requireActivity() }
    )

    private val historyViewModel by viewModels<SelContactsSearchHistoryViewModel>(
        ownerProducer = { requireActivity() }
    )


    private lateinit var searchBinder: SelContactsItemSearchBinder

    /**
     * This is read once on first use; with no arguments or no "hasHistory" key, history stays
     * hidden.
     */
    private val isShowHistory by lazy { arguments?.getBoolean("hasHistory") ?: false }

    /**
     * This is built only on first access, which happens only when isShowHistory is true.
     */
    private val historyFragment by lazy {
        SelContactsSearchHistoryFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isCheckModel", true)
            }
        }
    }


    private var onSelContacts: (() -> Unit)? = null

    private var onMaskClick: (() -> Unit)? = null

    /**
     * This holds the subscription from the latest onSearchKeyChange call, so a newer key can
     * dispose an older one that is still pending.
     */
    var onSearchKeyDisposable: Disposable? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    private fun initView() {
        mBinding.root.setOnClickListener {
            onMaskClick?.invoke()
        }
        mBinding.rvSearch.layoutManager = LinearLayoutManager(context)
        mSearchAdapter = KyeMultiTypeAdapter()
        mSearchAdapter.register(TitleItem::class.java, SelContactsTitleBinder())
        // The binder is kept in a field because onSearchKeyChange and the history observer read
        // and write its key. The override keeps the base click handling through super before it
        // notifies the host.
        searchBinder = object : SelContactsItemSearchBinder() {

            override fun onClick(
                binding: ItemSelContactsItemBinding,
                item: ContactItem,
                position: Int
            ) {
                super.onClick(binding, item, position)
                onSelContacts?.invoke()
            }
        }
        mSearchAdapter.register(ContactItem::class.java, searchBinder)
        mBinding.rvSearch.adapter = mSearchAdapter
        mBinding.rvSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The keyboard is hidden as soon as the user starts dragging the list, not on
                // every scroll state.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideSoftInput(mBinding.rvSearch)
                }
            }
        })

        if (isShowHistory) {
            switchShowFragment(
                R.id.sel_contacts_history_container,
                historyFragment
            )
            // An empty key starts the screen with the results hidden, and shows history only if
            // some exists.
            updateHistoryViewStatus("")
        }
    }

    private fun switchShowFragment(containerId: Int, showFragment: Fragment?) {
        if (showFragment == null) return
        childFragmentManager.beginTransaction().apply {
            // Using replace means repeated calls swap the child fragment instead of stacking it.
            // commitAllowingStateLoss does not throw when the state has already been saved.
            replace(containerId, showFragment)
        }.commitAllowingStateLoss()
    }

    private fun initObserver() {
        mViewModel.items.observe(viewLifecycleOwner) {
            // A null list is treated as empty, and the whole list is redrawn.
            mSearchAdapter.items = (it ?: arrayListOf())
            mSearchAdapter.notifyDataSetChanged()
            setEmptyView(it)
        }

        historyViewModel.histories.observe(viewLifecycleOwner){
            // When history becomes empty, visibility is worked out again with the binder's current
            // key, which hides the history container if the key is blank.
            if (it.isNullOrEmpty()){
                updateHistoryViewStatus(searchBinder.key ?: "")
            }
        }

        // Passing true registers the listener, and onDestroy removes it by passing false.
        SelectContactsManager.observeContactsChange(contactsObserver, true)

    }

    private fun setEmptyView(it: List<ContactItem>?) {
        if (it.isNullOrEmpty()) {
            mBinding.noDataTxt.text = if (mViewModel.getKey().isNullOrEmpty()) {
                "输入关键词进行搜索"
            } else {
                // The highlight runs from index 3 to 5 + key length, which covers the key together
                // with its surrounding quote marks. For example, key "ab" gives the span 3..7 over
                // “ab”.
                SpannableStringBuilder("未搜到“${mViewModel.getKey()}”相关的结果".trimIndent()).apply {
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#5D55FF")),
                        3,
                        5 + (mViewModel.getKey() ?: "").length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            mBinding.noData.visibility = View.VISIBLE
            mBinding.rvSearch.visibility = View.GONE
        } else {
            mBinding.noData.visibility = View.GONE
            mBinding.rvSearch.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SelectContactsManager.observeContactsChange(contactsObserver, false)
    }


    fun onSearchKeyChange(key: String) {
        onSearchKeyDisposable?.dispose()
        // Disposing the previous subscription first means that only the most recent key's work
        // stays pending.
        onSearchKeyDisposable = withViewCreated().subscribe { _, _ ->
            searchBinder.key = key
            updateHistoryViewStatus(key)
            // A blank key only changes which panel is visible and does not start a search.
            if (key.isNotBlank()) {
                mViewModel.onSearchKeyChange(key)
            }
        }
    }

    /**
     * A blank key hides the results and shows history only when isShowHistory is true and
     * getHasHistorySync reports data. Any other key shows the results and hides history.
     */
    private fun updateHistoryViewStatus(key: String) {
        if (key.isBlank()) {
            mBinding.selContactsSearchContainer.visibility = View.GONE
            if (isShowHistory) {
                historyViewModel.getHasHistorySync { hasData ->
                    if (hasData) {
                        mBinding.selContactsHistoryContainer.visibility = View.VISIBLE
                    } else {
                        mBinding.selContactsHistoryContainer.visibility = View.GONE
                    }
                }
            } else {
                mBinding.selContactsHistoryContainer.visibility = View.GONE
            }

        } else {
            mBinding.selContactsHistoryContainer.visibility = View.GONE
            mBinding.selContactsSearchContainer.visibility = View.VISIBLE
        }
    }

    /** 监听数据变更 直接通知adapter刷新数据 */
    private val contactsObserver: (SelContactsChange, List<SelContactItem>) -> Unit =
        { _, _ ->
            mBinding.rvSearch.adapter?.notifyDataSetChanged()
        }

    /**
     * The stored callback runs after the binder's own click handling for a contact.
     */
    fun setOnSelContactsEvent(onSelContacts: () -> Unit) {
        this.onSelContacts = onSelContacts
    }

    /**
     * The stored callback runs when the root view, which acts as a mask behind the list, is
     * tapped.
     */
    fun observerMaskClick(onMaskClick: () -> Unit) {
        this.onMaskClick = onMaskClick
    }


}
