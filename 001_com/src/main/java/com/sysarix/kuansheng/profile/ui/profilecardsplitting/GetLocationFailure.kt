/*
 * Passes a failed location lookup to the listener when a code is present, and shows no toast.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener

 internal class GetLocationFailure(private val listener: OnResponseListener?) : ((Int?, String?) -> Unit) {
    override fun invoke(code: Int?, msg: String?) {
        code?.let { listener?.onFailure(it,msg) }
    }
}
