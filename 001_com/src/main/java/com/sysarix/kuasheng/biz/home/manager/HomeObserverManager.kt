/*
 * Holds home-screen observers. Four nullable slots keep one observer each, and a new assignment
 * replaces the old one. A set collects page-change observers that notifyTabChange calls in turn.
 */
package com.sysarix.kuasheng.biz.home.manager

import androidx.lifecycle.Observer

object HomeObserverManager {
    var viewPagerSetCurrentItemObserver: Observer<Int>? = null
    var tabVisibleObserver: Observer<Boolean>? = null
    var viewPagerScrollEnableObserver: Observer<Boolean>? = null
    var updateWorkStatusTypeObserver: Observer<Int>? = null

    /**
     * Being a set, it ignores a second registration of the same observer, and notification follows
     * insertion order.
     */
    private val onViewPagerChangeObserver: MutableSet<Observer<Pair<Int, Int>>> by lazy {
        mutableSetOf<Observer<Pair<Int, Int>>>()
    }

    fun registerViewPagerChange(observer: Observer<Pair<Int, Int>>, register: Boolean) {
        if (register) {
            onViewPagerChangeObserver.add(observer)
        } else {
            onViewPagerChangeObserver.remove(observer)

        }
    }


    fun notifyTabChange(currentTabIndex: Int, selectTabIndex: Int) {
        onViewPagerChangeObserver.forEach {
            it.onChanged(currentTabIndex to selectTabIndex)
        }
    }
}
