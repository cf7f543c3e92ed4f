/*
 * Reports a failed decode request to the listener when a code is present, and shows no warning
 * toast.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener

 internal class GetFuLiInfoDecodeValueFailure(private val listener: OnResponseListener?) : ((Int?, String?) -> Unit) {
    override fun invoke(code: Int?, msg: String?) {
        // A non-null code needs a non-null listener, because !! throws otherwise.
        code?.let { listener!!.onFailure(it,msg) }
    }

}
