/*
 * Searches friend applications: on create it sets the hint, clears the box, then focuses it and
 * opens the soft keyboard after a short delay. Each change to the search text goes to the content
 * fragment, and any refresh that fragment reports sets the activity result to OK.
 */
package com.sysarix.kuasheng.contacts.ui.friend.apply.search

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.contacts.ui.serach.ContactsBaseSearchActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 好友邀请
 */
class ContactsFriendApplySearchActivity : ContactsBaseSearchActivity() {

    private val mViewModel by viewModels<ContactsFriendApplySearchViewModel>()

    /**
     * History and content are two separate instances of the same fragment type; only the content
     * instance gets key changes and the refresh callback.
     */
    override val historyFragment: ContactsFriendApplySearchFragment = ContactsFriendApplySearchFragment()
    override val contentFragment: ContactsFriendApplySearchFragment =
        ContactsFriendApplySearchFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.searchView.searchView.hint = "搜索"
        clearSearchTxt()
        // Focus the search box and open the keyboard once the layout has settled
        lifecycleScope.launch {
            // Running in lifecycleScope cancels this delayed focus if the activity is destroyed
            // first.
            delay(300)
            mBinding.searchView.searchView.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.searchView.searchView)
        }

        observeSearchTxtChanged {
            contentFragment.onSearchKeyChange(it)
        }

        // setResult does not close the screen; RESULT_OK reaches the caller only when the activity
        // finishes.
        contentFragment.onRefreshListener = {
            setResult(Activity.RESULT_OK)
        }

    }

}
