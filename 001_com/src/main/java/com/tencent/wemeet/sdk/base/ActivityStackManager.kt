package com.tencent.wemeet.sdk.base

import android.app.Activity
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.IRemoteActivityStackManager
import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager
import com.tencent.wemeet.sdk.appcommon.remote.WebServiceCallback
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.os.isWemeetMainProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug
import java.util.LinkedList

/**
 * activity container
 * manage activity with the stack
 */
object ActivityStackManager : IRemoteActivityStackManager {

    private val mActivityList: LinkedList<ActivityRecord> = LinkedList()

    init {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager: ${AppGlobals.application.getCurrentProcessName()}, ${System.currentTimeMillis()}", null, "unknown_file", "unknown_method", 0)
    }

    fun init() {
        // Only the web process registers to receive remote stack sync calls, and those calls
        // arrive through remoteSyncStack.
        if (AppGlobals.application.isWebProcess()) {
            //web进程接收调度
            WebServiceCallback.setRemoteControlStack(this)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager web 进程初始化完成", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * get all activities in stack
     * @return all activities in stack.
     */
    fun getActivities(): List<ActivityRecord> {
        // Returns the live list itself, not a copy, so callers see later changes and can modify
        // the stack directly.
        return mActivityList
    }

    /**
     * add an activity into the top of stack.
     * @param activity the activity to be added in the stack.
     */
    fun add(activity: Activity) {
        val record = ActivityRecord(
            System.currentTimeMillis(),
            AppGlobals.application.getCurrentProcessName(),
            activity
        )
        // The newest record goes to the tail, so the tail is treated as the top of the stack
        // everywhere else.
        mActivityList.add(record)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager: the stack size is ${size()}", null, "unknown_file", "unknown_method", 0)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager: the detail of this activity is $activity", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * remove an activity to the stack.
     * @param activity the activity to be removed.
     */
    fun remove(activity: Activity) {
        // Removes the most recent record for this activity. If it appears more than once, the
        // older entries remain.
        val index = mActivityList.indexOfLast { it.activity == activity }

        if (index != -1) {
            mActivityList.removeAt(index)
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "this stack doesn't contain this element", null, "unknown_file", "unknown_method", 0)
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager: the stack size is ${size()}", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * clear stack.
     */
    fun clear() {
        mActivityList.clear()
    }

    /**
     * get the size of stack.
     */
    fun size(): Int = mActivityList.size

    /**
     * check the stack is empty or not.
     * @return true if stack is empty, false if stack isn't empty
     */
    fun isEmpty(): Boolean {
        return mActivityList.isEmpty()
    }

    /**
     * get the top activity.
     * @param allowPip 是否允许 PIP Activity 出现在栈顶，默认不允许
     * @return top activity, null if no such activity is in the stack.
     */
    fun top(allowPip: Boolean = false): Activity? {
        if (!isEmpty()) {
            // Scans from the top for the newest record that qualifies. Below API 26
            // picture-in-picture does not exist, so every record qualifies.
            val record = mActivityList.findLast { record ->
                if (allowPip) true
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    !record.activity.isInPictureInPictureMode
                } else {
                    true
                }
            }

            return record?.activity
        }
        return null
    }

    /**
     * get the a certain activity instance.
     * @param clazz the activity class
     * @return an activity instance, null if the instance doesn't belong this stack.
     */
    operator fun get(clazz: Class<out Any>): Activity? {
        // Matches subclasses too, and picks the topmost instance.
        val index = mActivityList.indexOfLast { clazz.isInstance(it.activity) }
        if (index < 0) {
            return null
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager: get activity is ${mActivityList[index].activity}", null, "unknown_file", "unknown_method", 0)
        return mActivityList[index].activity
    }

    /**
     * finish [this] and all activities above it in the stack that pass [filter],
     * then remove the finished ones from the stack.
     */
    fun Activity.finishAndClearTop(
        filter: (rec: Activity) -> Boolean = { true }
    ) {
        // Searches from the bottom, while getTimeStamp searches from the top. If one activity
        // holds two records, these can refer to different entries.
        val index = mActivityList.indexOfFirst { it.activity == this }
        if (index < 0) {
            logDebug("this activity $this is not in this stack")
            return
        }
        val timeStamp = this.getTimeStamp()
        if (AppGlobals.application.isWemeetMainProcess()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManger: the main process begin to clean the web stack", null, "unknown_file", "unknown_method", 0)
            // The timestamp is not null here, because the early return above guarantees this
            // activity has a record and getTimeStamp only returns null when none is found.
            RemoteManager.handleWebActivityStack(Bundle().apply { putLong("time_stamp", timeStamp!!) })
        }
        if (index >= 0) {
            val set = HashSet<ActivityRecord>()
            var i = index
            val size = mActivityList.size
            if (i < size) {
                do {
                    ++i
                    // Visits positions index through size - 1 inclusive, so the starting activity
                    // is finished too if it passes the filter. For example, index 2 with size 5
                    // visits 2, 3 and 4.
                    mActivityList[i - 1].activity.let { activity ->
                        if (filter(activity)) {
                            activity.finish()
                            set.add(mActivityList[i - 1])
                        }
                    }
                } while (i < size)
            }
            // Finished records are removed by identity after the loop, so the indices used above
            // stay valid while iterating.
            set.forEach { mActivityList.remove(it) }
        }
    }

    /**
     * 按照时间戳关闭之后打开的活动
     */
    private fun finishAfterTimeOf(timestamp: Long?) {
        // Runs only in the web process; in any other process, remote requests are ignored.
        if (AppGlobals.application.isWebProcess() && timestamp != null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager: Web finishAfterTimeOf : $timestamp", null, "unknown_file", "unknown_method", 0)
            // Pops from the top only while the top record is newer than the timestamp, so the
            // record created at exactly that time survives. Records are appended in creation
            // order, which makes createTime non-decreasing from bottom to top.
            while (!mActivityList.isEmpty() && mActivityList.peekLast()!!.createTime!! > timestamp) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager: the popped activity is ${mActivityList.peekLast()?.activity}", null, "unknown_file", "unknown_method", 0)
                mActivityList.removeLast().activity.finish()
            }
        }
    }

    /**
     * 将活动栈清空至第一个符合[predicate]活动之上
     * 同时调用两个进程清空活动
     */
    fun popUntil(predicate: (rec: Activity) -> Boolean): Boolean {

        val activityList = LinkedList<Activity>()

        //遍历寻找符合条件的活动
        for (i in (mActivityList.size - 1) downTo 0) {
            val activity = mActivityList[i].activity
            if (predicate(activity)) {
                val timeStamp = activity.getTimeStamp()
                if (timeStamp == null) {
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "This activity is not in this stack", null, "unknown_file", "unknown_method", 0)
                    return false
                }
                //如果当前进程是主进程要在Web进程也进行一次关闭
                if (AppGlobals.application.isWemeetMainProcess()) {
                    RemoteManager.handleWebActivityStack(Bundle().apply { putLong("time_stamp", timeStamp) })
                }
                break
            } else {
                // Only activities above the first match from the top are collected. The matched
                // activity itself is kept, and records stay in the list until remove runs.
                activityList.add(activity)
            }
        }

        //关闭符合条件的活动
        if (activityList.isNotEmpty()) {
            // If every record failed the predicate, nothing matched. The collected list then spans
            // the whole stack, so nothing is finished and false is returned.
            if (activityList.size != mActivityList.size) {
                activityList.forEach { activity ->
                    activity.finish()
                }
                return true
            }
            LoggerHolder.log(7, LogTag.DEFAULT.name, "This activity is not in this stack", null, "unknown_file", "unknown_method", 0)
        }
        return false
    }


    /**
     * 结束指定位置的以及其上方所有 Activity，清空栈顶
     */
    fun finishAndClearTop(index: Int) {
        // Rejects out-of-range indices up front, so the subList clear below cannot throw.
        if (index < 0 || index >= mActivityList.size) throw IllegalArgumentException("index invalid $index")
        var i = index
        val size = mActivityList.size
        if (i < size) {
            do {
                ++i
                // Finishes from the given index up to the top, including the activity at that
                // index. The range check above ensures at least one iteration.
                mActivityList[i - 1].activity.finish()
            } while (i < size)
        }
        mActivityList.subList(index, mActivityList.size).clear()
    }


    /**
     * finish all activities in the stack above itself.
     */
    fun Activity.moveToTop(extras: Bundle?) {
        val index = mActivityList.indexOfFirst { it.activity == this }
        if (index >= 0) {
            // Starts one above the target, so the target activity itself stays alive and is
            // brought to the front.
            var i = index + 1
            val size = mActivityList.size
            if (i < size) {
                do {
                    ++i
                    mActivityList[i - 1].activity.finish()
                } while (i < size)
            }
            // Drops every record above the target in one call. After this, the target's index is
            // the top of the stack.
            mActivityList.subList(index + 1, mActivityList.size).clear()

            (mActivityList[index].activity as? BaseActivity)?.moveToFront(extras)

            //如果是主进程要通知 web 进程同样把活动栈调整到这个底部的活动
            if (AppGlobals.application.isWemeetMainProcess()) {
                RemoteManager.handleWebActivityStack((Bundle().apply {
                    // If the target has no record, the bundle carries no timestamp, and the
                    // receiver then reads 0.
                    mActivityList[index].activity.getTimeStamp()?.let {
                        putLong("time_stamp", it)
                    }
                }))
            }
        } else {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "this activity is not in this stack", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * finish all activities in the stack except itself.
     *
     * finish all except [activity]. using [getActivities] to get all activities.
     */
    fun finishAllExceptThis(activity: Activity) {
        // filter builds a new list first, so finishing activities cannot change the list being
        // iterated even if finish triggers remove.
        getActivities().filter { rec -> rec.activity !== activity }.forEach {
            it.activity.finish()
            LoggerHolder.log(7, LogTag.DEFAULT.name, "ExternalLinkScheme , finish page=${it.activity.localClassName}", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * get the create time of [this].
     * @return the create time, null if the activity doesn't belong this stack.
     */
    fun Activity.getTimeStamp(): Long? {
        val index = mActivityList.indexOfLast { it.activity == this }
        if (index < 0) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "This activity is not in this stack", null, "unknown_file", "unknown_method", 0)
            return null
        }
        return mActivityList[index].createTime
    }

    /**
     * get the create time of the topmost activity that is an instance of [clazz]
     */
    fun getTimeStamp(clazz: Class<out Any>): Long? {
        val index = mActivityList.indexOfLast { clazz.isInstance(it.activity) }
        if (index < 0) {
            return null;
        }
        return mActivityList[index].createTime
    }

    /**
     * finish all activities in stack.
     *
     * finish and then clear activity.
     */
    fun Activity.finishAll() {
        // Finishing and then clearing assumes finish does not synchronously call remove on this
        // list while forEach runs.
        mActivityList.forEach { activityRecord ->
            activityRecord.activity.finish()
        }
        mActivityList.clear()
    }

    /**
     * finish all activities in stack.
     */
    fun finishAll() {
        mActivityList.forEach { activityRecord ->
            LoggerHolder.log(7, LogTag.DEFAULT.name, activityRecord.toString(), null, "unknown_file", "unknown_method", 0)
            activityRecord.activity.finish()
        }
        mActivityList.clear()
    }

    /**
     * 接收其它进程关闭活动的调度
     */
    override fun remoteSyncStack(params: Bundle) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager: the handleStackFun is called", null, "unknown_file", "unknown_method", 0)
        // Bundle.getLong returns 0 when "time_stamp" is absent, so the null guard in
        // finishAfterTimeOf never fires from here and a missing key finishes every record created
        // after time zero.
        finishAfterTimeOf(params.getLong("time_stamp"))
    }

}
