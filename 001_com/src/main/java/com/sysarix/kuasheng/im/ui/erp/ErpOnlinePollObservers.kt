/*
 * Holds Boolean observers of ERP online status: register adds without duplicates or removes, and
 * notifyChange calls every observer in registration order.
 */
package com.sysarix.kuasheng.im.ui.erp

import androidx.lifecycle.Observer

object ErpOnlinePollObservers {
    var observers: MutableList<Observer<Boolean>> = mutableListOf()

    /**
     * 注册监听
     */
    fun register(observer: Observer<Boolean>, register: Boolean) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer)
            }
        } else {
            observers.remove(observer)
        }
    }

    /**
     * 有变化就响应
     */
    fun notifyChange(online: Boolean) {
        // Results of map are discarded; it serves only to call onChanged on each observer.
        observers.map { it.onChanged(online) }
    }
}
