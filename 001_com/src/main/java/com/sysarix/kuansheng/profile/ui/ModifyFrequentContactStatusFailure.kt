/*
 * On failure, a non-null code goes to the listener, which must then be non-null, and a non-null
 * message goes to ToastUtil.showWarn.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuasheng.common.kit.util.ToastUtil

internal class ModifyFrequentContactStatusFailure(private val listener: OnResponseListener?) : (Int?, String?) -> Unit {

    override fun invoke(code: Int?, message: String?) {
        code?.let {
            listener!!.onFailure(it, message)
        }
        message?.let {

            ToastUtil.showWarn(it)
        }
    }
}
