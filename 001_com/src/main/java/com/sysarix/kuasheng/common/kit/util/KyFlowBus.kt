/*
 * Keeps one event bus per key on top of kotlinx SharedFlow. with() and withStick() look up or
 * create a bus in two separate maps under this object's lock, and they keep returning the same
 * instance until destroy() removes it. Pages listen through register() or receive(), which collect
 * in the owner's lifecycleScope; register() also attaches a pause observer and counts that page's
 * collectors. On pause the bus removes itself from its map only if no collectors outside that page
 * remain and the page is ending.
 */
package com.sysarix.kuasheng.common.kit.util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
 * FlowBus 事件总线
 *
 * 按 key 缓存普通总线和粘性总线，页面 onPause 时若已在结束且没有别的页面还在收听则自动释放对应总线
 */
object KyFlowBus {

    private val busMap = mutableMapOf<String, EventBus<*>>()
    /**
     * Sticky buses live in their own map, so one key can name both a plain bus and a sticky bus at
     * once.
     */
    private val busStickMap = mutableMapOf<String, StickEventBus<*>>()

    @Synchronized
    fun <T> with(key: String): EventBus<T> {
        var bus = busMap[key] as? EventBus<T>
        if (bus == null) {
            bus = EventBus<T>(key)
            busMap[key] = bus
        }
        return bus
    }

    @Synchronized
    fun <T> withStick(key: String, autoUnregister: Boolean = true): StickEventBus<T> {
        var bus = busStickMap[key] as? StickEventBus<T>
        if (bus == null) {
            bus = StickEventBus<T>(key, autoUnregister = autoUnregister)
            busStickMap[key] = bus
        }
        return bus
    }

    open class EventBus<T>(private val key: String) : LifecycleObserver {
        /**
         * Built through the overridable obtainEvent, and forced during construction by events
         * below, so an override must not read subclass fields.
         */
        private val _events by lazy {
            obtainEvent()
        }

        open fun obtainEvent(): MutableSharedFlow<T> {
            // With no replay, events emitted while nobody collects are lost. Because the buffer
            // drops the oldest on overflow, emit never suspends.
            return MutableSharedFlow(
                extraBufferCapacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )
        }

        val events = _events.asSharedFlow()

        private val observer by lazy {
            // One observer is shared by every owner, and adding it again to the same lifecycle has
            // no effect.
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

        // 页面正在结束且没有别的页面还在收听时释放总线
        protected open fun onPause(owner: LifecycleOwner) {
            // Example: page A registered twice and page B once gives a count of 3. When A pauses,
            // 3 > 2, so the bus stays. A's own collectors are subtracted because they are still
            // active at pause.
            if (_events.subscriptionCount.value > (ownerCollectors[owner] ?: 0)) {
                return
            }
            if (owner is Activity) {
                if (owner.isFinishing) {
                    destroy()
                }
            } else if (owner is Fragment) {
                if (owner.isRemoving || owner.isDetached) {
                    destroy()
                } else {
                    // requireActivity throws when the fragment has no host, and runCatching turns
                    // that into "do nothing".
                    runCatching { owner.requireActivity() }.onSuccess {
                        if (it.isFinishing) {
                            destroy()
                        }
                    }
                }
            }
        }

        fun register(
            lifecycleOwner: LifecycleOwner, isDestroy: Boolean = false, action: (T) -> Unit
        ) {
            lifecycleOwner.lifecycle.addObserver(observer)
            // Counts only rise here. Entries vanish once the owner is no longer strongly
            // reachable.
            ownerCollectors[lifecycleOwner] = (ownerCollectors[lifecycleOwner] ?: 0) + 1
            lifecycleOwner.lifecycleScope.launch {
                launch {
                    events.collect {
                        try {
                            action(it)
                        } catch (e: Exception) {
                            //如果不捕获的话，任何一个action中出现异常都会导致应用崩溃
                            e.printStackTrace()
                        }
                    }
                }
                // With isDestroy the bus leaves its map at once, but this page's collector keeps
                // receiving on this instance.
                launch {
                    KyLog.et(TAG, "register: isDestroy $isDestroy")
                    if (isDestroy) {
                        destroy()
                    }
                }
            }
        }

        /**
         * This is not counted and adds no observer, so it never triggers a release. Its collectors
         * still count in subscriptionCount and can keep other pages from releasing the bus.
         */
        fun receive(
            lifecycleOwner: LifecycleOwner, action: (T) -> Unit
        ) {
            lifecycleOwner.lifecycleScope.launch {
                launch {
                    events.collect {
                        try {
                            action(it)
                        } catch (e: Exception) {
                            //如果不捕获的话，任何一个action中出现异常都会导致应用崩溃
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        suspend fun post(event: T) {
            _events.emit(event)
        }

        fun post(scope: CoroutineScope, event: T) {
            scope.launch {
                _events.emit(event)
            }
        }

        /**
         * Attaching the observer lets a posting-only owner release the bus on pause. The emit is
         * cancelled if the owner's scope has already ended.
         */
        fun post(lifecycleOwner: LifecycleOwner, event: T) {
            lifecycleOwner.lifecycle.addObserver(observer)
            lifecycleOwner.lifecycleScope.launch {
                _events.emit(event)
            }
        }

        /**
         * Removes the key from whichever map holds this very instance, so a key used for both
         * kinds drops only this bus. Callers holding this instance keep
         * posting and collecting on it, but the next with() or withStick() for the key makes a new
         * bus. It touches the maps under the same lock that guards with() and withStick().
         */
        fun destroy() {
            // Read outside the lock and used only for the log.
            val subscriptionCount = _events.subscriptionCount.value
            synchronized(KyFlowBus) {
                // The identity check leaves alone any newer bus already stored under the same key.
                if (busStickMap[key] === this) {
                    busStickMap.remove(key)
                } else if (busMap[key] === this) {
                    busMap.remove(key)
                }
                KyLog.et(TAG, "onDestroy: FlowBus - 自动onDestroy ${subscriptionCount} ${key} 剩余 stick:${busStickMap.keys.toString()} normal: ${busMap.keys.toString()}")
            }
        }
    }

    class StickEventBus<T>(key: String, private val autoUnregister: Boolean = true) : EventBus<T>(key) {
        override fun obtainEvent(): MutableSharedFlow<T> {
            return MutableSharedFlow(
                replay = 1,
                extraBufferCapacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )
        }

        override fun onPause(owner: LifecycleOwner) {
            // With autoUnregister false, the bus leaves its map only through an explicit
            // destroy().
            if (autoUnregister) {
                super.onPause(owner)
            }
        }
    }

    const val TAG = "Bus"
}
