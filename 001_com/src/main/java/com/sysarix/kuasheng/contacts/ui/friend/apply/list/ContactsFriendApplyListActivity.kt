/*
 * Shows the new-friend application list below a search bar. Tapping search opens
 * ContactsFriendApplySearchActivity for a result and refreshes the list fragment when it returns
 * RESULT_OK. Whenever the fragment reports a refresh, this activity sets RESULT_OK so its own
 * caller can refresh too.
 */
package com.sysarix.kuasheng.contacts.ui.friend.apply.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.contacts.ui.ContactsBaseSearchActivity
import com.sysarix.kuasheng.contacts.ui.friend.apply.search.ContactsFriendApplySearchActivity

class ContactsFriendApplyListActivity : ContactsBaseSearchActivity() {
    /**
     * A single fragment instance is kept, so the refresh calls below act on the same fragment
     * returned to the base class.
     */
    override fun getContainerFragment() = containerFragment; private val containerFragment = ContactsFriendApplyListFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.actionBar.setTitleTxt("新的好友")
        topFragment.setSearchHint("搜索")
        topFragment.setSearchOnClick {
            startForResult(Intent(this,ContactsFriendApplySearchActivity::class.java))
                .subscribe({
                    if (it.resultCode == Activity.RESULT_OK) {
                        containerFragment.onRefresh()
                    }
                }, {

                })
        }

        containerFragment.onRefreshListener = {
            setResult(Activity.RESULT_OK)
        }
    }
}
