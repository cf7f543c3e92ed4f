/*
 * Failure callback for removing special-focus members. It reports a non-null code to the listener,
 * then shows any non-null message as a warning toast.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuasheng.common.kit.util.ToastUtil

class DeleteSpecialFocusMembersOnFailed(private val listener: OnResponseListener?) :
    (Int?, String?) -> Unit {

    override fun invoke(code: Int?, message: String?) {
        if (code != null) listener!!.onFailure(code, message)
        if (message != null) ToastUtil.showWarn(message)
    }
}
