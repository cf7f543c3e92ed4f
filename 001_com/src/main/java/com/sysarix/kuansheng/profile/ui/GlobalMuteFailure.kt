/*
 * Handles a failed mute request: a non-null code goes to the listener, and a non-null message goes
 * to ToastUtil.showWarn, each checked independently.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuasheng.common.kit.util.ToastUtil

internal class GlobalMuteFailure(private val listener: OnResponseListener?) : (Int?, String?) -> Unit {

    override fun invoke(code: Int?, message: String?) {
        code?.let {

            listener?.onFailure(it, message)
        }
        message?.let {

            ToastUtil.showWarn(it)
        }
    }
}
