/*
 * Registers a success handler and a failure handler on a String-typed CallBack, and both share the
 * same listener.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

 internal class DelFriendRequest(private val listener: OnResponseListener?) : ((CallBack<String>) -> Unit) {
    /**
     * No completion handler is set here, unlike the special-focus and FuLi requests.
     */
    override fun invoke(request: CallBack<String>) {
        request.apply {
            setOnSuccess(DelFriendSuccess(listener))
            setOnFailed(DelFriendFailure(listener))
        }
    }
}
