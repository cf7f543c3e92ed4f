/*
 * Keeps a list of SessionDraftObservers and delivers each draft change to them on the main looper
 * of the supplied context. SessionDraftCache creates it with the application context.
 */
package com.sysarix.kuasheng.im.data

import android.content.Context
import android.os.Handler
import com.sysarix.kuasheng.im.model.DraftBean

/**
 * <pre>
 *     desc   : 会话草稿观察
 * </pre>
 */
class SessionDraftObservable(context: Context) {
    private val observers = ArrayList<SessionDraftObserver>()
    private val uiHandler: Handler
    /**
     * 注册/解注册监听器
     *
     * @param observer
     * @param register
     */
    @Synchronized
    fun registerObserver(observer: SessionDraftObserver?, register: Boolean) {
        if (observer == null) {
            return
        }
        if (register) {
            // Registering the same observer twice adds it twice, so it is notified twice. Each
            // unregister removes one occurrence.
            observers.add(observer)
        } else {
            observers.remove(observer)
        }
    }

    /**
     * 在主线程通知监听器草稿已变化
     *
     * @param draft
     */
    @Synchronized
    fun notifySessionDraftChanged(draft: DraftBean) {
        uiHandler.post {
            // The list is copied when the posted task runs, not when it is posted. Observers
            // registered in between therefore still receive the change.
            for (observer in synchronized(this) { observers.toList() }) {
                observer.onSessionDraftChanged(draft)
            }
        }
    }

    init {
        uiHandler = Handler(context.mainLooper)
    }
}
