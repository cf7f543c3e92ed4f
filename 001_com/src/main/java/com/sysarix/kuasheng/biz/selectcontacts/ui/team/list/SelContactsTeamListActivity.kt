/*
 * Hosts the team-list contact picker and overlays a search fragment while the top bar is in search
 * mode. The check-mode flag from the launching intent reaches both fragments through their
 * arguments. When search starts, the search fragment goes into the mask container and the mask is
 * made visible. When search ends, the list is shown again and the mask is hidden. The activity
 * registers with SelectContactsManager before super.onCreate and unregisters in onRecycler.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.list

import android.os.Bundle
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.SelContactsBaseActivity
import com.sysarix.kuasheng.biz.selectcontacts.ui.team.list.search.SelContactsTeamSearchFragment
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

/**
 * @desc 群列表 选人控制层 activity
 */
class SelContactsTeamListActivity : SelContactsBaseActivity() {

    /**
     * Falls back to false when the intent or the extra is missing.
     */
    private val isCheckModel: Boolean by lazy { intent?.getBooleanExtra("isCheckModel", false) ?: false }

    override val containerFragment: SelContactsTeamListFragment by lazy {
        SelContactsTeamListFragment().apply { arguments = Bundle().apply { putBoolean("isCheckModel", isCheckModel) } }
    }
    private val searchFragment: SelContactsTeamSearchFragment by lazy {
        SelContactsTeamSearchFragment().apply { arguments = Bundle().apply { putBoolean("isCheckModel", isCheckModel) } }
    }

    override val bottomPositionTag: Int = 6

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate runs; onRecycler removes it with the same key string.
        SelectContactsManager.putNavigation("\u7fa4\u804a\u9009\u4eba", this)
        super.onCreate(savedInstanceState)
        mBinding.actionBar.setTitleTxt(optionTitle)
        topFragment.observeSearchStatusChanged { isSearchStatus ->
            if (isSearchStatus) {
                supportFragmentManager.beginTransaction().apply {
                    // After the first time, the search fragment is only shown again; on the first
                    // search it replaces the mask container's content.
                    if (searchFragment.isAdded) {
                        show(searchFragment)
                    } else {
                        replace(R.id.select_contacts_mask_container, searchFragment)
                    }
                }.commitAllowingStateLoss()
                CommonHelper.visible(mBinding.selectContactsMaskContainer, true)
                // Every search session starts from an empty key, not the previous text.
                searchFragment.onSearchKeyChange("")
            } else {
                switchShowFragment(containerFragment, searchFragment)
                CommonHelper.visible(mBinding.selectContactsMaskContainer, false)
            }
        }
        topFragment.observeSearchTxtChanged { it ->
            searchFragment.onSearchKeyChange(it)
        }

        searchFragment.run {
            observerOnItemSel {
                // In check mode only the text is cleared, without notifying, so search stays open
                // for more picks; otherwise picking one item ends the search.
                if (isCheckModel) topFragment.clearSearchTxt(isNotify = false)
                else topFragment.exitSearchStatus()
            }
            observerMaskClick { topFragment.exitSearchStatus() }
        }
    }

    override fun onRecycler() {
        super.onRecycler()
        SelectContactsManager.removeNavigation("\u7fa4\u804a\u9009\u4eba", this)
    }
}
