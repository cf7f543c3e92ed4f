/*
 * Tracks activity names in the order they were pushed, along with the task id each one was last
 * added with, and uses them to choose a task to bring to the front. The list can hold duplicate
 * names, while the map holds one entry per name. Each add moves that name's entry to the end of
 * the map. remove drops only the newest occurrence from the list but deletes the whole map entry.
 */
package com.tencent.wemeet.sdk

import android.app.ActivityManager
import android.content.Context

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal object PipActivityStackManager {
    private val activityList: MutableList<String> = ArrayList()
    private val map = LinkedHashMap<String, Int>()

    fun add(activityName: String, taskId: Int) {
        activityList.add(activityName)
        // Removing the key first moves it to the end of the insertion order. Plain reassignment
        // would keep the key in its old position.
        map.remove(activityName)
        map[activityName] = taskId
    }

    fun remove(activityName: String) {
        val index = activityList.indexOfLast { it == activityName }

        if (index != -1) {
            activityList.removeAt(index)
            map.remove(activityName)
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "this stack doesn't contain this element", null, "unknown_file", "unknown_method", 0)
        }
    }

    fun isTopActivity(activityName: String): Boolean {
        val index = activityList.indexOfLast { it == activityName }

        // An absent name gives an index of -1, so it counts as top only when the list is empty.
        return index == activityList.size - 1
    }

    fun getIndexByName(activityName: String): Int = activityList.indexOf(activityName)

    /**
     * Prefers the task of the newest tracked activity. Otherwise it walks the map from its last
     * entry and moves to the first task id that differs from taskId. The map keeps names in the
     * order they were last added.
     */
    fun moveTaskToFront(taskId: Int) {
        val am = AppGlobals.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (ActivityStackManager.getActivities().isNotEmpty()) {
            am.moveTaskToFront(ActivityStackManager.getActivities().last().activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
        } else {
            for (i in map.toList().size - 1 downTo 0) {
                val secondValue = map.toList()[i].second
                if (secondValue != taskId) {
                    am.moveTaskToFront(secondValue, ActivityManager.MOVE_TASK_WITH_HOME)
                    break
                }
            }
        }
    }
}
