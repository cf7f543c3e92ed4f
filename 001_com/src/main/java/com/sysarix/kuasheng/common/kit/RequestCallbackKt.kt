/*
 * Receives a request's outcome: a result, a failure code with message, or a thrown error.
 */
package com.sysarix.kuasheng.common.kit

interface RequestCallbackKt<T> {
    fun onSuccess(t: T)
    fun onFailed(code: Int, msg: String?)
    fun onException(throwable: Throwable)
}
