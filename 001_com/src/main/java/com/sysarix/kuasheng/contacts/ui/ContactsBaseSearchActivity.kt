/*
 * Base screen for contact search. onCreate inflates the shared layout, puts ContactsTopFragment in
 * the top container and the fragment from getContainerFragment in the main container. Both
 * placements go through replaceFragment.
 */
package com.sysarix.kuasheng.contacts.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.ActivityContactsBinding

abstract class ContactsBaseSearchActivity : BaseActivity() {
    
    /**
     * LazyThreadSafetyMode.NONE skips locking, so read this only on the main thread. The first
     * read also sets the content view.
     */
    protected val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityContactsBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    protected val topFragment: ContactsTopFragment = ContactsTopFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Accessing the binding inflates the layout and sets it as content view
        mBinding.actionBar

        replaceFragment(R.id.top_contacts_container, topFragment)
        // A subclass can later call replaceContainerFragment to swap the main content.
        replaceContainerFragment(getContainerFragment())
    }

    protected abstract fun getContainerFragment(): Fragment

    fun replaceContainerFragment(fragment: Fragment) {
        replaceFragment(R.id.contacts_container, fragment)
    }

    fun replaceFragment(containerViewId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            // commitAllowingStateLoss runs the replacement asynchronously and does not throw after
            // state is saved.
            replace(containerViewId, fragment)
        }.commitAllowingStateLoss()
    }
}
