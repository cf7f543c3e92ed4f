/*
 * Handles a failed add-special-focus request by passing the code and message to the listener and
 * showing the message as a warning.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.kit.util.ToastUtil

 internal class AddSpecialFocusMembersFailure(private val listener: OnResponseListener?) : ((Int?, String?) -> Unit) {
    override fun invoke(code: Int?, msg: String?) {
        // A null code skips the listener entirely, but a non-null msg is still shown as a warning
        // by the next line.
        code?.let { listener?.onFailure(it,msg) }
        msg?.let { it1-> ToastUtil.showWarn(it1) }
    }

}
