/*
 * Process-wide holder of three observer lists: item changes carrying an appId, plain refresh
 * signals, and pull-panel release events carrying a Boolean. The add methods skip an observer that
 * is already registered, so each is called once per notify. Notify calls onChanged directly on the
 * caller's thread, in registration order. There is no lifecycle binding: registrations stay until
 * removed.
 */
package com.sysarix.kuasheng.workbench.manager

import androidx.lifecycle.Observer

object WorkObserverManager {
    private val itemChangedObserver: MutableList<Observer<Int>> = mutableListOf()
    private val refreshObservers: MutableList<Observer<Any>> = mutableListOf()
    private val onPullPanelReleaseObserver: MutableList<Observer<Boolean>> = mutableListOf()

    /**
     * Returns the live list itself, so changes made through it bypass the duplicate check in
     * addRefreshObserver.
     */
    fun getRefreshObserver() = refreshObservers

    /** 添加数据项改变(可能是异步数据) 观察者 */
    fun addItemChangedObserver(observer: Observer<Int>) {
        // contains uses equals, so the same instance is never registered twice.
        if (!itemChangedObserver.contains(observer)) {
            itemChangedObserver.add(observer)
        }
    }

    /** 移除 数据项改变(可能是异步数据) 观察者 */
    fun removeItemChangedObserver(observer: Observer<Int>) {
        itemChangedObserver.remove(observer)
    }

    /** 发消息 通知数据项数据改变(可能是异步数据) */
    fun notifyItemChange(appId: Int) {
        // The list is iterated directly, so onChanged must not add or remove registrations;
        // changing a list during forEach throws ConcurrentModificationException.
        itemChangedObserver.forEach {
            it.onChanged(appId)
        }
    }

    /** 添加刷新观察者 */
    fun addRefreshObserver(observer: Observer<Any>) {
        if (!refreshObservers.contains(observer)) {
            refreshObservers.add(observer)
        }
    }

    /** 移除刷新观察者 */
    fun removeRefreshObserver(observer: Observer<Any>) {
        refreshObservers.remove(observer)
    }

    /** 移除所有刷新观察者 */
    fun removeRefreshObserverAll() {
        // Clears only refresh observers; the other two lists are untouched.
        refreshObservers.clear()
    }

    /** 发消息 通知刷新观察者 */
    fun notifyRefresh() {
        refreshObservers.forEach {
            // Each call passes a fresh Any(); it carries no data, only the signal.
            it.onChanged(Any())
        }
    }

    /** 添加滑动手松开观察者 */
    fun addPullPanelReleaseObserver(observer: Observer<Boolean>) {
        if (!onPullPanelReleaseObserver.contains(observer)) {
            onPullPanelReleaseObserver.add(observer)
        }
    }

    /** 移除滑动手松开观察者 */
    fun removePullPanelReleaseObserver(observer: Observer<Boolean>) {
        onPullPanelReleaseObserver.remove(observer)
    }

    /** 发消息 通知滑动手松开观察者 */
    fun notifyPullPanelReleaseObserver(close: Boolean) {
        onPullPanelReleaseObserver.forEach {
            // The close flag reaches every observer unchanged.
            it.onChanged(close)
        }
    }

}
