/*
 * Search screen base that swaps two subclass-supplied fragments in one container as the user
 * types: blank text shows the history fragment and any other text shows the content fragment.
 * After each swap the text is passed to the registered observer, if there is one. The binding is
 * lazy and calls setContentView on first access, so onCreate reads it only after super.onCreate.
 * Subclasses register through observeSearchTxtChanged and reset the box through clearSearchTxt,
 * which can mute the observer for that one change. The soft keyboard is shown on creation and
 * hidden on cancel, on the search action and on stop.
 */
package com.sysarix.kuasheng.contacts.ui.serach

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.interfacedefault.KyeTextWatcher
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.ActivityContactsBaseSearchBinding
import kotlin.LazyThreadSafetyMode

/**
 * 通用搜索类
 */
abstract class ContactsBaseSearchActivity : BaseActivity() {

    protected abstract val contentFragment: Fragment

    protected abstract val historyFragment: Fragment

    /**
     * The first read inflates the layout and sets it as the content view as a side effect;
     * LazyThreadSafetyMode.NONE does no locking around that.
     */
    protected val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityContactsBaseSearchBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, true)

        mBinding.searchView.searchView.hint = "搜索"
        // Input is capped at 20 characters, so longer pasted text is cut by the filter.
        mBinding.searchView.searchView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))

        initView()
    }

    private fun initView() {
        mBinding.run {
            searchView.tvCancel.setOnClickListener {
                KeyboardUtils.hideSoftInput(searchView.searchView)
                finish()
            }

            // Returning true for every action consumes it, so the IME's default handling never
            // runs; the search key only hides the keyboard, because results follow the text
            // watcher.
            searchView.searchView.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(searchView.searchView)
                }
                true
            }

            searchView.searchView.addTextChangedListener(object : KyeTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Whitespace-only text counts as blank, so "  " shows history while the
                    // observer still receives "  ".
                    if (s.isNullOrBlank()) {
                        showFragment(historyFragment, contentFragment)
                    } else {
                        showFragment(contentFragment, historyFragment)
                    }
                    // Null text is reported as an empty string; the fragment swap above still
                    // happens while clearSearchTxt has the observer muted.
                    searchTxtObserver?.invoke(s?.toString() ?: "")
                }
            })
        }
        KeyboardUtils.showSoftInput(mBinding.searchView.searchView)
    }

    fun showFragment(fragment: Fragment, hideFragment: Fragment? = null) {
        showFragment(R.id.contacts_base_search_content, fragment, hideFragment)
    }

    /**
     * The fragment is added to the container only on its first show, then shown with the other one
     * hidden in a single transaction; commitAllowingStateLoss lets this run after state is saved,
     * but the change may then be lost on restore.
     */
    protected fun showFragment(id: Int, fragment: Fragment, hideFragment: Fragment? = null) {
        val fm: FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        if (!fragment.isAdded) {
            ft.add(id, fragment)
        }
        ft.show(fragment)
        hideFragment?.let {
            ft.hide(hideFragment)
        }
        ft.commitAllowingStateLoss()
    }

    fun hideFragment(fragment: Fragment) {
        val fm: FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        ft.hide(fragment)
        ft.commitAllowingStateLoss()
    }

    private var searchTxtObserver: ((txt: String) -> Unit)? = null
    fun observeSearchTxtChanged(observer: (txt: String) -> Unit) {
        this.searchTxtObserver = observer
    }

    /**
     * With isNotify false the observer is nulled around setText, so the watcher still switches to
     * history but reports nothing, and the observer is put back afterwards.
     */
    fun clearSearchTxt(isNotify: Boolean = false, isHideKeyboard: Boolean = true) {
        if (isNotify) {
            mBinding.searchView.searchView.setText("")
        } else {
            // Clear the text without notifying the observer
            val tmp = searchTxtObserver
            searchTxtObserver = null
            mBinding.searchView.searchView.setText("")
            searchTxtObserver = tmp
        }
        if (isHideKeyboard) {
            KeyboardUtils.hideSoftInput(mBinding.searchView.searchView)
        }
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideSoftInput(mBinding.searchView.searchView)
    }

}
