/*
 * Runs a contact search overlay. Text typed in the search box goes to the activity-scoped
 * SelContactsResultViewModel, and its searchItemLD list is shown in one RecyclerView that mixes
 * labels, contacts, teams and departments. The contact and team binders hold the current key, and
 * updateUI reads that key to choose between the list, the "no result" label or neither. When the
 * selection changes, the view model reloads and runs the search again with the stored key. Search
 * and focus requests are held back through withViewCreated until the view exists, and the host
 * sets the dismiss callback through observerMaskClick.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.result

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectContactsResultSearchBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemResultSearchBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.department.SelContactsDepartmentResultBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.team.SelContactsTeamResultSearchBinder
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelBinder
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelItem
import com.sysarix.kuasheng.common.ui.databinding.LayoutGlobalTopSearchEditBinding
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import io.reactivex.rxjava3.disposables.Disposable

class SelContactsResultSearchFragment : BaseFragment(R.layout.fragment_select_contacts_result_search) {
    /**
     * Holds the pending focus request from requestSearch; disposing it first means only the latest
     * request runs.
     */
    var searchDisp: Disposable? = null
    private val mBinding by FragmentBindingProperty(FragmentSelectContactsResultSearchBinding::class.java)
    /**
     * The owner is the activity, so this instance is the same one that anything else gets from
     * that activity.
     */
    private val mViewModel by viewModels<SelContactsResultViewModel>(ownerProducer = { requireActivity() })
    private lateinit var mSearchAdapter: KyeMultiTypeAdapter
    private lateinit var searchBinder: SelContactsItemResultSearchBinder
    /**
     * Set when the adapter registers the team binder; it is nullable, so every write goes through
     * a safe call.
     */
    private var teamBinder: SelContactsTeamResultSearchBinder? = null
    /**
     * Pending key update from onSearchKeyChange; disposing it drops a queued key so only the
     * newest one is applied.
     */
    private var disposable: Disposable? = null
    /**
     * Set by observerMaskClick; while it is null, taps on the background and on cancel do nothing.
     */
    private var onMaskClick: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()

    }

    private fun initView() {
        mBinding.selContactsSearchContainer.setOnClickListener {
            onMaskClick?.invoke()
        }
        // consume clicks so they don't reach the mask container
        mBinding.noData.setOnClickListener { }
        val searchViewBinding = LayoutGlobalTopSearchEditBinding.bind(mBinding.searchView.root)
        searchViewBinding.searchView.setOnDelClickListener {
            searchViewBinding.searchView.setText("")
        }
        // Caps the query at 20 characters, so longer pasted text is cut by the filter before the
        // watcher sees it.
        searchViewBinding.searchView.filters = arrayOf(InputFilter.LengthFilter(20))
        searchViewBinding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A blank query hides both the list and the empty label without starting a search;
                // the key in the binders is cleared.
                if (s.isNullOrBlank()) {
                    searchBinder.key = ""
                    teamBinder?.key = ""
                    mBinding.noData.isVisible = false
                    mBinding.rvSearch.isVisible = false
                } else {
                    // Non-blank text only schedules the search; the binder keys change later,
                    // inside the deferred callback.
                    onSearchKeyChange(s.toString())
                }

            }

        })
        searchViewBinding.tvCancel.setOnClickListener {
            onMaskClick?.invoke()
        }
        mBinding.rvSearch.layoutManager = LinearLayoutManager(context)
        // The binder instances are captured while they are registered, so the watcher and updateUI
        // change the same objects the adapter draws with.
        mSearchAdapter = KyeMultiTypeAdapter().apply {
            register(GlobalLabelItem::class.java, GlobalLabelBinder())
            register(ContactItem::class.java, SelContactsItemResultSearchBinder().also {
                searchBinder = it
            })
            register(TeamItem::class.java, SelContactsTeamResultSearchBinder().also {
                teamBinder = it
            })
            register(DeptNodeItem::class.java, SelContactsDepartmentResultBinder())

        }
        mBinding.rvSearch.adapter = mSearchAdapter
        mBinding.rvSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the keyboard as soon as the user starts dragging the results.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideSoftInput(mBinding.rvSearch)
                }
            }

        })
        WaterMarkHelper.setWaterMark(mBinding.rvSearch)
    }

    private fun initObserve() {
        // The same stored lambda is passed with false in onDestroy, so it must stay one field
        // instance, not a new lambda.
        SelectContactsManager.observeContactsChange(onObserveContactsChange, true)
        mViewModel.searchItemLD.observe(viewLifecycleOwner) {
            // A null list becomes an empty adapter list, but updateUI gets the raw value; the
            // whole list is redrawn because the items are replaced wholesale.
            mSearchAdapter.items = it.orEmpty()
            updateUI(it)
            mSearchAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Reruns the search with the key the binder holds. If that key is blank, updateUI still keeps
     * both views hidden.
     */
    private val onObserveContactsChange: (SelContactsChange, List<SelContactItem>) -> Unit = { _, _ ->
        mViewModel.initData()
        mViewModel.onSearch(searchBinder.key)
    }

    /**
     * The observer is removed here, not in onDestroyView. Its callback touches only the view model
     * and the binder key, not views.
     */
    override fun onDestroy() {
        SelectContactsManager.observeContactsChange(onObserveContactsChange, false)
        super.onDestroy()
    }

    private fun updateUI(list: List<Any>?) {
        // The binder's key, not the edit text, decides the empty state: it is set only when a
        // search runs, and it is cleared when the text becomes blank.
        val key = searchBinder.key
        if (key.isNullOrBlank()) {
            mBinding.noData.visible(false)
            mBinding.rvSearch.visible(false)
        } else {
            if (list.isNullOrEmpty()) {
                mBinding.rvSearch.isVisible = false
                mBinding.noData.isVisible = true
                // For key "li" the label reads 无“li”相关结果, and "li" is passed separately as the
                // part to span.
                mBinding.noData.text = key.let { SpannableStringUtil.searchSetSpan(requireActivity(), "无“$it”相关结果", it) }
            } else {
                mBinding.rvSearch.isVisible = true
                mBinding.noData.isVisible = false
            }
        }
    }

    /**
     * Keys are set before onSearch so that updateUI, run when results arrive, compares against the
     * new key. Typing "a" then "ab" before the view exists applies only "ab".
     */
    fun onSearchKeyChange(key: String) {
        disposable?.dispose()
        disposable = withViewCreated().subscribe { _, _ ->
            searchBinder.key = key
            teamBinder?.key = key
            mViewModel.onSearch(key)
        }
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (!isVisibleToUser) {
            // Hides the keyboard whenever the fragment stops being visible to the user.
            KeyboardUtils.hideSoftInput(mBinding.searchView.searchView)
        }
    }

    fun exitSearch() {
        // Clearing the text fires afterTextChanged with blank input, which resets both binder keys
        // and hides the list and the label.
        mBinding.searchView.searchView.setText("")
        mBinding.searchView.searchView.clearFocus()
        KeyboardUtils.hideSoftInput(mBinding.searchView.searchView)
    }


    fun observerMaskClick(function: () -> Unit) {
        this.onMaskClick = function
    }

    fun requestSearch() {
        searchDisp?.dispose()
        // Focus and the keyboard are only requested once the view exists; an earlier pending
        // request is dropped first.
        searchDisp = withViewCreated().subscribe { _, _ ->
            mBinding.searchView.searchView.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.searchView.searchView)
        }
    }
}
