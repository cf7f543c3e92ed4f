/*
 * On a failed frequent contact change, passes a non-null error code to the listener and shows any
 * message as a warning toast.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.kit.util.ToastUtil

internal class ModifyFrequentContactStatusFailure(val listener: OnResponseListener?): (Int?, String?) -> Unit{
    override fun invoke(errorCode: Int?, msg: String?) {
        errorCode?.let {
            listener!!.onFailure(it, msg) }
        // The toast check is separate from the code check, so a message still shows when the code
        // is null.
        msg?.let { ToastUtil.showWarn(it) }
    }
}
