package com.sysarix.kuasheng.common.http.api

/**
 * Handlers for one request's outcome, filled in by the caller's `CallBack<T>.() -> Unit` block
 * (onSuccess { }/onFailed { }/onComplete { }, their set… forms, or assigning the properties) and run by
 * [parseData]. Unset handlers do nothing.
 */
class CallBack<T> {
    @JvmField
    var onSuccess: (T?) -> Unit = {}

    @JvmField
    var onFailed: (Int?, String?) -> Unit = { _, _ -> }

    @JvmField
    var onComplete: () -> Unit = {}

    fun setOnSuccess(block: (T?) -> Unit) {
        onSuccess = block
    }

    fun setOnFailed(block: (Int?, String?) -> Unit) {
        onFailed = block
    }

    fun setOnComplete(block: () -> Unit) {
        onComplete = block
    }

    fun onSuccess(block: (T?) -> Unit) = setOnSuccess(block)

    fun onFailed(block: (Int?, String?) -> Unit) = setOnFailed(block)

    fun onComplete(block: () -> Unit) = setOnComplete(block)
}
