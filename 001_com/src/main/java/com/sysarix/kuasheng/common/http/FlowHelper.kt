/*
 * Runs a suspending call that returns a BaseResponse on the IO dispatcher as a one-value Flow,
 * then collects it on the Main dispatcher in a launched coroutine and passes the response to
 * parseData with the caller's CallBack builder. The public overloads differ only in the scope that
 * owns the coroutine and in optional start and complete hooks. Each returns its Job, which
 * cancelRequest or cancelAllRequest can cancel.
 */
package com.sysarix.kuasheng.common.http

import com.sysarix.kuasheng.common.http.api.CallBack
import com.sysarix.kuasheng.common.http.api.parseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import unnamed.BaseResponse

fun <T> request(
    requestBlock: suspend () -> BaseResponse<T>,
    callBack: (CallBack<T>.() -> Unit)
) = GlobalScope.launch(Dispatchers.Main) {
    request(requestBlock).collect { it.parseData(callBack) }
}

fun <T> request(
    lifecycleScope: CoroutineScope,
    requestBlock: suspend () -> BaseResponse<T>,
    callBack: (CallBack<T>.() -> Unit)
) = lifecycleScope.launch(Dispatchers.Main) {
    request(requestBlock).collect { it.parseData(callBack) }
}

/**
 * The JvmName keeps this extension from clashing on the JVM with the three-argument overload
 * above, because the receiver compiles to the same first parameter.
 */
@JvmName("requestIn") fun <T> CoroutineScope.request(requestBlock: suspend () -> BaseResponse<T>, callBack: (CallBack<T>.() -> Unit)) = request(this, requestBlock, callBack)

fun <T> request(
    lifecycleScope: CoroutineScope,
    requestBlock: suspend () -> BaseResponse<T>,
    callBack: (CallBack<T>.() -> Unit),
    startBlock: (() -> Unit)? = null,
    completeBlock: (() -> Unit)? = null
) = lifecycleScope.launch(Dispatchers.Main) {
    request(requestBlock, startBlock, completeBlock).collect { it.parseData(callBack) }
}

// Runs the request on the IO dispatcher, invoking the optional start/complete hooks around it.
private fun <T> request(
    requestBlock: suspend () -> BaseResponse<T>,
    startBlock: (() -> Unit)? = null,
    completeBlock: (() -> Unit)? = null
): Flow<BaseResponse<T>> {
    // flowOn moves only the upstream block to IO, so the onStart and onCompletion hooks below it
    // run on the collector's Main dispatcher. completeBlock also runs when requestBlock throws or
    // the job is cancelled.
    return flow {
        emit(requestBlock())
    }.flowOn(Dispatchers.IO)
        .onStart { startBlock?.invoke() }
        .onCompletion { completeBlock?.invoke() }
}

fun cancelRequest(job: Job?) {
    job?.cancel()
}

fun cancelAllRequest(jobList: List<Job>?) {
    jobList?.forEach {
        it.cancel()
    }
}
