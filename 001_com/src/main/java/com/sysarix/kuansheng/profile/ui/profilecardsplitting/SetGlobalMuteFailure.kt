/*
 * On a failed global mute request, forwards a non-null error code to the listener and shows any
 * message as a warning toast.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.kit.util.ToastUtil

internal class SetGlobalMuteFailure(val listener: OnResponseListener?): (Int?, String?) -> Unit{
    override fun invoke(errorCode: Int?, msg: String?) {
        errorCode?.let {
            listener?.onFailure(it, msg)
        }
        // This runs even when errorCode was null.
        msg?.let {
            ToastUtil.showWarn(it)
        }
    }
}
