/*
 * Rate-limits window shakes per session. isNotExceedInterval returns true within five minutes of
 * the recorded shake time; otherwise it records the current time and returns false.
 */
package com.sysarix.kuasheng.im.data

import java.util.concurrent.ConcurrentHashMap

/**
 * <pre>
 *     desc   : 窗口抖动控制
 * </pre>
 */
object ShakeManager {
    /**
     * 默认抖动间隔时间
     */
    private const val DEFAULT_INTERVAL = (1000 * 60 * 5).toLong()

    private val shakeIntervalMap: MutableMap<Long, Long> = ConcurrentHashMap()


    /**
     * 是否未超过抖动间隔，兼容包含更新Map中的抖动时间
     *
     * @param sessionId
     * @return true: 未超过间隔； false: 超过间隔时间
     */
    fun isNotExceedInterval(sessionId: Long): Boolean {
        if (shakeIntervalMap.containsKey(sessionId)) {
            val time = shakeIntervalMap[sessionId]
            if (time != null) {
                if (System.currentTimeMillis() - time < DEFAULT_INTERVAL) {
                    return true
                }
            }
        }
        // The time is recorded only when the interval has passed, so calls inside the window do
        // not extend it. For example, a shake at 0 min, a call at 4 min returns true, and a call
        // at 6 min returns false and resets the time.
        shakeIntervalMap[sessionId] = System.currentTimeMillis()
        return false
    }
}
