package com.sysarix.kuasheng.biz.search.ui.search

import android.content.Context
import android.os.Handler
import com.sysarix.kuasheng.biz.search.history.SearchHistory

class GlobalSearchKeywordObservable(context: Context) {

    private val observers = mutableListOf<GlobalSearchObserver>()
    private val uiHandler = Handler(context.mainLooper)

    @Synchronized
    fun registerObserver(observer: GlobalSearchObserver?, register: Boolean) {
        // A null observer is ignored; adding the same observer twice makes it get each
        // notification twice.
        if (observer == null) return
        if (register) {
            observers.add(observer)
        } else {
            observers.remove(observer)
        }
    }

    @Synchronized
    fun notifyGlobalSearchChanged(keyword: String?) {
        // Observers are always called on the main looper, even when notify comes from another
        // thread; the later loop runs over a copy of the observers taken under the lock.
        uiHandler.post {
            synchronized(this) { observers.toList() }.forEach {
                it.onGlobalSearchData(keyword)
            }
        }
    }

    @Synchronized
    fun notifySearchHistoryChanged(
        type: Int,
        history: SearchHistory? = null,
        position: Int? = null
    ) {
        uiHandler.post {
            synchronized(this) { observers.toList() }.forEach {
                it.onSearchHistoryChange(type, history, position)
            }
        }
    }
}
