/*
 * Sets up a String CallBack with the decode-value success and failure handlers, which share this
 * listener, and with the empty completion handler.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuasheng.common.http.api.CallBack

class GetFuLiInfoDecodeValueRequest(private val listener: OnResponseListener?) :
    (CallBack<String>) -> Unit {

    override fun invoke(request: CallBack<String>) {
        request.onSuccess = GetFuLiInfoDecodeValueOnSuccess(listener)
        request.onFailed = GetFuLiInfoDecodeValueOnFailed(listener)
        request.onComplete = GetFuLiInfoDecodeValueOnComplete
    }
}
