/*
 * Search bar shown at the top of the contacts screen. Hosts set its hint text and click handler
 * through two setters. Each setter does its view work inside a subscription on withViewCreated()
 * instead of touching the view directly.
 */
package com.sysarix.kuasheng.contacts.ui

import android.os.Bundle
import android.view.View
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.FragmentContactsTopBinding

class ContactsTopFragment : BaseFragment(R.layout.fragment_contacts_top) {
    /**
     * FragmentBindingProperty builds this binding from the generated binding class. It is read
     * only inside the subscriptions below.
     */
    private val mBinding: FragmentContactsTopBinding by FragmentBindingProperty(
            FragmentContactsTopBinding::class.java
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun setSearchHint(hint: String) {
        withViewCreated().subscribe { _, _ ->
            mBinding.run {
                layoutSearch.tvSearch.setText(hint)
            }
        }
    }

    fun setSearchOnClick(onClick: View.OnClickListener?) {
        withViewCreated().subscribe { _, _ ->
            mBinding.run {
                // A null onClick is passed straight through and replaces any earlier listener.
                layoutSearch.tvSearch.setOnClickListener(onClick)
            }
        }
    }
}
