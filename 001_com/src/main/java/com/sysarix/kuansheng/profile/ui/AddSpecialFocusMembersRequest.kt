/*
 * Sets up a CallBack for adding special-focus members. It installs the success and failure
 * handlers, which share this listener, and the empty completion handler.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuasheng.common.http.api.CallBack

class AddSpecialFocusMembersRequest(private val listener: OnResponseListener?) :
    (CallBack<Any>) -> Unit {

    override fun invoke(request: CallBack<Any>) {
        request.onSuccess = AddSpecialFocusMembersOnSuccess(listener)
        request.onFailed = AddSpecialFocusMembersOnFailed(listener)
        request.onComplete = AddSpecialFocusMembersOnComplete
    }
}
