/*
 * Forwards the decoded string, which may be null, to the listener.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener

 internal class GetFuLiInfoDecodeValueSuccess(private val listener: OnResponseListener?) : ((String?) -> Unit) {
    override fun invoke(res: String?) {
        // Needs a non-null listener, because !! throws NullPointerException otherwise.
        listener!!.onSuccess(res)
    }
}
