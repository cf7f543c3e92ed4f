/*
 * Hosts the contact search screen by showing the fragment that the ISearchService, looked up
 * through PluginService, returns for argument 1. After creation it makes the root view fit system
 * windows.
 */
package com.sysarix.kuasheng.contacts.ui.organization.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.api.ISearchService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.BaseFragmentActivity
import com.sysarix.kuasheng.router.PluginService

class ContactsListSearchActivity : BaseFragmentActivity() {

    override fun getFragment(): Fragment {
        return PluginService.getService(ISearchService::class.java)
            .getContactSearchFragment(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonHelper.getRootView(this).fitsSystemWindows = true
    }
}
