package com.sysarix.kuasheng.biz.calendar.helper

import androidx.lifecycle.Observer
import com.sysarix.kuasheng.common.kit.util.MainHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 日程数据变化（新建、修改、删除、订阅变化）时通知已打开的日历界面刷新
 */
object CalendarSyncEventManager {

    private val observers = CopyOnWriteArrayList<Observer<in Any>>()

    /**
     * @param register true 注册，false 注销
     */
    fun registerSyncObserver(register: Boolean, observer: Observer<in Any>) {
        if (register) {
            if (!observers.contains(observer)) observers.add(observer)
        } else {
            observers.remove(observer)
        }
    }

    /** 在主线程通知所有观察者 */
    fun notify(event: Any) {
        MainHandler.post(Runnable {
            observers.forEach { it.onChanged(event) }
        })
    }
}
