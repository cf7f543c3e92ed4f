/*
 * Hosts contact selection within one team, passing the team id, name and type from the launching
 * intent to the list fragment as arguments. The top fragment drives search: entering search status
 * shows a search fragment in the mask container, and typed text is forwarded to it. Selecting in
 * either fragment clears the search text. The activity is registered with SelectContactsManager
 * under the team name on create and removed in onRecycler.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

import android.os.Bundle
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.SelContactsBaseActivity
import com.sysarix.kuasheng.biz.selectcontacts.ui.team.item.search.SelContactsTeamItemSearchFragment
import com.sysarix.kuasheng.common.kit.ext.visible

class SelContactsTeamItemActivity : SelContactsBaseActivity() {
    private val teamId: Long? by lazy {
        // Falls back to 0 when the extra is absent; it is null only when there is no intent, and
        // then the id is left out of the fragment arguments.
        intent?.getLongExtra("teamId", 0)
    }
    private val teamName: String? by lazy {
        intent?.getStringExtra("teamName")
    }
    private val teamType: Int? by lazy {
        intent?.getIntExtra("teamType", 1)
    }

    private val searchFragment: SelContactsTeamItemSearchFragment by lazy { SelContactsTeamItemSearchFragment() }

    override val containerFragment: SelContactsTeamItemFragment by lazy {
        val args = Bundle()
        teamId?.let { args.putLong("teamId", it) }
        args.putString("teamName", teamName)
        // Uses the same fallback of 1 as the intent read.
        args.putInt("teamType", teamType ?: 1)
        val fragment = SelContactsTeamItemFragment()
        fragment.arguments = args
        fragment
    }

    override val bottomPositionTag: Int = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration happens before super.onCreate and is skipped without a team name, matching
        // the guarded removal in onRecycler.
        teamName?.let {
            SelectContactsManager.putNavigation(it, this)
        }
        super.onCreate(savedInstanceState)
        mBinding.actionBar.setTitleTxt(optionTitle)

        // 观察搜索状态
        topFragment.observeSearchStatusChanged {
            if (it) {
                supportFragmentManager.beginTransaction().apply {
                    // Re-entering search reuses the already added fragment instead of replacing it
                    // again.
                    if (searchFragment.isAdded) {
                        show(searchFragment)
                    } else {
                        replace(R.id.select_contacts_mask_container, searchFragment)
                    }
                }.commitAllowingStateLoss()
                mBinding.selectContactsMaskContainer.visible(true)
                // Resets the key to empty so a previous query is not shown on re-entry.
                searchFragment.onSearchKeyChange("")
            } else {
                switchShowFragment(containerFragment, searchFragment)
                mBinding.selectContactsMaskContainer.visible(false)
            }
        }

        // 观察搜索关键字改变
        topFragment.observeSearchTxtChanged {
            searchFragment.onSearchKeyChange(it)
        }

        containerFragment.setOnSelContactsEvent {
            // Clears the search text without notifying observers, whereas a selection in the
            // search fragment clears it with notification.
            topFragment.clearSearchTxt(isNotify = false)
        }

        searchFragment.setOnSelContactsEvent {
            topFragment.clearSearchTxt(isNotify = true)
        }

        searchFragment.observerMaskClick {
            topFragment.exitSearchStatus()
        }

        // 监听数据加载状态
        containerFragment.setLoadStatusListener {
            // True starts the progress indicator and false finishes it.
            if (it) {
                mBinding.loadingProgress.startProgress()
            } else {
                mBinding.loadingProgress.finishProgress()
            }
        }
    }

    override fun onRecycler() {
        super.onRecycler()
        teamName?.let {
            SelectContactsManager.removeNavigation(it, this)
        }
    }
}
