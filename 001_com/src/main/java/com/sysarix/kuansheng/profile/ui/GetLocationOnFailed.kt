/*
 * Forwards a non-null failure code and its message to the optional listener.
 */
package com.sysarix.kuansheng.profile.ui

class GetLocationOnFailed(private val listener: OnResponseListener?) : (Int?, String?) -> Unit {

    override fun invoke(code: Int?, message: String?) {
        code?.let { err ->
            listener?.onFailure(err, message)
        }
    }
}
