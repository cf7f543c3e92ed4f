/*
 * Returns the fragment it was built with, to serve as the ViewModel store owner.
 */
package com.sysarix.kuasheng.im.ui.team.member

import androidx.fragment.app.Fragment

class GroupMemberFragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
