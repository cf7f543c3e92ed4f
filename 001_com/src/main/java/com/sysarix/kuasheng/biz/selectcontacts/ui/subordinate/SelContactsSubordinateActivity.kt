/*
 * Shows the direct-subordinate list for contact selection, with a search overlay on top of it.
 * When search mode turns on in the top fragment, a lazily created search fragment is shown inside
 * a mask container. Typed text is then passed to that fragment. The activity registers itself with
 * SelectContactsManager under its title in onCreate and unregisters under the same title in
 * onRecycler.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.subordinate

import android.os.Bundle
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.SelContactsBaseActivity
import com.sysarix.kuasheng.biz.selectcontacts.ui.search.SelContactsSearchFragment
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

class SelContactsSubordinateActivity : SelContactsBaseActivity() {

    override val containerFragment: SelContactsSubordinateFragment = SelContactsSubordinateFragment()

    private val searchFragment by lazy {
        SelContactsSearchFragment()
    }

    private val extTitle by lazy {
        // Falls back to "直属下级" when the intent has no "extra_title". The same value keys both
        // putNavigation and removeNavigation.
        this.intent?.getStringExtra("extra_title") ?: "直属下级"
    }

    override val bottomPositionTag: Int
        get() = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration and the title are set before super.onCreate runs.
        SelectContactsManager.putNavigation(extTitle, this@SelContactsSubordinateActivity)
        mBinding.actionBar.setTitleTxt(optionTitle)
        super.onCreate(savedInstanceState)
        topFragment.observeSearchStatusChanged { isSearching ->
            if (isSearching) {
                supportFragmentManager.beginTransaction().apply {
                    // The first search attaches the fragment with replace; later searches only
                    // show the attached instance.
                    if (searchFragment.isAdded) {
                        show(searchFragment)
                    } else {
                        replace(R.id.select_contacts_mask_container, searchFragment)
                    }
                    commitAllowingStateLoss()
                }
                CommonHelper.visible(mBinding.selectContactsMaskContainer, true)
                // Each time search opens, the search fragment is given an empty key.
                searchFragment.onSearchKeyChange("")
            } else {
                switchShowFragment(containerFragment, searchFragment)
                CommonHelper.visible(mBinding.selectContactsMaskContainer, false)
            }
        }
        searchFragment.setOnSelContactsEvent {
            // After a contact is picked from search results, the query text is cleared with
            // isNotify = false.
            topFragment.clearSearchTxt(isNotify = false)
        }
        searchFragment.observerMaskClick {
            // A tap on the mask leaves search mode, which reaches the else branch above and hides
            // the mask.
            topFragment.exitSearchStatus()
        }
        topFragment.observeSearchTxtChanged {
            searchFragment.onSearchKeyChange(it)
        }
    }

    override fun onRecycler() {
        super.onRecycler()
        // Unregisters with the same extTitle used in onCreate.
        SelectContactsManager.removeNavigation(extTitle, this@SelContactsSubordinateActivity)
    }

}
