/*
 * Hosts a contact-selection screen with three fragment slots: a top search slot, a bottom slot,
 * and a content container whose fragment subclasses supply. onCreate calls initCreate, which
 * replaces each slot and limits search input to 20 characters. The top and bottom fragments are
 * built lazily on that first use, from searchModel and bottomPositionTag. Later content changes go
 * through replaceContainerFragment or switchShowFragment and hideFragment, and back presses reach
 * the top fragment first.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui

import android.os.Bundle
import android.text.InputFilter
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ActivitySelectContactsBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.common.ui.BaseActivity

abstract class SelContactsBaseActivity : BaseActivity() {

    /**
     * No locking guards the first access, and that first read also sets the inflated root as the
     * content view.
     */
    protected val mBinding: ActivitySelectContactsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySelectContactsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * 顶部的Fragment
     */
    protected val topFragment: SelContactsTopFragment by lazy {
        // This runs on first access, which happens in initCreate, so searchModel is read only once
        // at that moment.
        val selContactsTopFragment = SelContactsTopFragment()
        val bundle = Bundle()
        // The flag follows the activity's searchModel; it is
        // 2 for Click and 1 for any other mode.
        bundle.putInt("searchModel", this@SelContactsBaseActivity.let { it.searchModel == SelContactsTopFragment.SearchModel.Click }.let { i -> if (i) 2 else 1 })
        selContactsTopFragment.arguments = bundle
        selContactsTopFragment
    }

    /**
     * 底部的Fragment
     */
    protected val bottomFragment: SelContactsBottomFragment by lazy {
        SelContactsBottomFragment.newInstance(bottomPositionTag)
    }

    protected abstract val bottomPositionTag : Int

    /**
     * Read once when the activity is constructed, not refreshed later.
     */
    protected val optionTitle = SelectContactsManager.option.title

    /**
     * 搜索模式
     */
    protected open var searchModel : SelContactsTopFragment.SearchModel = SelContactsTopFragment.SearchModel.Edit

    protected abstract val containerFragment: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCreate()
    }

    /**
     * Overrides must call super, or the three slots stay empty.
     */
    @CallSuper
    open fun initCreate() {
        replaceFragment(
            R.id.select_container_top_container,
            topFragment
        )
        replaceFragment(
            R.id.select_container_bottom_container,
            bottomFragment
        )
        replaceContainerFragment(containerFragment)
        topFragment.setSearchFilters(arrayOf(InputFilter.LengthFilter(20)))
    }

    fun replaceContainerFragment(fragment: Fragment) {
        replaceFragment(R.id.select_contacts_content_container, fragment)
    }

    /**
     * Committing with state loss allowed lets calls made after state saving go through, though the
     * change may be lost on restore.
     */
    fun replaceFragment(id: Int, fragment: Fragment) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(id, fragment)
        beginTransaction.commitAllowingStateLoss()
    }

    fun switchShowFragment(
        fragment: Fragment,
        hideFragment: Fragment? = null
    ) {
        switchShowFragment(R.id.select_contacts_content_container, fragment, hideFragment)
    }

    /**
     * Adds the fragment on first use and only shows it afterwards, so the instance survives
     * switches; hideFragment is hidden only if it is already added.
     */
    private fun switchShowFragment(id: Int, fragment: Fragment, hideFragment: Fragment? = null) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            beginTransaction.show(fragment)
        } else {
            beginTransaction.add(id, fragment)
        }
        if (hideFragment != null && hideFragment.isAdded) {
            beginTransaction.hide(hideFragment)
        }
        beginTransaction.commitAllowingStateLoss()
    }

    /**
     * Hides without removing, so switchShowFragment can show it again.
     */
    fun hideFragment(fragment: Fragment) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.hide(fragment)
        beginTransaction.commitAllowingStateLoss()
    }

    /**
     * Default back handling runs only when the top fragment returns false.
     */
    override fun onBackPressed() {
        val onBackPressed = topFragment.onBackPressed()
        if (!onBackPressed) super.onBackPressed()
    }

}
