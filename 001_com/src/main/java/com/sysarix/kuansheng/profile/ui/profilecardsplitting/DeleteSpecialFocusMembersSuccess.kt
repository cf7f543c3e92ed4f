/*
 * Forwards a successful special-focus deletion result to the listener.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener

 internal class DeleteSpecialFocusMembersSuccess(private val listener: OnResponseListener?) : ((Any?) -> Unit) {
    override fun invoke(res: Any?) {
        // Needs a non-null listener, because !! throws NullPointerException otherwise.
        listener!!.onSuccess(res)
    }
}
