/*
 * Passes the returned string to the listener, and drops it quietly if the listener is null.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener

 internal class DelFriendSuccess(private val listener: OnResponseListener?) : ((String?) -> Unit) {
    override fun invoke(msg: String?) {
        listener?.onSuccess(msg)
    }

}
