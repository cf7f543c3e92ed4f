/*
 * Throttles repeated actions per string key: isFast returns true when the same key was accepted
 * within the window, and otherwise records the time and returns false. Accepted timestamps live in
 * one shared concurrent map, and a coroutine on the IO dispatcher drops each entry once the window
 * has passed.
 */
package com.sysarix.kuasheng.biz.h5.utils

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * --------------------------------------
 *
 * Description : 操作频率限制的 util
 *
 * --------------------------------------
 */
object FrequencyLimitUtil {

    /**
     * Default window in milliseconds, used when callers pass no timeA.
     */
    private const val DEFAULT__FREQUENCIES_TIME = 400L
    private val lastTimeMap = ConcurrentHashMap<String, Long>()
    private val coroutinescope by lazy {
        CoroutineScope(Dispatchers.IO)
    }

    // 当返回true的时候视作本次调用不响应
    @JvmStatic
    @JvmOverloads
    fun isFast(
        key: String?,
        timeA: Long = DEFAULT__FREQUENCIES_TIME
    ): Boolean {
        if (key == null) {
            KyLog.i("FrequencyLimitUtil", "key is null", true)
            return false
        }
        // A missing key counts as time 0, so with the default window the first call for a key is
        // accepted.
        val lastTime = lastTimeMap[key] ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        // Strictly greater: with timeA 400 and lastTime 1000, a call at 1400 gives 400, which is
        // not > 400, so it is throttled; a call at 1401 is accepted.
        return if ((currentTimeMillis - lastTime) > timeA) {
            lastTimeMap[key] = currentTimeMillis
            coroutinescope.launch {
                delay(timeA)
                lastTimeMap[key]?.let {
                    // Removes the entry only if it still holds this call's timestamp, so a cleanup
                    // never deletes a newer acceptance.
                    if (it == currentTimeMillis) {
                        // 不要整个都删除，一段现自己的key就行了
                        lastTimeMap.remove(key)
                    }
                }
            }
            false
        } else {
            KyLog.i("FrequencyLimitUtil", "fast! return! key = $key, lastTime = $lastTime, currentTimeMillis = $currentTimeMillis", true)
            KyLog.i("FrequencyLimitUtil", "fast! return! key = $key, lastTime2 = ${TimeUtil.getDateTime2(lastTime)}, currentTimeMillis2 = ${TimeUtil.getDateTime2(currentTimeMillis)}", true)
            true
        }
    }

}
