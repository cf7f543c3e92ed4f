/*
 * Forwards a non-null failure code and its message to the listener. No toast is shown.
 */
package com.sysarix.kuansheng.profile.ui

class GetDesktopMonitorUrlOnFailed(private val listener: OnResponseListener?) :
    (Int?, String?) -> Unit {

    override fun invoke(code: Int?, message: String?) {
        code?.let { listener?.onFailure(code, message) }
    }
}
