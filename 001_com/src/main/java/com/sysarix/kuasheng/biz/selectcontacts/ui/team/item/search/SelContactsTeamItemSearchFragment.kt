/*
 * Shows the search results for members of one team and lets the user select contacts from them.
 * The search key comes in through onSearchKeyChange, is handed to the binder for display and to
 * the shared view model, and comes back through searchItemLD, which fills the adapter and switches
 * between the list and the no-result message. Selection changes from SelectContactsManager and
 * work-status updates from the view model only refresh the rows already shown. Host code wires
 * behaviour through setOnSelContactsEvent and observerMaskClick.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item.search

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectContactsTeamSearchBinding
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsItemBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.team.item.SelContactsTeamItemMemberViewModel
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemSearchBinder
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import io.reactivex.rxjava3.disposables.Disposable

class SelContactsTeamItemSearchFragment :
    BaseFragment(R.layout.fragment_select_contacts_team_search) {
    private val mBinding by FragmentBindingProperty(FragmentSelectContactsTeamSearchBinding::class.java)

    /**
     * The owner is the activity, so this fragment shares one view model instance, and its
     * searchItemLD, with any other fragment in the same activity that requests it the same way.
     */
    private val mViewModel by viewModels<SelContactsTeamItemMemberViewModel>(
        ownerProducer = {
            requireActivity()
        }
    )

    private lateinit var mSearchAdapter: KyeMultiTypeAdapter

    private val teamId by lazy {
        arguments?.getString("teamId")
    }

    private val teamName by lazy {
        arguments?.getString("teamName")
    }

    private val teamType by lazy {
        arguments?.getInt("teamType", 1)
    }

    /**
     * Holds the pending subscription for the latest key change; it is disposed before each new one
     * so an older key can never be applied after a newer one.
     */
    var searchKeySubscribe: Disposable? = null
    var searchStatusDisp: Disposable? = null

    /**
     * Both callbacks are set by the host and may stay null, in which case the matching event is
     * ignored.
     */
    private var onSelContacts: (() -> Unit)? = null
    private var onMaskClick: (() -> Unit)? = null

    private lateinit var searchBinder: SelContactsItemSearchBinder


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        setSearchStatus(true)
    }

    private fun initView() {
        // Consume clicks so they don't fall through to the mask
        mBinding.noData.setOnClickListener {
        }
        mBinding.root.setOnClickListener {
            onMaskClick?.invoke()
        }
        mBinding.rvRecycler.layoutManager = LinearLayoutManager(context)
        mBinding.rvRecycler.adapter = KyeMultiTypeAdapter().also {
            mSearchAdapter = it
            searchBinder = object :
                SelContactsItemSearchBinder() {
                override fun onClick(binding: ItemSelContactsItemBinding, item: ContactItem, position: Int) {
                    super.onClick(binding, item, position)
                    // Runs after the base binder has handled the click, so the callback fires only
                    // when the item is now in the selection, not when it was just removed. Every
                    // item in this list must be a SelContactItem or the cast throws.
                    if (SelectContactsManager.has(item as SelContactItem)) {
                        onSelContacts?.invoke()
                    }
                }

                override fun onBindViewHolder(binding: ItemSelContactsItemBinding, item: ContactItem, position: Int) {
                    super.onBindViewHolder(binding, item, position)
                    // Department text is hidden for every search row, whatever the base binder
                    // set.
                    binding.tvDepartment.visibility = View.GONE
                }
            }
            it.register(ContactItem::class.java, searchBinder)
        }
        // Starting a drag hides the soft keyboard so the results are not covered while scrolling.
        mBinding.rvRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideSoftInput(mBinding.rvRecycler)
                }
            }
        })
        WaterMarkHelper.setWaterMark(mBinding.rvRecycler)
    }

    private fun initObserve() {
        mViewModel.requestSearchWorkStatusFlag.observe(viewLifecycleOwner) {
            // Asks again for work status of the results currently shown; if no results have
            // arrived yet, null is passed.
            mViewModel.requestWorkStatusByPage(mViewModel.searchItemLD.value?.toMutableList())
        }
        mViewModel.updateWorkStatusFlag.observe(viewLifecycleOwner) {
            mSearchAdapter.notifyDataSetChanged()
        }
        mViewModel.searchItemLD.observe(viewLifecycleOwner) {
            // A new ArrayList is built so the adapter keeps its own list, and a null result
            // becomes an empty list.
            mSearchAdapter.items = (ArrayList(it ?: emptyList()))
            mSearchAdapter.notifyDataSetChanged()
            updateUI(it)
        }
        SelectContactsManager.observeContactsChange(contactsObserver, true)
    }

    private fun updateUI(it: List<ContactItem>?) {
        if (it.isNullOrEmpty()) {
            mBinding.rvRecycler.visibility = View.GONE
            // With an empty key both the list and the message are hidden, so a cleared search
            // shows nothing.
            val key = searchBinder.key ?: ""
            if (key.isEmpty()) {
                mBinding.noData.visible(false)
            } else {
                mBinding.noData.visible(true)
                // The span starts at index 4, where the opening quote sits after the
                // four-character prefix, and ends after the closing quote; for key "ab" it covers
                // indices 4 to 8.
                mBinding.noData.text = SpannableStringBuilder(
                    """该群内无“${key}”相关结果""".trimIndent()
                ).apply {
                    // Highlight the quoted key including its quotation marks
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#7972fe")),
                        4,
                        key.length + 6,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
        } else {
            mBinding.rvRecycler.visibility = View.VISIBLE
            mBinding.noData.visibility = View.GONE
        }
    }


    /**
     * Both arguments are ignored: any selection change just redraws the rows so their selected
     * state matches the manager.
     */
    private val contactsObserver: (SelContactsChange, List<SelContactItem>) -> Unit = { _: SelContactsChange, _: List<SelContactItem> ->
        mBinding.rvRecycler.adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer added in initObserve; it is removed in onDestroy, not when the view
        // is destroyed.
        SelectContactsManager.observeContactsChange(contactsObserver, false)
    }

    fun setSearchStatus(isSearch: Boolean) {
        searchStatusDisp?.dispose()
        // Runs once the view exists. Only true does anything: it re-attaches the search adapter
        // and starts an empty search, which clears the key and refreshes results.
        searchStatusDisp = withViewCreated().subscribe { it, t ->
            if (isSearch) {
                mBinding.rvRecycler.adapter = mSearchAdapter
                onSearchKeyChange("")
            }
        }
    }

    fun onSearchKeyChange(key: String) {
        searchKeySubscribe?.dispose()
        // The binder gets the key before the search starts so rows and the no-result message built
        // from the coming results use this key.
        searchKeySubscribe = withViewCreated().subscribe { it, t ->
            searchBinder.key = key
            mViewModel.onSearch(key)
        }
    }

    /**
     * The callback is kept until replaced and invoked from the row click handler above.
     */
    fun setOnSelContactsEvent(function: () -> Unit) {
        onSelContacts = function
    }

    fun observerMaskClick(function: () -> Unit) {
        onMaskClick = function
    }


}
