/*
 * Screen for choosing frequent contacts. It registers itself with SelectContactsManager's
 * navigation under a fixed label and removes that entry in onRecycler. The top fragment drives a
 * search overlay: entering search puts the search fragment into the mask container and shows that
 * container, typed text is forwarded to the search fragment, and leaving search hides the mask
 * again. Back presses go to the top fragment first.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.frequent

import android.os.Bundle

import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.SelContactsBaseActivity
import com.sysarix.kuasheng.biz.selectcontacts.ui.search.SelContactsSearchFragment
import com.sysarix.kuasheng.common.kit.ext.visible

/**
 *  Description: 选择常用联系人
 *
 */
class SelContactsFrequentContactsActivity : SelContactsBaseActivity() {

    override val containerFragment = SelContactsFrequentContactsFragment()

    override val bottomPositionTag = 3

    /**
     * Lazy, so one instance is kept and reused across search sessions; the isAdded check below
     * relies on this.
     */
    private val searchFragment: SelContactsSearchFragment by lazy { SelContactsSearchFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, so the entry already exists while the base setup runs.
        SelectContactsManager.putNavigation("常用联系人", this)
        super.onCreate(savedInstanceState)

        mBinding.actionBar.setTitleTxt(optionTitle)

        // 进入搜索状态、退出搜索状态
        topFragment.observeSearchStatusChanged { isSearch ->
            if (isSearch) {
                // 添加搜索界面到遮罩，并重置搜索关键字
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                // An attached fragment is only shown; otherwise it replaces whatever the mask
                // container holds.
                if (searchFragment.isAdded) {
                    fragmentTransaction.show(searchFragment)
                } else {
                    fragmentTransaction.replace(R.id.select_contacts_mask_container, searchFragment)
                }
                fragmentTransaction.commitAllowingStateLoss()
                mBinding.selectContactsMaskContainer.visible(true)
                // The empty keyword clears results left over from a previous search.
                searchFragment.onSearchKeyChange("")
            } else {
                switchShowFragment(containerFragment, searchFragment)
                mBinding.selectContactsMaskContainer.visible(false)
            }
        }

        topFragment.observeSearchTxtChanged {
            searchFragment.onSearchKeyChange(it)
        }
        searchFragment.setOnSelContactsEvent {
            // 清除搜索关键字
            topFragment.clearSearchTxt(false, false)
        }
        searchFragment.observerMaskClick {
            // 退出搜索状态
            topFragment.exitSearchStatus()
        }

    }

    override fun onBackPressed() {
        // 先交由顶部界面处理返回，未处理时再退出
        if (!(topFragment.onBackPressed())) {
           super.onBackPressed()
        }
    }
    override fun onRecycler() {
        super.onRecycler()
        // The label must match the one used in putNavigation, or the entry is not removed.
        SelectContactsManager.removeNavigation("常用联系人", this)
    }

}
