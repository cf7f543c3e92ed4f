/*
 * Declares the calendar component's API: getting, setting and observing the unread to-do count,
 * plus sync, subscribe, read, login-update and logout calls.
 */
package com.sysarix.kuasheng.api

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Calendar组件 对外提供api
 */
interface ICalendarService : IProvider {

    /*同步提醒*/
    fun notifySync()

    /*日历代办未读数量*/
    fun setCalendarUnreadCount(calendarUnread: Int)

    /**
     * 获取日历代办未读数量
     */
    fun getCalendarUnreadCount(): Int

    /**
     * The observer receives no value, so read getCalendarUnreadCount when it fires.
     */
    fun registerCalendarUnreadObserver(observer: () -> Unit, isRegister: Boolean)

    /*订阅变更的日程*/
    fun subscribeChange()

    /*读取日历*/
    fun calendarReadSync()

    /**
     * 登出日程
     */
    fun logout()

    /**
     * 更新应用配置，激活或关闭日历功能
     */
    fun loginUpdate()

    /**
     * 订阅主动同步到本地
     */
    fun syncCalendarOpt()
}
