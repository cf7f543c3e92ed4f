/*
 * Runs department contact selection with a search fragment laid over the main container fragment
 * inside the mask container. The top fragment's search status and text drive that search fragment:
 * entering search adds or shows it and resets its keyword, and leaving search switches back to the
 * container and hides the mask. The activity registers itself in SelectContactsManager under a
 * fixed key on create and removes that entry in onRecycler. Back presses go first to the top
 * fragment, then to the container.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.department

import android.os.Bundle
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.helper.WorkStatusHelper
import com.sysarix.kuasheng.biz.selectcontacts.ui.SelContactsBaseActivity
import com.sysarix.kuasheng.biz.selectcontacts.ui.search.SelContactsSearchFragment
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

class SelContactsDepartmentActivity : SelContactsBaseActivity() {

    /** 主容器 */
    override val containerFragment = SelContactsDepartmentFragment()

    /** 搜索 */
    private val searchFragment: SelContactsSearchFragment by lazy {
        SelContactsSearchFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered under the same key that onRecycler removes.
        SelectContactsManager.putNavigation("SelContactsDepartmentActivity",this)
        super.onCreate(savedInstanceState)

        mBinding.actionBar.setTitleTxt(optionTitle)

        topFragment.observeSearchStatusChanged { isSearchStatus ->
            if (isSearchStatus) {
                supportFragmentManager.beginTransaction().also {
                    // Once added, the search fragment is only shown again, so the same instance is
                    // reused; the first time, replace puts it into the mask container.
                    if (searchFragment.isAdded) {
                        it.show(searchFragment)
                    } else {
                        it.replace(R.id.select_contacts_mask_container, searchFragment)
                    }
                }.commitAllowingStateLoss()
                CommonHelper.visible(mBinding.selectContactsMaskContainer,true)
                // Each entry into search starts from an empty keyword.
                searchFragment.onSearchKeyChange("")
            } else {
                switchShowFragment(containerFragment,searchFragment)
                CommonHelper.visible(mBinding.selectContactsMaskContainer,false)
            }
        }

        topFragment.observeSearchTxtChanged {
            searchFragment.onSearchKeyChange(it)
        }

        // After a selection made in search, the search text is cleared.
        searchFragment.setOnSelContactsEvent {
            /** 执行清空操作 */
            topFragment.clearSearchTxt(false, false)
        }

        // Tapping the mask ends search through the top fragment.
        searchFragment.observerMaskClick {
            topFragment.exitSearchStatus()
        }

        // Clears the shared mWorkTypes each time this screen is created, so work types from an
        // earlier use do not carry over.
        WorkStatusHelper.mWorkTypes.clear()
    }

    override fun onBackPressed() {
        // Default back handling runs only when neither fragment consumes the press.
        if (topFragment.onBackPressed().not()) {
            if (containerFragment.onBackPressed().not()) {
                super.onBackPressed()
            }
        }
    }

    override fun onRecycler() {
        super.onRecycler()
        SelectContactsManager.removeNavigation("SelContactsDepartmentActivity",this)
    }

    override val bottomPositionTag: Int = 1
}
