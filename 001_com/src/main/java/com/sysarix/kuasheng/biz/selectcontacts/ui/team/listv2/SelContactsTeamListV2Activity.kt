/*
 * Hosts a team-selection screen that layers a search fragment, inside a mask container, over a tab
 * fragment. The top fragment's search status and text drive the search fragment, and a selection
 * in search either clears the search text or exits search, depending on check mode. The activity
 * registers itself with SelectContactsManager under a constant key before super.onCreate and
 * removes that entry in onRecycler.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.listv2

import android.os.Bundle
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.SelContactsBaseActivity
import com.sysarix.kuasheng.biz.selectcontacts.ui.team.listv2.search.SelContactsTeamV2SearchFragment
import com.sysarix.kuasheng.common.kit.ext.visible

class SelContactsTeamListV2Activity : SelContactsBaseActivity() {

    /**
     * Read once from the launching intent and false when absent; both fragments receive the same
     * value so they run in one mode.
     */
    private val isCheckModel: Boolean by lazy {
        intent?.getBooleanExtra("isCheckModel", false) ?: false
    }

    override val containerFragment: SelContactsTeamTabFragment by lazy {
        SelContactsTeamTabFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isCheckModel", isCheckModel)
            }
        }
    }
    private val searchFragment: SelContactsTeamV2SearchFragment by lazy {
        SelContactsTeamV2SearchFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isCheckModel", isCheckModel)
            }
        }
    }

    override val bottomPositionTag: Int
        get() = 6

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate; the matching removal happens in onRecycler.
        SelectContactsManager.putNavigation(TEAM, this)
        super.onCreate(savedInstanceState)

        mBinding.actionBar.setTitleTxt(optionTitle)

        topFragment.observeSearchStatusChanged {
            if (it) {
                val beginTransaction = supportFragmentManager.beginTransaction()
                // An already added search fragment is shown again rather than replaced.
                if (searchFragment.isAdded) {
                    beginTransaction.show(searchFragment)
                } else {
                    beginTransaction.replace(R.id.select_contacts_mask_container, searchFragment)
                }
                beginTransaction.commitAllowingStateLoss()
                mBinding.selectContactsMaskContainer.visible(true)

                // An empty key resets the search each time search opens.
                searchFragment.onSearchKeyChange("")
            } else {
                switchShowFragment(containerFragment, searchFragment)
                mBinding.selectContactsMaskContainer.visible(false)
            }
        }
        topFragment.observeSearchTxtChanged { searchFragment.onSearchKeyChange(it) }
        searchFragment.observerOnItemSel {
            // In check mode search stays open and only its text is cleared, so several items can
            // be picked; otherwise one pick ends search.
            if (isCheckModel) {
                topFragment.clearSearchTxt(isNotify = false)
            } else {
                topFragment.exitSearchStatus()
            }
        }
        searchFragment.observerMaskClick {
            topFragment.exitSearchStatus()
        }
    }

    override fun onRecycler() {
        super.onRecycler()
        SelectContactsManager.removeNavigation(TEAM, this)
    }

    companion object {
        private const val TEAM = "\u9009\u62e9\u7fa4\u7ec4"
    }

}
