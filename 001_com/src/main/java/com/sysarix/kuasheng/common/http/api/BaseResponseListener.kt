/*
 * Lets callers handle a BaseResponse by filling in a CallBack: success receives the data, failure
 * the code and message, cancellation neither, then onComplete runs.
 */
package com.sysarix.kuasheng.common.http.api

import unnamed.BaseCanceledResponse
import unnamed.BaseFailedResponse
import unnamed.BaseResponse
import unnamed.BaseSuccessResponse

fun <T> BaseResponse<T>.parseData(
    callBack: (CallBack<T>).() -> Unit
) {
    val back = CallBack<T>()
    callBack(back)
    when (this) {
        is BaseSuccessResponse -> back.onSuccess(data)
        is BaseFailedResponse -> back.onFailed(code, msg)
        is BaseCanceledResponse -> {}
    }
    back.onComplete()
}
