package com.sysarix.kuasheng.biz.login.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The login module's event bus: one shared flow per key (keys in FlowBusConstant). Events posted
 * while nobody collects are dropped.
 */
object FlowBus {

    private val busMap: MutableMap<String, EventBus<*>> = mutableMapOf()

    @Synchronized
    fun <T> with(key: String): EventBus<T> {
        @Suppress("UNCHECKED_CAST")
        return busMap.getOrPut(key) { EventBus<T>() } as EventBus<T>
    }

    class EventBus<T> {

        private val events = MutableSharedFlow<T>(0, 1, BufferOverflow.DROP_OLDEST)

        /**
         * Collects the events for as long as the owner's lifecycle scope lives.
         */
        fun register(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
            lifecycleOwner.lifecycleScope.launch {
                events.collect {
                    try {
                        action.invoke(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        suspend fun post(event: T) = events.emit(event)

        fun post(scope: CoroutineScope, event: T) {
            scope.launch {
                events.emit(event)
            }
        }
    }
}
