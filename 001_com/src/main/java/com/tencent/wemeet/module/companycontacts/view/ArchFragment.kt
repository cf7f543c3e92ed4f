/*
 * Shows the company structure page. The fragment binds its inflated layout and sends taps on the
 * search bar and department clicks from the list view to the page controller for navigation. It
 * also tells the controller the page is active each time the fragment starts.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsArchFragmentBinding
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ArchFragment : ContactsBaseFragment() {

    override val layoutId = R.layout.wm_company_contacts_arch_fragment

    /**
     * Set in onViewCreated. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmCompanyContactsArchFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = WmCompanyContactsArchFragmentBinding.bind(view)
        binding.clSearchBar.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            contactsPageCtrl.navigateSearchPage()
        }
        // Assigning here replaces any callback the list view already held.
        binding.archListView.deptClickCallback = {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            contactsPageCtrl.navigateArchPage()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including when the user comes back to this page, so the controller
        // marks it active again each time.
        contactsPageCtrl.activeArchPage()
    }

}
