/*
 * Reports a non-null failure code with its message to the optional listener; nothing happens when
 * the code is null.
 */
package com.sysarix.kuansheng.profile.ui

internal class ScoreGetFailure(private val listener: OnResponseListener?) : (Int?, String?) -> Unit {

    override fun invoke(code: Int?, message: String?) {
        code?.let {

            listener?.onFailure(it, message)
        }
    }
}
