package com.sysarix.kuasheng.im.data

import android.content.Context
import android.os.Handler

/**
 * 用户信息变更监听器
 */
class UserInfoObservable constructor (
    context: Context
) {

    /**
     * Guarded by this object's monitor; it is iterated later on the main thread over a copy taken
     * under that monitor.
     */
    private val observers: MutableList<UserInfoObserver> = ArrayList()
    private val uiHandler: Handler = Handler(context.mainLooper)

    @Synchronized
    fun registerObserver(observer: UserInfoObserver?, register: Boolean) {
        if (observer == null) {
            return
        }
        if (register) {
            observers.add(observer)
        } else {
            observers.remove(observer)
        }
    }

    /**
     * 通知用户信息已经变更
     * @param accounts 变更的用户列表
     */
    @Synchronized
    fun notifyUserInfoChanged(accounts: List<Long>) {
        // Observers are always called on the main thread, after this method returns.
        uiHandler.post {
            for (o in synchronized(this) { observers.toList() }) {
                o.onUserInfoChanged(accounts)
            }
        }
    }
}
