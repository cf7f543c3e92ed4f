/*
 * Keeps a process-wide set of Long observers that callers add or remove, and passes each user-id
 * change to every registered observer.
 */
package com.torrelia.workcircle.manager

import androidx.lifecycle.Observer

object WorkCircleUserManager {

    /**
     * user变化监听器
     */
    private val onUserInfoObserver: MutableSet<Observer<Long>> by lazy {
        mutableSetOf<Observer<Long>>()
    }

    fun registerUserChange(observer: Observer<Long>, register: Boolean) {
        if (register) {
            // Being a set, registering the same observer twice still notifies it once.
            onUserInfoObserver.add(observer)
        } else {
            onUserInfoObserver.remove(observer)
        }
    }

    /**
     * user 信息变化通知
     */
    fun notifyUserInfoChange(imUserId: Long) {
        onUserInfoObserver.forEach {
            it.onChanged(imUserId)
        }
    }
}
