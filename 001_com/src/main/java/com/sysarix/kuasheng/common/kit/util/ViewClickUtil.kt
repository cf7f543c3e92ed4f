/*
 * Debounces clicks per view id. isFastDoubleClick records the time of each accepted click in a
 * shared map, and reports and logs true for clicks that come within the window. An IO coroutine
 * clears each entry once its window ends. Views that share an id share one timer.
 */
package com.sysarix.kuasheng.common.kit.util

import android.view.View
import com.sysarix.kuasheng.common.kit.log.KyLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic

/**
 *
 * @desc   : 快速点击工具类
 */
object ViewClickUtil {

    private const val DEFAULT_CLICK_FREQUENCIES_TIME = 400L

    private val lastClickTimeMap = ConcurrentHashMap<Int, Long>()

    private val coroutinescope by lazy { CoroutineScope(Dispatchers.IO) }

    /**
     * 400ms内禁止重复快速点击
     *
     * @param view
     * @return
     */
    @JvmStatic
    fun isFastDoubleClick(
        view: View?,
        timeA: Long = DEFAULT_CLICK_FREQUENCIES_TIME
    ): Boolean {

        // A null view is never treated as a repeat, so its click goes through.
        if (view == null) {
            KyLog.i("ViewClickUtils", "view is null", true)
            return false
        }

        val viewId = view.id
        val currentTimeMillis = System.currentTimeMillis()
        val lastClickTime = lastClickTimeMap[viewId] ?: 0L
        // True means the click is accepted. With timeA 400 and a last click at 1000, a click at
        // 1300 or 1400 is blocked, because the gap must exceed 400.
        val fastDoubleClick = (currentTimeMillis - lastClickTime > timeA)

        if (fastDoubleClick) {

            lastClickTimeMap[viewId] = currentTimeMillis

            coroutinescope.launch {

                delay(timeA)

                val lastClickTimeMapId = lastClickTimeMap[viewId]

                // The entry is removed only if it still holds this click's time, so the entry of
                // any newer accepted click stays in place.
                if (lastClickTimeMapId != null && lastClickTimeMapId == currentTimeMillis) {
                    lastClickTimeMap.remove(viewId)
                }

            }

            return false

        } else {
            KyLog.i(
                "ViewClickUtils", "fastDoubleClick! return! " +
                        "viewId = " + viewId +
                        ", lastClickTime = " + lastClickTime +
                        ", currentTimeMillis = " + currentTimeMillis,
                true
            )

            KyLog.i(
                "ViewClickUtils", "fastDoubleClick! return! " +
                        "viewId = " + viewId +
                        ", lastClickTime2 = " + TimeUtil.getDateTime2(lastClickTime) +
                        ", currentTimeMillis2 = " + TimeUtil.getDateTime2(currentTimeMillis),
                true
            )
            return true
        }
    }

    @JvmStatic
    fun isFastDoubleClick(
        view: View?
    ): Boolean {
        return isFastDoubleClick(view, DEFAULT_CLICK_FREQUENCIES_TIME)
    }
}

/**
 * The view's own double-click guard: ViewClickUtil.isFastDoubleClick with the default window.
 */
fun View?.isFastDoubleClick(): Boolean = ViewClickUtil.isFastDoubleClick(this)
