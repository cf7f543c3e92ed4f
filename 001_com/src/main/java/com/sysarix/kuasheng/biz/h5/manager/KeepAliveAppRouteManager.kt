/*
 * Assigns web-app menu codes to a fixed pool of up to five container activity routes, keeping a
 * route bound to its menu code until it is evicted. linkedList holds the assignments with the
 * oldest at the head. getRouterPath fills free routes first and otherwise evicts the head, while
 * moveToLast refreshes an entry. Evictions and drops in the limit post CloseTaskAtyEvent through
 * TaskFloatingManager so the displaced tasks close.
 */
package com.sysarix.kuasheng.biz.h5.manager

import com.sysarix.kuasheng.biz.h5.keepalive.CloseTaskAtyEvent
import com.sysarix.kuasheng.biz.h5.keepalive.TaskFloatingManager
import com.sysarix.kuasheng.biz.h5.model.KeepAliveAppPathModel
import com.sysarix.kuasheng.common.kit.log.KyLog
import java.util.LinkedList
import kotlin.LazyThreadSafetyMode

class KeepAliveAppRouteManager {
    private val TAG = "KeepAliveAppRouteManager"

    companion object {
        /**
         * Callers share one list and one limit through this lazily created instance.
         */
        val instance: KeepAliveAppRouteManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KeepAliveAppRouteManager() }

        val REQUEST_CODE = 100101
    }

    /**
     * Order matters: getFreePath hands out the lowest free index first, and getFirstPath falls
     * back to index 0.
     */
    private val PATHS = arrayOf(
        "/biz_h5/WebAppContainerActivity1", "/biz_h5/WebAppContainerActivity2",
        "/biz_h5/WebAppContainerActivity3", "/biz_h5/WebAppContainerActivity4",
        "/biz_h5/WebAppContainerActivity5"
    )
    private var keepAliveCountLimit = PATHS.size

    /**
     * Caps the count at the pool size. Only a drop below the current limit clears every assignment
     * and posts a close event without a menu code. For example, a limit of 5 followed by maxCount
     * 3 clears the list, while 3 followed by 5 only raises the limit.
     */
    private fun initPaths(keepAliveCount: Int) {
        val coerceAtMost = keepAliveCount.coerceAtMost(PATHS.size)
        if ((coerceAtMost != keepAliveCountLimit) && (coerceAtMost < keepAliveCountLimit)) {
            linkedList.clear()
            val event = CloseTaskAtyEvent(null, true, true)
            event.pos = 9
            TaskFloatingManager.getInstance().postOnCloseTaskAtyEvent(event)
        }
        keepAliveCountLimit = coerceAtMost
    }

    /**
     * Reuses the menu code's existing route without reordering it. Otherwise it takes a free
     * route, then evicts the oldest entry, then resets to the first route. Each new assignment is
     * appended at the tail.
     */
    fun getRouterPath(menuCode: String, maxCount: Int = 5): String? {
        initPaths(maxCount)
        var path = getCurrPath(menuCode)
        if (!path.isNullOrEmpty()) {
            KyLog.it(TAG, "findPath: getCurrPath path = $path")
            return path
        }
        path = getFreePath()
        if (!path.isNullOrEmpty()) {
            addLast(path, menuCode)
            KyLog.it(TAG, "findPath: getFreePath path = $path")
            return path
        }
        path = getLastPath()
        if (!path.isNullOrEmpty()) {
            addLast(path, menuCode)
            KyLog.it(TAG, "findPath: getLastPath path = $path")
            return path
        }
        path = getFirstPath()
        addLast(path, menuCode)
        KyLog.it(TAG, "findPath: getFirstPath path = $path")
        return path
    }

    /**
     * Moves a match to the tail so it is evicted last. Nothing changes when the match is already
     * last or absent.
     */
    fun moveToLast(menuCode: String?) {
        val item = run {
            linkedList.forEach {
                if (it.menuCode.equals(menuCode) && it != linkedList.last) {
                    linkedList.remove(it)
                    // Returning right after the removal ends the iteration before the iterator
                    // sees the changed list.
                    return@run it
                }
            }
            null
        }
        item?.let { linkedList.addLast(it) }
    }

    val linkedList = LinkedList<KeepAliveAppPathModel>()
    private fun addLast(path: String?, menuCode: String?) {
        val pathModel = KeepAliveAppPathModel()
        pathModel.path = path
        pathModel.menuCode = menuCode
        linkedList.addLast(pathModel)
    }

    private fun getCurrPath(menuCode: String): String? {
        linkedList.forEach { pathModel ->
            if (pathModel.menuCode.equals(menuCode)) {
                return pathModel.path
            }
        }
        return null
    }

    /**
     * Example: with Activity1 and Activity3 taken and a limit of 5, Activity2 is returned. It
     * returns null when every route within the limit is taken.
     */
    private fun getFreePath(): String? {
        val curPaths: MutableList<String> = ArrayList()
        linkedList.forEach { pathModel ->
            curPaths.add(pathModel.path.toString())
            KyLog.it(TAG, "curPaths: path = ${pathModel.path}, next.getId = ${pathModel.menuCode}")
        }
        for (i in 0.until(keepAliveCountLimit.coerceAtMost(PATHS.size))) {
            if (!curPaths.contains(PATHS[i])) {
                KyLog.it(TAG, "getFreePath: path = " + PATHS[i])
                return PATHS[i]
            }
        }
        return null
    }

    // Evicts the oldest entry and closes its task so its path can be reused
    private fun getLastPath(): String? {
        val pathModel = linkedList.removeFirst()
        // The event names only the evicted menu code before its route is reassigned.
        val event = CloseTaskAtyEvent(pathModel.menuCode, false, true)
        event.pos = 10
        TaskFloatingManager.getInstance().postOnCloseTaskAtyEvent(event)
        return pathModel.path
    }

    private fun getFirstPath(): String? {
        linkedList.clear()
        val event = CloseTaskAtyEvent(null, false, true)
        event.pos = 11
        TaskFloatingManager.getInstance().postOnCloseTaskAtyEvent(event)
        return PATHS[0]
    }

    /**
     * Returns the matching entry's index taken before removal, or -1 when nothing matches.
     */
    fun finishTask(menuCode: String?): Int {
        var removeIndex = -1
        val iterator = linkedList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.menuCode.equals(menuCode)) {
                removeIndex = linkedList.indexOf(next)
                KyLog.i("dev", "finishTask: next.menuCode:${next.menuCode},menuCode:$menuCode,removeIndex = $removeIndex", true)
                iterator.remove()
                return removeIndex
            }
        }

        return removeIndex
    }

    /**
     * True when any entry matches either the menu code or the route.
     */
    fun hasPath(menuCode: String?, routerPath: String? = null): Boolean {
        var hasPath = false

        val iterator = linkedList.iterator()
        while (iterator.hasNext()) {
            val keepAliveAppPathModel = iterator.next()
            if (keepAliveAppPathModel.menuCode.equals(menuCode) || keepAliveAppPathModel.path.equals(routerPath)) {
                hasPath = true
                return hasPath
            }
        }

        return hasPath
    }
}
