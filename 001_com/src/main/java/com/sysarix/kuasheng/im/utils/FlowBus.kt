/*
 * Keeps one shared event bus per string key, in a plain map and a sticky map, and hands it to
 * pages that post or collect through coroutine flows. A bus that joins a page's lifecycle through
 * register or post(owner, …) may remove itself from the maps when that page pauses while finishing
 * or being removed, unless another collector still listens. After that, a later with or withStick
 * for the same key builds a fresh bus, and older collectors stay on the old instance.
 */
package com.sysarix.kuasheng.im.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sysarix.kuasheng.common.kit.log.KyLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * @desc: 消息总线
 */
object FlowBus {

    const val TAG = "Bus"
    private val busMap: MutableMap<String, EventBus<*>> = mutableMapOf()
    private val busStickMap: MutableMap<String, StickEventBus<*>> = mutableMapOf()

    @Synchronized
    fun <T> with(key: String): EventBus<T> {
        // The cast is unchecked, so whichever T the first caller for a key picks fixes the element
        // type for that key.
        return busMap.getOrPut(key) { EventBus<T>(key) } as EventBus<T>
    }

    @Synchronized
    fun <T> withStick(key: String, autoUnregister: Boolean = true): StickEventBus<T> {
        // The sticky map is separate from the plain map, so the same key can name two unrelated
        // buses.
        return busStickMap.getOrPut(key) { StickEventBus<T>(key, autoUnregister) } as StickEventBus<T>
    }

    open class EventBus<T>(private val key: String) : LifecycleObserver {

        /**
         * With no replay and one buffer slot that drops the oldest value, emit never suspends. An
         * event posted while no one collects is lost.
         */
        open fun obtainEvent(): MutableSharedFlow<T> =
            MutableSharedFlow(
                0,
                1,
                BufferOverflow.DROP_OLDEST
            )

        private val _events: MutableSharedFlow<T> by lazy { obtainEvent() }
        /**
         * Building this reads the lazy _events, so obtainEvent runs while the base class is being
         * constructed. An override must not rely on subclass fields.
         */
        val events: SharedFlow<T> = _events.asSharedFlow()

        /**
         * One observer per bus, so adding it again to the same lifecycle registers nothing new.
         */
        private val observer: DefaultLifecycleObserver by lazy {
            object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                    this@EventBus.onPause(owner)
                }
            }
        }

        // Collectors each page started through register, so a page that ends can tell whether
        // other pages still listen.
        private val ownerCollectors = WeakHashMap<LifecycleOwner, Int>()

        protected open fun onPause(owner: LifecycleOwner) {
            // Another page still listening keeps the bus, so it hears what is posted later.
            if (_events.subscriptionCount.value > (ownerCollectors[owner] ?: 0)) return
            when (owner) {
                is Activity -> {
                    if (owner.isFinishing) destroy()
                }

                is Fragment -> {
                    if (owner.isRemoving || owner.isDetached) {
                        destroy()
                    } else {
                        // requireActivity throws when the fragment has no host, and runCatching
                        // turns that into null, so nothing is destroyed.
                        runCatching { owner.requireActivity() }.getOrNull()?.let {
                            if (it.isFinishing) destroy()
                        }
                    }
                }
            }
        }

        fun register(
            lifecycleOwner: LifecycleOwner,
            isDestroy: Boolean = false,
            action: (T) -> Unit
        ) {
            lifecycleOwner.lifecycle.addObserver(observer)
            ownerCollectors[lifecycleOwner] = (ownerCollectors[lifecycleOwner] ?: 0) + 1
            // The collector is cancelled when the owner's lifecycleScope ends.
            lifecycleOwner.lifecycleScope.launch {
                launch {
                    events.collect {
                        // 异常处理
                        try {
                            action.invoke(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                launch {
                    KyLog.et(TAG,"register: isDestroy $isDestroy")
                    // This removes the bus from the maps right away. This collector keeps the
                    // current instance, but posts through a later with(key) go to a new bus.
                    if (isDestroy) destroy()
                }
            }
        }

        fun receive(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
            lifecycleOwner.lifecycleScope.launch {
                launch {
                    events.collect {
                        // 异常处理
                        try {
                            action.invoke(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        suspend fun post(event: T) = _events.emit(event)
        fun post(scope: CoroutineScope, event: T) {
            scope.launch {
                _events.emit(event)
            }
        }

        fun post(lifecycleOwner: LifecycleOwner, event: T) {
            // The posting page can then also destroy the bus when it pauses. It has a collector
            // count of 0, so any live subscriber keeps the bus.
            lifecycleOwner.lifecycle.addObserver(observer)
            lifecycleOwner.lifecycleScope.launch {
                _events.emit(event)
            }
        }

        /**
         * 使用不当会导致事件拿不到
         */
        fun destroy() {
            val size = _events.subscriptionCount.value
            synchronized(FlowBus) {
                // The sticky map is checked first, and at most one entry is removed.
                if (busStickMap.containsKey(key)) busStickMap.remove(key)
                else if (busMap.containsKey(key)) busMap.remove(key)
                KyLog.et(TAG,"onDestroy: FlowBus - 自动onDestroy $size $key 剩余 stick:${busStickMap.keys.toString()} normal: ${busMap.keys.toString()}")
            }
        }
    }

    class StickEventBus<T>(key: String, private val autoUnregister: Boolean = true) :
        EventBus<T>(key) {
        override fun obtainEvent(): MutableSharedFlow<T> {
            // Replay of 1 hands the latest event to anyone who starts collecting later.
            return MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)
        }

        override fun onPause(owner: LifecycleOwner) {
            // With autoUnregister false, pausing never removes this bus, so it lasts until destroy
            // is called directly.
            if (autoUnregister) super.onPause(owner)
        }
    }
}
