/*
 * Hosts one fragment, which it gets by looking up the ISearchService registered with PluginService
 * and asking for its team search fragment with the argument 0.
 */
package com.sysarix.kuasheng.contacts.ui.team.visitor.search

import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.api.ISearchService
import com.sysarix.kuasheng.common.ui.BaseFragmentActivity
import com.sysarix.kuasheng.router.PluginService

class ContactsTeamVisitorSearchActivity : BaseFragmentActivity() {
    override fun getFragment(): Fragment {
        val searchService = PluginService.getService(ISearchService::class.java)
        return searchService.getTeamSearchFragment(0)
    }
}
