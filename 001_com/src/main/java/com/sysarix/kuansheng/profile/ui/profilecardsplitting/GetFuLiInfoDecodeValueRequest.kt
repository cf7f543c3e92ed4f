/*
 * Registers success, failure and no-op completion handlers on a String-typed CallBack for the
 * decode request.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

 internal class GetFuLiInfoDecodeValueRequest(private val listener: OnResponseListener?):(CallBack<String>) -> Unit {
    /**
     * All three handlers share the one listener passed in, and only the Success and Failure ones
     * use it.
     */
    override fun invoke(request: CallBack<String>) {
        request.apply {
            setOnSuccess(GetFuLiInfoDecodeValueSuccess(listener))
            setOnFailed(GetFuLiInfoDecodeValueFailure(listener))
            setOnComplete(GetFuLiInfoDecodeValueComplete)
        }
    }
}
