/*
 * Process-wide registry of observers told the @-list size; registering twice keeps one entry, and
 * notification calls each observer synchronously on the caller's thread.
 */
package com.sysarix.kuasheng.im.ui.conversation.atlist

import androidx.lifecycle.Observer

object AtConversationManager {

    private val onAtListObserver : MutableSet<Observer<Int>> by lazy {
        mutableSetOf()
    }

    fun observeAtListChanged(observer: Observer<Int>, register : Boolean) {
        if (register) onAtListObserver.add(observer) else onAtListObserver.remove(observer)
    }

    fun notifyAtListChange(size: Int) {
        for (observer in onAtListObserver)
            observer.onChanged(size)
    }
}
