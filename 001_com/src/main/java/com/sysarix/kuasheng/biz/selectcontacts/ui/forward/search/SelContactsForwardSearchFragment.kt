/*
 * Provides the search screen used when forwarding to contacts: a search bar over one container
 * that stacks a history child fragment and a results child fragment. The typed or externally
 * supplied key picks which child is shown. An empty key shows history if any exists; otherwise it
 * hides both children and the bare container becomes a mask whose click calls onMaskClick. A
 * non-empty key shows results. In check mode (the "selectModel" argument) the local search bar is
 * hidden, so keys arrive only through onSearchKeyChange. The contact-change observer is registered
 * in initObserve and removed in onDestroyView.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.forward.search

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectContactsForwardSearchBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.history.SelContactsSearchHistoryFragment
import com.sysarix.kuasheng.biz.selectcontacts.ui.history.SelContactsSearchHistoryViewModel
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.databinding.LayoutGlobalTopSearchEditBinding
import io.reactivex.rxjava3.disposables.Disposable

class SelContactsForwardSearchFragment : BaseFragment(R.layout.fragment_select_contacts_forward_search) {

    private lateinit var mBinding: FragmentSelectContactsForwardSearchBinding
    /**
     * Scoped to the activity, so every fragment in the same activity that asks for this view model
     * shares one history state.
     */
    private val historyViewModel: SelContactsSearchHistoryViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Both children are created with the parent, so updateCheckModel can forward the mode to them
     * before this fragment's view exists.
     */
    private val historyFragment = SelContactsSearchHistoryFragment()
    private val contentFragment = SelContactsForwardSearchContentFragment()
    var onMaskClick: (() -> Unit)? = null
    var searchDisp: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSelectContactsForwardSearchBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Read from arguments only once, on first access; later mode changes go through _isCheckModel
     * instead.
     */
    private val isCheckModel: Boolean by lazy {
        arguments?.getBoolean("selectModel") ?: false
    }

    private var onSelContacts: (() -> Unit)? = null

    /**
     * The mode actually used. onViewCreated seeds it from the arguments, and updateCheckModel may
     * overwrite it afterwards.
     */
    private var _isCheckModel: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _isCheckModel = isCheckModel
        initView()
        initObserve()
    }

    private fun initView() {
        if (_isCheckModel) {
            mBinding.searchView.root.visibility = View.GONE
        } else {
            mBinding.searchView.root.visibility = View.VISIBLE
        }

        // Both children start hidden. History is revealed only after the asynchronous check below
        // confirms that entries exist.
        childFragmentManager.beginTransaction().apply {
            add(R.id.sel_contacts_search_container, historyFragment.also {
                it.updateCheckModel(_isCheckModel)
            })
            add(R.id.sel_contacts_search_container, contentFragment.also {
                it.updateCheckModel(_isCheckModel)
            }).hide(contentFragment)
            hide(historyFragment)
            commitAllowingStateLoss()
        }

        historyViewModel.getHasHistorySync {
            if (it) {
                childFragmentManager.beginTransaction().apply {
                    show(historyFragment)
                    commitAllowingStateLoss()
                }
            }
        }

        // Runs the queued add/hide transactions now, so both children are attached before text
        // changes or external keys try to show or hide them.
        childFragmentManager.executePendingTransactions()

        // Until history is shown, a tap on the empty container closes the search.
        mBinding.selContactsSearchContainer.setOnClickListener {
            onMaskClick?.invoke()
        }

        LayoutGlobalTopSearchEditBinding.bind(mBinding.searchView.root).apply {
            this.searchView.setOnDelClickListener {
                this.searchView.setText("")
            }
            this.searchView.filters = arrayOf(
                InputFilter.LengthFilter(20)
            )
            this.searchView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Panel switching runs on every edit, including clears. Only non-blank keys reach
                // the results fragment, so a whitespace-only key such as "  " shows results but
                // keeps the previous query.
                override fun afterTextChanged(s: Editable?) {
                    updateHistoryViewOrMaskView(s?.toString())
                    if (!s.isNullOrBlank()) {
                        contentFragment.onSearchKeyChange(s.toString())
                    }
                }
            })
            this.tvCancel.setOnClickListener {
                onMaskClick?.invoke()
            }
        }
    }

    /**
     * Has three outcomes: an empty key with history shows history and drops the mask click; an
     * empty key without history hides both children and restores the mask click; any other key
     * shows results.
     */
    private fun updateHistoryViewOrMaskView(key: String?) {
        if (key.isNullOrEmpty()) {
            historyViewModel.getHasHistorySync {
                if (it) {
                    mBinding.selContactsSearchContainer.setOnClickListener(null)
                    childFragmentManager.beginTransaction().apply {
                        hide(contentFragment)
                        show(historyFragment)
                        commitAllowingStateLoss()
                    }
                    childFragmentManager.executePendingTransactions()
                } else {
                    childFragmentManager.beginTransaction().apply {
                        hide(contentFragment)
                        hide(historyFragment)
                        commitAllowingStateLoss()
                    }
                    childFragmentManager.executePendingTransactions()
                    // No history to show: the empty container acts as a mask that closes the search
                    mBinding.selContactsSearchContainer.setOnClickListener {
                        onMaskClick?.invoke()
                    }
                }
            }
        } else {
            childFragmentManager.beginTransaction().apply {
                hide(historyFragment)
                show(contentFragment)
                commitAllowingStateLoss()
            }
            childFragmentManager.executePendingTransactions()
        }
    }

    private fun initObserve() {
        // Reacts only when the history becomes empty, for example after it is cleared.
        // Re-evaluating the current text then hides the history panel and restores the mask.
        historyViewModel.histories.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                updateHistoryViewOrMaskView(mBinding.searchView.searchView.text?.toString())
            }
        }
        // Registered with true here and unregistered with false in onDestroyView, so each view
        // lifetime holds one registration.
        SelectContactsManager.observeContactsChange(contactsSelObserver, true)
    }

    private val contactsSelObserver: ((SelContactsChange, List<SelContactItem>) -> Unit) =
        { type, _ ->
            if (isVisibleToUser && type == SelContactsChange.Add) {
                onSelContacts?.invoke()
            }
        }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (!isVisibleToUser) {
            KeyboardUtils.hideSoftInput(mBinding.searchView.searchView)
        }
    }

    private var disposable: Disposable? = null

    /**
     * Entry point for keys coming from outside, used in check mode where the local bar is hidden.
     * Each call disposes the previous pending subscription, so only the latest key is applied once
     * withViewCreated() emits.
     */
    fun onSearchKeyChange(key: String) {
        disposable?.dispose()
        disposable = withViewCreated().subscribe { _, _ ->
            updateHistoryViewOrMaskView(key)
            if (key.isNotBlank()) {
                contentFragment.onSearchKeyChange(key)
            }
        }
    }

    fun exitSearch() {
        // Clearing the text triggers afterTextChanged with an empty key, which switches back to
        // the history or mask state.
        mBinding.searchView.searchView.setText("")
        mBinding.searchView.searchView.clearFocus()
        KeyboardUtils.hideSoftInput(mBinding.searchView.searchView)
    }

    fun requestSearch() {
        // Like onSearchKeyChange, a newer request cancels a pending one before focusing the field
        // and raising the keyboard.
        searchDisp?.dispose()
        searchDisp = withViewCreated().subscribe { _, _ ->
            mBinding.searchView.searchView.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.searchView.searchView)
        }
    }

    override fun onDestroyView() {
        // Unregisters before super.onDestroyView() so the observer never runs against a destroyed
        // view.
        SelectContactsManager.observeContactsChange(contactsSelObserver, false)
        KeyboardUtils.hideSoftInput(mBinding.searchView.searchView)
        super.onDestroyView()
    }

    fun updateCheckModel(isCheckModel: Boolean) {
        // Replaces the whole argument bundle, so a recreated fragment reads this mode back through
        // isCheckModel.
        arguments = Bundle().also {
            it.putBoolean("selectModel", isCheckModel)
        }
        _isCheckModel = isCheckModel
        historyFragment.updateCheckModel(isCheckModel)
        contentFragment.updateCheckModel(_isCheckModel)
    }

    fun setOnSelContactsEvent(listener: (() -> Unit)) {
        onSelContacts = listener
    }
}
