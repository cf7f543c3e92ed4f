/*
 * Each watch launches a new coroutine in scope that passes every emitted value to action until the
 * flow ends or the scope is cancelled.
 */
package com.tencent.wemeet.sdk.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun <T> FlowProvider<T>.watch(scope: CoroutineScope, action: suspend (T) -> Unit) {
    scope.launch {
        flow.collect(action)
    }
}

fun <T> StateFlowProvider<T>.watch(scope: CoroutineScope, action: suspend (T) -> Unit) {
    scope.launch {
        stateFlow.collect(action)
    }
}
