/*
 * Throttles repeated events per string key: isFast accepts a call, records its time and returns
 * false when more than the interval has passed since the key's last accepted time, otherwise logs
 * and returns true. Accepted times live in a ConcurrentHashMap shared by all callers, and each
 * accepted call starts an IO coroutine that clears the key after the interval.
 */
package com.sysarix.kuasheng.workbench.utils

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

object FastUtil {
    private const val DEFAULT_FREQUENCIES_TIME = 400L

    private val lastTimeMap = ConcurrentHashMap<String, Long>()

    private val coroutinescope by lazy { CoroutineScope(Dispatchers.IO) }

    /**
     * 判断是否是高频重复率事件
     *
     * @param key  事件标识
     * @param time 时间间隔
     * @return 是否高频事件
     */
    @JvmStatic
    @JvmOverloads
    fun isFast(key: String, time: Long = DEFAULT_FREQUENCIES_TIME): Boolean {
        // A key with no entry counts as last accepted at time 0, so its first call is accepted.
        val lastTime = lastTimeMap[key] ?: 0
        val currentTimeMillis = System.currentTimeMillis()
        // Strictly greater: with the default 400, a call 400 ms later is reported fast, while one
        // 401 ms later is accepted.
        if (currentTimeMillis - lastTime > time) {
            lastTimeMap[key] = currentTimeMillis
            coroutinescope.launch {
                delay(time)
                val lt = lastTimeMap[key]
                // Removes the entry only if no later accepted call replaced the time, so a newer
                // time is never dropped.
                if (lt != null && lt == currentTimeMillis) {                // 没有其他的点击事件
                    lastTimeMap.remove(key)          // 移除事件
                }
            }
            return false
        }
        KyLog.i("FastUtil", "fast! return! id = $key, lastTime2 = ${TimeUtil.getDateTime2(lastTime)}, currentTimeMillis2 = ${TimeUtil.getDateTime2(currentTimeMillis)}", true)
        return true
    }

}
