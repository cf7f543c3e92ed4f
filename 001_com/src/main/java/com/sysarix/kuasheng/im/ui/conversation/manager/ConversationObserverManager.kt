/*
 * Keeps one process-wide list of Boolean observers for the pull panel release event. Each notify
 * call is delivered to every registered observer, in the order they registered, on the caller's
 * thread.
 */
package com.sysarix.kuasheng.im.ui.conversation.manager

import androidx.lifecycle.Observer

object ConversationObserverManager {

    private val onPullPanelReleaseObserver = mutableListOf<Observer<Boolean>>()

    /**
     * 添加ls监听
     *
     * @param observer ls
     */
    fun addPullPanelReleaseObserver(observer: Observer<Boolean>) {
        // Duplicate registrations are ignored, so an observer gets only one callback per notify.
        if (onPullPanelReleaseObserver.contains(observer)) {
            return
        }
        onPullPanelReleaseObserver.add(observer)
    }

    /**
     * 移除监听
     *
     * @param observer ls
     */
    fun removePullPanelReleaseObserver(observer: Observer<Boolean>) {
        onPullPanelReleaseObserver.remove(observer)
    }

    fun notifyPullPanelReleaseObserver(close: Boolean) {
        onPullPanelReleaseObserver.forEach {
            it.onChanged(close)
        }
    }
}
