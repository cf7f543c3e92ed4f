/*
 * Passes the returned string directly to the listener's onSuccess.
 */
package com.sysarix.kuansheng.profile.ui

class GetFuLiInfoDecodeValueOnSuccess(private val listener: OnResponseListener?) : (String?) -> Unit {

    override fun invoke(data: String?) {
        listener!!.onSuccess(data)
    }

}
