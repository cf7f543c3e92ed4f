/*
 * Hosts the organization selection fragment in search mode and starts a search for "公共" once the
 * activity is created.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization.sel

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.common.ui.BaseFragmentActivity

class ContactOrganizationSelActivity : BaseFragmentActivity() {
    private var selFragment: ContactOrganizationSelFragment? = null

    override fun getFragment(): Fragment {
        selFragment = ContactOrganizationSelFragment().apply {
            isSearchStatus = true
        }
        return selFragment!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If getFragment has not run by this point, selFragment is null and the search is skipped.
        selFragment?.onSearch("公共")
    }
}
