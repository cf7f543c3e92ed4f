/*
 * Collects a flow only while the owner is at least in minActiveState.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleFlowCollector<T>(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val collectorFlow: Flow<T>,
    private val getFlowCollector: FlowCollector<T>,
) {
    suspend fun collect() {
        // repeatOnLifecycle starts a fresh FlowCollectJob each time the state is reached and
        // cancels it when the state drops below. It suspends until the owner is destroyed.
        owner.repeatOnLifecycle(minActiveState) {
            FlowCollectJob(collectorFlow,getFlowCollector).collect()
        }
    }
}
