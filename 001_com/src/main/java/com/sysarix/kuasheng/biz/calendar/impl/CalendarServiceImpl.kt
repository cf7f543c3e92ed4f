package com.sysarix.kuasheng.biz.calendar.impl

import android.content.Context
import com.sysarix.kuasheng.api.ICalendarService
import com.sysarix.kuasheng.biz.calendar.helper.CalendarSyncEventManager
import com.sysarix.kuasheng.biz.calendar.system.CalendarProviderManager
import com.sysarix.kuasheng.biz.calendar.system.CalendarSystemSyncHelper
import com.sysarix.kuasheng.common.kit.util.MainHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 日历服务（路由 /biz_calendar/CalendarServiceImpl）：日程变化通知、日历未读数、同步到系统日历
 */
class CalendarServiceImpl : ICalendarService {

    private var context: Context? = null
    private var calendarUnread = 0
    private val unreadObservers = CopyOnWriteArrayList<() -> Unit>()

    override fun init(context: Context?) {
        this.context = context?.applicationContext
    }

    /** 服务端通知日程有变化：刷新打开的日历并同步到系统日历 */
    override fun notifySync() {
        CalendarSyncEventManager.notify(Any())
        syncCalendarOpt()
    }

    override fun setCalendarUnreadCount(calendarUnread: Int) {
        this.calendarUnread = calendarUnread
        MainHandler.post(Runnable { unreadObservers.forEach { it() } })
    }

    override fun getCalendarUnreadCount(): Int = calendarUnread

    override fun registerCalendarUnreadObserver(observer: () -> Unit, isRegister: Boolean) {
        if (isRegister) unreadObservers.add(observer) else unreadObservers.remove(observer)
    }

    /** 订阅的日程有变化 */
    override fun subscribeChange() {
        CalendarSyncEventManager.notify(Any())
    }

    /** 看过日历后清除未读 */
    override fun calendarReadSync() {
        setCalendarUnreadCount(0)
    }

    override fun logout() {
        calendarUnread = 0
        context?.let { CalendarSystemSyncHelper.delAllSystemCalendar(it) }
    }

    override fun loginUpdate() {
        syncCalendarOpt()
    }

    /** 用户允许了日历权限时，把近一个月的日程同步到系统日历 */
    override fun syncCalendarOpt() {
        val ctx = context ?: return
        if (!CalendarProviderManager.granted(ctx)) return
        CoroutineScope(Dispatchers.IO).launch {
            CalendarSystemSyncHelper.syncCalendarToSystem(ctx)
        }
    }
}
