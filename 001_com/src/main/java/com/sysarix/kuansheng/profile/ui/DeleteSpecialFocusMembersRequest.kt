/*
 * Installs the success and failure handlers for removing special-focus members on a CallBack. Both
 * handlers are bound to one listener, and onComplete is left untouched.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuasheng.common.http.api.CallBack

class DeleteSpecialFocusMembersRequest(private val listener: OnResponseListener?) :
    (CallBack<Any>) -> Unit {

    override fun invoke(request: CallBack<Any>) {
        request.onSuccess = DeleteSpecialFocusMembersOnSuccess(listener)
        request.onFailed = DeleteSpecialFocusMembersOnFailed(listener)
    }
}
