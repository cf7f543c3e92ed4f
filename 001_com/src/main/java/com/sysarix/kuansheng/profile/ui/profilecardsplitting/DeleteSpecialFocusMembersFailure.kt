/*
 * Reports a failed special-focus deletion to the listener and shows any message as a warning.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.kit.util.ToastUtil

 internal class DeleteSpecialFocusMembersFailure(private val listener: OnResponseListener?) : ((Int?, String?) -> Unit) {
    override fun invoke(code: Int?, msg: String?) {
        // When code is non-null the listener must also be non-null, or !! throws before the
        // warning is shown.
        code?.let { listener!!.onFailure(it,msg) }
        msg?.let { it1-> ToastUtil.showWarn(it1) }
    }
}
