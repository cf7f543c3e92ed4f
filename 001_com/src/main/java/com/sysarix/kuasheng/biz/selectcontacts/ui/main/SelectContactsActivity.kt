/*
 * Hosts the main contact picker together with a search fragment that overlays it in a mask
 * container. Search-mode and search-text events from topFragment show or hide the mask and pass
 * the key to the search fragment, and a tap on the mask leaves search mode. The screen registers
 * itself with SelectContactsManager under optionTitle when created and removes that entry in
 * onRecycler. It also starts the contacts database sync and shows a progress bar while the sync is
 * running.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.main

import android.os.Bundle
import androidx.activity.viewModels

import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsDBHelper
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.SelContactsBaseActivity
import com.sysarix.kuasheng.biz.selectcontacts.ui.history.SelContactsSearchHistoryViewModel
import com.sysarix.kuasheng.biz.selectcontacts.ui.search.SelContactsSearchFragment
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils

class SelectContactsActivity : SelContactsBaseActivity() {

    private val historyViewModel by viewModels<SelContactsSearchHistoryViewModel>()

    override val containerFragment = SelectContactsMainFragment()

    private val searchFragment by lazy {
        SelContactsSearchFragment().apply {
            arguments = Bundle().apply {
                putBoolean("hasHistory", true)
            }
        }
    }

    override var bottomPositionTag = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        SelectContactsManager.putNavigation(this.optionTitle, this)
        mBinding.actionBar.setTitleTxt(this.optionTitle)

        super.onCreate(savedInstanceState)

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.select_contacts_mask_container, searchFragment)
            commitAllowingStateLoss()
        }

        // On entering search the mask fades from alpha 0 to 1 over 200 ms. The key is reset to ""
        // so the results match the still-empty input.
        topFragment.observeSearchStatusChanged {
            if (it) {
                val maskContainer = mBinding.selectContactsMaskContainer
                maskContainer.alpha = 0f
                maskContainer.visible(true)
                maskContainer.animate().alpha(1.0f).setDuration(200)
                    .withEndAction { maskContainer.visible(true) }
                //状态同步
                searchFragment.onSearchKeyChange("")
            } else {
                mBinding.selectContactsMaskContainer.visible(false)
            }
        }

        topFragment.observeSearchTxtChanged {
            searchFragment.onSearchKeyChange(it)
        }

        searchFragment.setOnSelContactsEvent { }

        searchFragment.observerMaskClick {
            topFragment.exitSearchStatus()
        }

        // The observer is set before sync() starts, so the bar finishes on the first status other
        // than Syncing.
        SelContactsDBHelper.observeSyncComplete {
            if (it != SelContactsDBHelper.SyncStatus.Syncing) {
                mBinding.loadingProgress.finishProgress()
            }
        }
        SelContactsDBHelper.sync()

        // This is checked after sync() returns, so a sync that is already finished never starts
        // the bar.
        if (SelContactsDBHelper.status == SelContactsDBHelper.SyncStatus.Syncing) {
            mBinding.loadingProgress.startProgress()
        }
        historyViewModel.initHistoryData(false)

        SelectContactsManager.departmentCache
            .init()   //初始化部门树
    }

    /**
     * The keyboard is hidden before the base teardown, and the entry is removed under the same
     * optionTitle key that onCreate registered.
     */
    override fun onRecycler() {
        KeyboardUtils.hideSoftInput(topFragment.view)
        super.onRecycler()
        SelectContactsManager.removeNavigation(this.optionTitle, this)
    }

}
