/*
 * Keeps a registry of tab-click observers and sends each (current, selected) tab index pair to
 * every registered one.
 */
package com.sysarix.kuasheng.biz.home.manager

import androidx.lifecycle.Observer

object TabClickManager {
    private val onTabClickObserver: MutableSet<Observer<Pair<Int, Int>>> by lazy {
        mutableSetOf<Observer<Pair<Int, Int>>>()
    }

    fun registerTabClick(observer: Observer<Pair<Int, Int>>, register: Boolean) {
        if (register) {
            onTabClickObserver.add(observer)
        } else {
            // Removal needs the same observer instance that was registered; a new lambda matches
            // nothing.
            onTabClickObserver.remove(observer)
        }
    }

    fun notifyTabChange(currentTabIndex: Int, selectTabIndex: Int) {
        onTabClickObserver.forEach {
            it.onChanged(currentTabIndex to selectTabIndex)
        }
    }
}
