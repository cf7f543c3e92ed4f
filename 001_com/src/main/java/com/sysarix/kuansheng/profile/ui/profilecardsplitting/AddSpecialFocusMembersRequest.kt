/*
 * Registers three handlers on one CallBack: success and failure, which both report to the given
 * listener, and the shared no-op completion object.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

/**
 * @Fun： 添加特殊关注
 */
 internal class AddSpecialFocusMembersRequest(private val listener: OnResponseListener?) : ((CallBack<Any>) -> Unit) {

    /**
     * Each call creates new Success and Failure instances, while the Complete handler is a single
     * shared object that holds no state.
     */
    override fun invoke(request: CallBack<Any>) {
        request.apply {
            setOnSuccess(AddSpecialFocusMembersSuccess(listener))
            setOnFailed(AddSpecialFocusMembersFailure(listener))
            setOnComplete(AddSpecialFocusMembersComplete)
        }
    }
}
