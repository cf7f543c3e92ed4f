/*
 * Sends analytics events to native code as a Variant map holding the event key under
 * KEY_STAT_EVENT and the data map under KEY_STAT_DATA. Until AppCommonStates.appCommonLoaded is
 * true, sticky events wait in lazyEvents, and other events are logged and dropped. The object
 * subscribes to the default EventBus when it is first initialized. Its AppCommonLoadedEvent
 * handler replays the queue on the main thread, then empties it and unsubscribes. setParams feeds
 * a separate native entry point.
 */
package com.tencent.wemeet.sdk.appcommon

import com.tencent.wemeet.sdk.appcommon.event.AppCommonLoadedEvent
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object Statistics {
    const val TAG = "Statistics"
    const val KEY_STAT_EVENT = "statistics_event"
    const val KEY_STAT_DATA = "stat_data"

    private class LazyEvent(
        val key: String,
        val data: Map<String, Any>
    )

    /**
     * Sticky events held in call order until the native side is ready.
     */
    private val lazyEvents = arrayListOf<LazyEvent>()

    init{
        /**
         * Because the subscriber is sticky, a load event that was posted as sticky before this
         * registration is still delivered.
         */
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAppCommonLoadedEvent(event: AppCommonLoadedEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "AppCommonLoadedEvent $event", null, "unknown_file", "unknown_method", 0)

        // Unsubscribing stops any later load event from reaching this handler.
        EventBus.getDefault().unregister(this)

        lazyEvents.forEach {
            statInternal(Variant.ofMap(
                KEY_STAT_EVENT to it.key,
                KEY_STAT_DATA to Variant.ofMap(it.data))
            )
        }
        lazyEvents.clear()
    }

    private fun statInternal(params: Variant.Map) {
        nativeHandle(params.variant.nativePtr())
    }

    /**
     * 请将所有的埋点上报请求均委托给此函数处理, 不可直接调用或者委托给其他函数处理
     * data支持的数据类型详见Variant.CREATOR.ofMap
     * @see Variant
     */
    fun statSticky(eventKey: String, params: Map<String, String>) {
        stat(eventKey, params, true)
    }

    /**
     * 请将所有的埋点上报请求均委托给此函数处理, 不可直接调用或者委托给其他函数处理
     * data支持的数据类型详见Variant.CREATOR.ofMap
     * @see Variant
     */
    fun stat(eventKey: String, params: Map<String, String>, sticky: Boolean = false) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "key=$eventKey, data=$params", null, "unknown_file", "unknown_method", 0)
        // Example: before loading, stat(key, m) is lost after a log line, while statSticky(key, m)
        // is queued and sent later.
        if (!AppCommonStates.appCommonLoaded) {
            if (sticky) {
                lazyEvents.add(LazyEvent(eventKey, params))
            } else {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "libwemeet_app_sdk.so is not ready: key = $eventKey", null, "unknown_file", "unknown_method", 0)
            }
            return
        }

        statInternal(Variant.ofMap(
            KEY_STAT_EVENT to eventKey,
            KEY_STAT_DATA to Variant.ofMap(params)
        ))
    }


    @JvmStatic
    private external fun nativeHandleSetParams(params: Long)

    fun setParams(params: Variant.Map) {
        // Wraps the given map under the key "data" rather than under the statistics keys used by
        // stat.
        nativeHandleSetParams(Variant.ofMap("data" to params).variant.nativePtr())
    }

    private external fun nativeHandle(params: Long)


}
