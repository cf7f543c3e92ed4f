/*
 * Keeps one shared set of observers and passes a size value to each registered observer whenever
 * notifySpecialListChange runs.
 */
package com.sysarix.kuasheng.im.ui.conversation.attention

import androidx.lifecycle.Observer

object SpecialConversationManager {

  /**
   * Because this is a set, registering the same observer twice still notifies it only once.
   */
  private val onSpecialListObserver : MutableSet<Observer<Int>> by lazy {
    mutableSetOf()
  }

  fun observeSpecialListChanged(observer: Observer<Int>, register: Boolean) {
    if (register) {
      onSpecialListObserver.add(observer)
    } else {
      onSpecialListObserver.remove(observer)
    }
  }

  fun notifySpecialListChange(size: Int) {
    onSpecialListObserver.forEach {
      it.onChanged(size)
    }
  }

}
