/*
 * Contract for an object that exposes a StateFlow, which always holds a current T.
 */
package com.tencent.wemeet.sdk.provider

import kotlinx.coroutines.flow.StateFlow

interface StateFlowProvider<T> {
    val stateFlow: StateFlow<T>
}
