/*
 * Passes the returned string, even if null, to the listener when one is set.
 */
package com.sysarix.kuansheng.profile.ui

class DelFriendOnSuccess(private val listener: OnResponseListener?) : (String?) -> Unit {

    override fun invoke(data: String?) {
        listener?.onSuccess(data)
    }

}
