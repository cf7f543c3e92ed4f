/*
 * Watches the system calendar provider and passes its changes to a callback, with throttling.
 * startObserver registers one ContentObserver on six calendar URIs, including their descendants.
 * Its onChange drops changes that isValidChange rejects. Otherwise it posts a delayed message to a
 * main-thread handler, unless one is already pending, so a burst of changes yields a single
 * callback. stopObserver unregisters the observer, and observerStarted makes repeated start or
 * stop calls do nothing.
 */
package com.tencent.wemeet.sdk.meeting.settings.calendar

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.CalendarContract
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug

/**
 * 系统日程变更监听器
 *
 * Calendar provider 就是日历提供商数据库，分别有这么几个数据表，分别利用content://来跟 content provider建立联系
 * Calendars 管理用户日历的所有表
 * Events 创建和修改日历事件
 * Reminders 对应日历的提醒
 * Attendees 存储参与者的信息
 * Instances 存储日历事件实例
 *
 */
internal class SystemCalenderObserver(
    /**频控, 默认1s */
    private val freqLimitMills: Long = 1000,
    /**日程变化回调 */
    private val callback: () -> Unit
) {

    /**
     * Set only after all six registrations succeed; if any of them throws, it stays false, so a
     * later startObserver call attempts all six again.
     */
    private var observerStarted = false

    /** 主线程handle */
    private val uiHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // The handler uses the main looper, so callback always runs on the main thread.
            if (msg.what == MSG_OBSERVER_CHANGED) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "SystemCalenderObserver, callback change", null, "unknown_file", "unknown_method", 0)
                callback()
            }
        }
    }

    /** 系统日程变化监听器 */
    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            logDebug("${uri?.toString() ?: ""} | $selfChange")
            //是否是有效的变更
            if (!isValidChange(selfChange, uri)) {
                logDebug("SystemCalenderObserver, ContentObserver is not ValidChange")
                return
            }
            //是否频控
            if (uiHandler.hasMessages(MSG_OBSERVER_CHANGED)) {
                logDebug("SystemCalenderObserver, ContentObserver changed in queue")
                return
            }
            // The window is trailing: the callback comes freqLimitMills after the first accepted
            // change, not at once.
            uiHandler.sendEmptyMessageDelayed(MSG_OBSERVER_CHANGED, freqLimitMills)
        }
    }

    /** 开启监听 */
    fun startObserver() {
        if (observerStarted) {
            return
        }
        try {
            // Passing true for notifyForDescendants means changes to sub-URIs, such as a single
            // event row, also reach onChange.
            AppGlobals.application.contentResolver.registerContentObserver(
                CalendarContract.CONTENT_URI,
                true,
                observer
            )
            AppGlobals.application.contentResolver.registerContentObserver(
                CalendarContract.Calendars.CONTENT_URI,
                true,
                observer
            )
            AppGlobals.application.contentResolver.registerContentObserver(
                CalendarContract.Events.CONTENT_URI,
                true,
                observer
            )
            AppGlobals.application.contentResolver.registerContentObserver(
                CalendarContract.Reminders.CONTENT_URI,
                true,
                observer
            )
            AppGlobals.application.contentResolver.registerContentObserver(
                CalendarContract.Attendees.CONTENT_URI,
                true,
                observer
            )
            AppGlobals.application.contentResolver.registerContentObserver(
                CalendarContract.Instances.CONTENT_URI,
                true,
                observer
            )
            observerStarted = true
            LoggerHolder.log(6, LogTag.DEFAULT.name, "SystemCalenderObserver, start calendar observer", null, "unknown_file", "unknown_method", 0)
        } catch (t: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "SystemCalenderObserver, Throwable:$t", null, "unknown_file", "unknown_method", 0)
        }
    }

    /** 关闭监听 */
    fun stopObserver() {
        if (!observerStarted) {
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "SystemCalenderObserver, stop calendar observer", null, "unknown_file", "unknown_method", 0)
        // Cleared before unregistering, so the flag is false even if unregisterContentObserver
        // throws.
        observerStarted = false
        try {
            // Every registration used the same observer instance, so this one call removes it from
            // all six URIs.
            AppGlobals.application.contentResolver.unregisterContentObserver(observer)
        } catch (t: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "SystemCalenderObserver, Throwable:$t", null, "unknown_file", "unknown_method", 0)
        }
    }

    /** 是否是重要的变更
     *
     * @param selfChange 如果自身框架进程变化，这个将为true，否则为false
     * @param uri
     */
    private fun isValidChange(selfChange: Boolean, uri: Uri?): Boolean {
        // Changes flagged as selfChange are always accepted, without any URI checks.
        if (selfChange) {
            return true
        }
        //过滤如exchange账户同步
        if (uri != null && "true" == uri.getQueryParameter("caller_is_syncadapter")
            && "com.android.email.exchange" == uri.getQueryParameter("account_type")
        ) {
            logDebug("SystemCalenderObserver, exchange account sync change, is not valid")
            return false
        }
        //过滤如系统提醒、事件计算后的开始时间、结束时间的刷新通知
        if (uri != null && uri.toString().startsWith(CalendarContract.CalendarAlerts.CONTENT_URI.toString())) {
            logDebug("SystemCalenderObserver, alert fire change, is not valid")
            return false
        }
        return true
    }

    companion object {
        /**
         * The only `what` that handleMessage acts on, and the value hasMessages checks to detect a
         * pending callback.
         */
        private const val MSG_OBSERVER_CHANGED = 1
    }
}
