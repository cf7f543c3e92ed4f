/*
 * Process-wide singleton that relays search tab index changes and keyword changes to registered
 * Observers. Each notify call runs every stored observer synchronously, in registration order, on
 * the caller's thread.
 */
package com.sysarix.kuasheng.biz.search.manager

import androidx.lifecycle.Observer

object SearchObserverManager {

    /**
     * These lists allow duplicates, so an observer registered twice is called twice, and one
     * unregister removes only its first entry; null arguments are ignored.
     */
    private val tabChangeObservers = mutableListOf<Observer<Int>?>()
    private val searchChangeObservers = mutableListOf<Observer<String>?>()

    /**
     * 搜索界面下方TAB栏切换通知
     */
    fun registerTabChangeObservers(register: Boolean, o: Observer<Int>?) {
        if (o == null) {
            return
        }
        if (register) {
            tabChangeObservers.add(o)
        } else {
            tabChangeObservers.remove(o)
        }
    }

    fun notifyTabChange(index: Int) {
        tabChangeObservers.forEach { it?.onChanged(index) }
    }

    /**
     * 搜索关键字变化通知
     */
    fun registerSearchChangeObservers(register: Boolean, o: Observer<String>?) {
        if (o == null) {
            return
        }
        if (register) {
            searchChangeObservers.add(o)
        } else {
            searchChangeObservers.remove(o)
        }
    }

    fun notifySearchChange(searchKey: String) {
        searchChangeObservers.forEach { it?.onChanged(searchKey) }
    }

}
