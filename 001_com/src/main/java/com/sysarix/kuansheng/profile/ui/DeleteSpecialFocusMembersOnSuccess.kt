/*
 * Passes the raw response data straight to the listener's onSuccess.
 */
package com.sysarix.kuansheng.profile.ui

class DeleteSpecialFocusMembersOnSuccess(private val listener: OnResponseListener?) :
    (Any?) -> Unit {

    override fun invoke(data: Any?) {
        listener!!.onSuccess(data)
    }
}
