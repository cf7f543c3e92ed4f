/*
 * Reports a non-null failure code with its message to the optional listener; with a null code
 * nothing happens.
 */
package com.sysarix.kuansheng.profile.ui

internal class Recent7DaysClockTimeFailure(private val listener: OnResponseListener?) : (Int?, String?) -> Unit {

    override fun invoke(code: Int?, message: String?) {
        code?.let {
            listener?.onFailure(it, message)
        }
    }
}
