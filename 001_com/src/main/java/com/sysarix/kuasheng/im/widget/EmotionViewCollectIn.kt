/*
 * Collects a flow only while its lifecycle owner is at least STARTED or another given state.
 */
package com.sysarix.kuasheng.im.widget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collection is cancelled when the owner drops below that state and starts again from scratch when
 * the owner returns to it.
 */
inline fun <T> Flow<T>.collectIn(owner: LifecycleOwner, minActiveState: Lifecycle.State = Lifecycle.State.STARTED, collector: FlowCollector<T>) = owner.lifecycleScope.launch { owner.repeatOnLifecycle(minActiveState) { collect(collector) } }
