package com.sysarix.kuasheng.contacts.ui.team.normal.search

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.sysarix.kuasheng.api.ISearchService
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.contacts.ui.serach.ContactsBaseSearchActivity
import com.sysarix.kuasheng.router.PluginService

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Team search screen. It pairs a history fragment supplied by the search plugin with a result
 * fragment. Every change to the search text is forwarded to the result fragment's
 * onSearchKeyChange.
 */
class ContactsTeamNormalSearchActivity : ContactsBaseSearchActivity() {

    override val historyFragment: Fragment by lazy {
        val service = PluginService.getService(ISearchService::class.java)
        // The history fragment comes from the plugin-provided search service with type argument 3.
        service.getSearchHistoryFragment(3)
    }

    override val contentFragment: ContactsTeamSearchNormalFragment by lazy { ContactsTeamSearchNormalFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.searchView.searchView.hint = "搜索"
        clearSearchTxt()

        // The 300 ms wait gives the search field time to be laid out before it takes focus and
        // opens the keyboard. Because lifecycleScope is cancelled on destroy, the request is
        // dropped if the screen closes first.
        lifecycleScope.launch {
            delay(300)
            mBinding.searchView.searchView.run {
                requestFocus()
                KeyboardUtils.showSoftInput(this)
            }
        }
        observeSearchTxtChanged {
            contentFragment.onSearchKeyChange(it)
        }
    }

}
