/*
 * Pairs a flow with a collector; collect suspends until the flow completes or the caller is
 * cancelled.
 */
package com.sysarix.kuasheng.im.ui.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectJob<T>(private val flow: Flow<T>, private val flowCollector: FlowCollector<T>) {
    suspend fun collect(){
        flow.collect(flowCollector)
    }
}
