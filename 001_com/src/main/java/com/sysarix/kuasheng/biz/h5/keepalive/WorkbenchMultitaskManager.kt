/*
 * Tracks at most three kept-alive web activities by a string tag, finishing the oldest when a new
 * one would go over the limit, and decides which keep-alive mode the device should use. Two maps
 * share the same keys: mActivityCaches holds each activity and mActivityTime holds the time it was
 * added, and each removal path clears both so they stay in step. Callers register an activity with
 * add and release it with either finish overload or finishAll. isMultitaskingAlive reads feature
 * flags and a remote JSON config and reports 0, 2 or 5 to a listener.
 */
package com.sysarix.kuasheng.biz.h5.keepalive

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.biz.h5.WebAppContainerActivity
import com.sysarix.kuasheng.biz.h5.impl.OnMultitaskingAliveListener
import com.sysarix.kuasheng.biz.h5.utils.KvWebAppUtils
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.router.PluginService
import java.util.TreeMap

/**
 * 用于管理 工作台扫码外链多任务的 多任务保活管理者。
 * 当多任务管理者保存的多任务数量达到 MAX_ACTIVITY 的时候，会直接关闭最早打开的 保活Activity。
 */
object WorkbenchMultitaskManager {
    /**
     * Cache capacity; add evicts by time once the cache holds exactly this many entries.
     */
    const val MAX_ACTIVITY = 3
    /**
     * Eight characters long, which is why the prefix helpers below use substring(0, 8) and
     * substring(8).
     */
    private const val PREFIX = "-resume-"
    const val WEBVIEW_ACTION = "com.webview"

    // 多任务Activity缓存
    private val mActivityCaches = linkedMapOf<String, Activity>()
    // 多任务Activity缓存的时间记录
    private val mActivityTime = TreeMap<String, Long>()

    /**
     * Prepends the marker once, so "abc" becomes "-resume-abc" and calling again leaves it
     * unchanged; null or empty input is returned as is.
     */
    fun addPrefix(content: String?): String? {
        return if (!TextUtils.isEmpty(content) && !hasPrefix(content)) {
            "${PREFIX}${content}"
        } else content
    }

    /**
     * Strips the marker only when the text is longer than it, so "-resume-abc" gives "abc" while
     * "-resume-" alone comes back unchanged.
     */
    fun removePrefix(content: String?): String? {
        var content = content
        if (content != null && content.length > 8) {
            var prefix = content.substring(0, 8)
            if (TextUtils.equals(prefix, PREFIX)) {
                content = content.substring(8)
            }
        }
        return content
    }

    fun hasPrefix(content: String?): Boolean {
        if (content != null && content.length > 8) {
            var prefix = content.substring(0, 8)
            if (TextUtils.equals(prefix, PREFIX)) {
                return true
            }
        }
        return false
    }

    // 获取时间数据最小的那个ActivityId。
    private fun getLastActivityId(): String {
        // mActivityTime is a TreeMap ordered by key, so the entries must be sorted by value to
        // find the oldest; the sort is stable, so with equal times the alphabetically first key
        // wins.
        val sortedEntries = ArrayList(mActivityTime.entries).sortedWith(Comparator { o1: Map.Entry<String, Long>, o2: Map.Entry<String, Long> -> o1.value.compareTo(o2.value) })
        // An empty string is returned when nothing is tracked.
        if (sortedEntries.isEmpty()) {
            return ""
        }
        val first = sortedEntries.first()
        return first.key
    }

    /**
     * Returns true only for a cached activity that is neither finishing nor destroyed, and drops a
     * dead entry from both maps as a side effect.
     */
    private fun isActive(keyTag: String?): Boolean {
        var isActive = false
        if (keyTag != null) {
            var activity = mActivityCaches[keyTag]
            if (activity != null) {
                isActive = !(activity.isFinishing || activity.isDestroyed)
                if (!isActive) {
                    mActivityCaches.remove(keyTag)
                    mActivityTime.remove(keyTag)
                }
            }
        }
        return isActive
    }

    fun add(activity: Activity?, keyTag: String?) {
        if (keyTag == null) {
            return
        }

        // mActivityCaches是一个Map集合，key为keyTag，value为Activity。

        // 判断Map集合中是否有Activity对应的keyTag
        // 如果有的而时候，就直接进行remove操作，并执行原来Activity的finish方法。
        var currentActivity = mActivityCaches[keyTag]
        // Re-adding a live tag finishes and forgets the previous activity first, so it does not
        // count toward the capacity check that follows.
        if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
            mActivityCaches.remove(keyTag)
            mActivityTime.remove(keyTag)
            if (Build.VERSION.SDK_INT >= 21) {
                currentActivity.finishAndRemoveTask()
            } else {
                currentActivity.finish()
            }
        }
        // 查看当前的保活的Activity数量是否达到MAX_ACTIVITY，根据时间排序，取时间数据最小的那个ActivityId，并remove它
        if (mActivityCaches.size == MAX_ACTIVITY) {
            // 获取时间数据最小的那个ActivityId。
            var lastActivityId = getLastActivityId()
            // With A added at 100, B at 200 and C at 300, adding D finishes A and leaves B, C and
            // D.
            var lastActivity = mActivityCaches[lastActivityId]
            if (lastActivity != null) {
                if (Build.VERSION.SDK_INT >= 21) {
                    lastActivity.finishAndRemoveTask()
                } else {
                    lastActivity.finish()
                }
            }
            mActivityCaches.remove(lastActivityId)
            mActivityTime.remove(lastActivityId)
        }
        // 存入新的数据到集合中
        if (activity != null) {
            // A null activity is never stored, so such a call only finishes and evicts.
            mActivityCaches[keyTag] = activity
            mActivityTime[keyTag] = System.currentTimeMillis()
        }

    }

    /**
     * Acts only on an activity that is still running, and clears its cache entries only in that
     * case. If finishing throws, it falls back to a plain finish.
     */
    fun finish(activity: Activity?, keyTag: String?) {
        try {
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                if (keyTag != null) {
                    mActivityCaches.remove(keyTag)
                    mActivityTime.remove(keyTag)
                }

                // From API 21, finishAndRemoveTask also removes the task from the recents list;
                // older versions only finish the activity.
                if (Build.VERSION.SDK_INT >= 21) {
                    activity.finishAndRemoveTask()
                } else {
                    activity.finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            activity?.finish()
        }
    }

    /**
     * Looks up the activity by tag alone. The finally block clears both maps even when finishing
     * throws or no activity is cached.
     */
    fun finish(keyTag: String?) {
        keyTag?. let {
            try {

                mActivityCaches[keyTag]?. let {
                    if (Build.VERSION.SDK_INT >= 21) {
                        it.finishAndRemoveTask()
                    } else {
                        it.finish()
                    }
                }

            }catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                mActivityCaches.remove(keyTag)
                mActivityTime.remove(keyTag)
            }
        }
    }

    /**
     * Finishes every cached activity and then empties both maps.
     */
    fun finishAll() {
        if (mActivityCaches.isNotEmpty()) {
            mActivityCaches.values.forEach {
                if (Build.VERSION.SDK_INT >= 21) {
                    it.finishAndRemoveTask()
                } else {
                    it.finish()
                }

            }
        }
        mActivityCaches.clear()
        mActivityTime.clear()
    }

    /**
     * Asks ActivityManager for all WebAppContainerActivity instances, not only the cached ones,
     * and leaves both cache maps untouched.
     */
    fun finishAllTaskActivitys() {
        val allActivitys: List<Activity> = ActivityManager.getInstance().getActivity(WebAppContainerActivity::class.java)

        if (allActivitys.isNotEmpty()) {
            allActivitys.forEach {
                if (Build.VERSION.SDK_INT >= 21) {
                    it.finishAndRemoveTask()
                } else {
                    it.finish()
                }
            }
        }
    }

    fun isMultitaskingAlive(listener: OnMultitaskingAliveListener?) {
        // Both locally stored flags must be true; otherwise the listener gets 0 without reading
        // any config.
        if (KvWebAppUtils.taskH5KeepAliveStatus && KvWebAppUtils.floatPermission) {

            val configService = PluginService.getService(IConfigService::class.java)
            // The result reaches the listener through the callback of the "s_multitasking_alive"
            // global config lookup.
            configService.getGlobalConfig("s_multitasking_alive") {
                isMultitaskingAlive(it, listener)
            }
        } else {
            listener?.onResult(0)
        }
    }

    /**
     * Checks run in a fixed order and the first match decides: minimum SDK, then the close list,
     * then the alive2 list, then the default of 5.
     */
    private fun isMultitaskingAlive(value: String?, listener: OnMultitaskingAliveListener?) {
        if (!StringUtils.isNullOrEmpty(value)) {
            // 这里分为三种多任务保活模式
            // 0 不开启
            // 2 当前机型在 alive2 配置列表中
            // 5 其余情况

            val rvValue = JSONObject.parseObject(value)
            if (rvValue.containsKey("androidV")) {
                var versionLatest = rvValue.getInteger("androidV")
                // For example, androidV 26 on a device running SDK 24 gives 0.
                if (versionLatest!! > Build.VERSION.SDK_INT) {
                    // 如果后台配置的保活功能的最低安卓版本大于当前系统，则全部关闭。
                    listener?.onResult(0)
                    return
                }
            }

            if (rvValue.containsKey("aliveClose")) {
                var aliveCloseModels = rvValue.getJSONArray("aliveClose")
                // Model names must match Build.MODEL exactly. A model listed in both aliveClose
                // and alive2 gets 0, because this check comes first.
                if (aliveCloseModels.contains(Build.MODEL)) {
                    listener?.onResult(0)
                    return
                }
            }

            if (rvValue.containsKey("alive2")) {
                var alive2Models = rvValue.getJSONArray("alive2")
                if (alive2Models.contains(Build.MODEL)) {
                    listener?.onResult(2)
                    return
                }
            }
            listener?.onResult(5)
            return
        }
        // A null or empty config value disables keep-alive.
        listener?.onResult(0)
    }
}
