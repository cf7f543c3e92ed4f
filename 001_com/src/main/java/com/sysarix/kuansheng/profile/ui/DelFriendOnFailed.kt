/*
 * Failure callback for deleting a friend. The code and the message are checked separately: a
 * non-null code goes to the listener, and a non-null message is shown as a warning toast.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuasheng.common.kit.util.ToastUtil

class DelFriendOnFailed(private val listener: OnResponseListener?) : (Int?, String?) -> Unit {

    override fun invoke(code: Int?, message: String?) {
        code?.let { listener?.onFailure(code, message) }
        message?.let { msg ->
            ToastUtil.showWarn(msg)
        }
    }
}
