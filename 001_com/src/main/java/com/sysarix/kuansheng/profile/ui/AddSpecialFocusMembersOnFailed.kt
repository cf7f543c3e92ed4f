/*
 * Failure callback for adding special-focus members: it passes a non-null code to the optional
 * listener and shows a non-null message as a warning toast.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuasheng.common.kit.util.ToastUtil

class AddSpecialFocusMembersOnFailed(private val listener: OnResponseListener?) :
    (Int?, String?) -> Unit {

    override fun invoke(code: Int?, message: String?) {
        if (code != null) listener?.onFailure(code, message)
        if (message != null) ToastUtil.showWarn(message)
    }
}
