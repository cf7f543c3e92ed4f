/*
 * Returns the fragment it was built with, as the same instance on every invocation.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.detail

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
