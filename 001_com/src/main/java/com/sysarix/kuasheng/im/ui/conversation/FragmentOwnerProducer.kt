/*
 * A supplier that returns the fragment it was constructed with on every call.
 */
package com.sysarix.kuasheng.im.ui.conversation

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
