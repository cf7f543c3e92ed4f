/*
 * Reports a failed friend deletion to the listener and shows any message as a warning toast.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.kit.util.ToastUtil

 internal class DelFriendFailure(private val listener: OnResponseListener?) : ((Int?, String?) -> Unit) {
    override fun invoke(code: Int?, msg: String?) {
        // When code is null the listener is not told, and when the listener is null the call is
        // skipped quietly.
        code?.let { listener?.onFailure(it,msg) }
        msg?.let { it1-> ToastUtil.showWarn(it1) }
    }
}
