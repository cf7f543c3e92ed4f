/*
 * Sets the delete-friend success and failure handlers on a String CallBack and leaves onComplete
 * unassigned.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuasheng.common.http.api.CallBack

class DelFriendRequest(private val listener: OnResponseListener?) :
    (CallBack<String>) -> Unit {

    override fun invoke(request: CallBack<String>) {
        request.onSuccess = DelFriendOnSuccess(listener)
        request.onFailed = DelFriendOnFailed(listener)
    }
}
