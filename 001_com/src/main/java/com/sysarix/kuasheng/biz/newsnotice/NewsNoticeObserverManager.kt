/*
 * Keeps one process-wide list of observers for news notice tip changes and sends each (type, tips,
 * id) update to all of them. Registration ignores null and already-added observers.
 */
package com.sysarix.kuasheng.biz.newsnotice

import androidx.lifecycle.Observer

object NewsNoticeObserverManager {
    private val observersTips: MutableList<Observer<Triple<Int, String, String>>> = ArrayList()
    fun addNewsNoticeTipsObserver(observer: Observer<Triple<Int, String, String>>?) {
        if (observer == null) {
            return
        }
        if (observersTips.contains(observer)) {
            return
        }
        observersTips.add(observer)
    }

    fun removeNewsNoticeTipsObserver(observer: Observer<Triple<Int, String, String>>?) {
        if (observer == null) {
            return
        }
        observersTips.remove(observer)
    }

    /**
     * 消息提醒状态刷新
     */
    fun notifyNewsNoticeTips(type: Int = 0, tips: String? = "", id: String? = "") {
        // A copy is iterated, so observers can add or remove observers inside onChanged without
        // breaking the loop. Null tips or id arrive as empty strings.
        observersTips.toList().forEach { it?.onChanged(Triple(type, tips ?: "", id ?: "")) }
    }

}
