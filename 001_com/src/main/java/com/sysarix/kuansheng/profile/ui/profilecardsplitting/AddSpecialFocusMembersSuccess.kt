/*
 * Forwards a successful add-special-focus result, which may be null, to the listener's onSuccess.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener

 internal class AddSpecialFocusMembersSuccess(private val listener: OnResponseListener?) : ((Any?) -> Unit) {
    override fun invoke(res: Any?) {
        // Needs a non-null listener, because !! throws NullPointerException otherwise.
        listener!!.onSuccess(res)
    }
}
