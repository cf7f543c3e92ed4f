package com.sysarix.kuasheng.func.imsdk

/**
 * Typed result of an ImSdkManager request, delivered on the main thread by the callbacks that take
 * it (see MutePhoneCallback). T is only consumed, so a callback for Int? also serves an Int request.
 */
interface IMCallback<in T> {
    fun onSuccess(data: T?)

    fun onError(code: Int, error: String?)
}
