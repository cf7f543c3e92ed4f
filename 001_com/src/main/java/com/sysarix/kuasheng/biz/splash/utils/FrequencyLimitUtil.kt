/*
 * Throttles repeated actions per string key. isFast returns false and records the current time
 * when more than the window has passed since the key's last accepted call; otherwise it returns
 * true. A coroutine on the IO dispatcher then clears the entry once the window has passed.
 */
package com.sysarix.kuasheng.biz.splash.utils

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.TimeUtil

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object FrequencyLimitUtil {
    private const val DEFAULT_FREQUENCIES_TIME = 400L
    private val lastTimeMap: MutableMap<String, Long> = ConcurrentHashMap()
    private val coroutinescope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO)
    }

    @JvmOverloads
    @JvmStatic
    fun isFast(key: String?, timeA: Long = DEFAULT_FREQUENCIES_TIME): Boolean {
        // A null key is never throttled.
        if (key == null) {
            KyLog.i("FrequencyLimitUtil", "key is null", true)
            return false
        }
        val lastTime = lastTimeMap[key] ?: 0.toLong()
        val currentTimeMillis = System.currentTimeMillis()
        // With the 400 ms default, calls at t=1000 and t=1300 give false and then true, and a call
        // at t=1401 is accepted again. Rejected calls leave the stored time unchanged, so the
        // window always counts from the last accepted call.
        if (currentTimeMillis - lastTime > timeA) {
            lastTimeMap[key] = currentTimeMillis
            coroutinescope.launch {
                delay(timeA)
                //delay后的时刻有可能有新的currentTimeMillis，不是同一个了
                val lv = lastTimeMap[key]
                if (lv != null && lv == currentTimeMillis) {
                    lastTimeMap.remove(key)
                }
            }
            return false
        }
        KyLog.i("FrequencyLimitUtil", "fast! return! key = $key, lastTime = $lastTime, currentTimeMillis = $currentTimeMillis", true)
        KyLog.i("FrequencyLimitUtil", "fast! return! key = $key, lastTime2 = ${TimeUtil.getDateTime2(lastTime)}, currentTimeMillis2 = ${TimeUtil.getDateTime2(currentTimeMillis)}", true)
        return true
    }
}
