/*
 * Registers success and failure handlers on an Any-typed CallBack, and both report to one
 * listener.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

/**
 * @Fun： 删除特殊关注
 */
 internal class DeleteSpecialFocusMembersRequest(private val listener: OnResponseListener?) : ((CallBack<Any>) -> Unit) {

    /**
     * Only success and failure are set, so this request has no completion handler, unlike the add
     * request.
     */
    override fun invoke(request: CallBack<Any>) {
        request.apply {
            setOnSuccess(DeleteSpecialFocusMembersSuccess(listener))
            setOnFailed(DeleteSpecialFocusMembersFailure(listener))
        }
    }
}
