/*
 * Passes the raw response data to the listener's onSuccess.
 */
package com.sysarix.kuansheng.profile.ui

class AddSpecialFocusMembersOnSuccess(private val listener: OnResponseListener?) :
    (Any?) -> Unit {

    override fun invoke(data: Any?) {
        listener!!.onSuccess(data)
    }
}
