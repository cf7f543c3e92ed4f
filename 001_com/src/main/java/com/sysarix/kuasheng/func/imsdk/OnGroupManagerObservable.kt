/*
 * Relays five kinds of group events to a list of observers. Each notify method posts a runnable to
 * the main looper; the runnable copies the list under the instance lock and calls the matching
 * callback on every observer. Arguments are captured when notify is called, and runnables posted
 * from one thread run in that order.
 */
package com.sysarix.kuasheng.func.imsdk

import android.os.Handler

import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.util.AppGlobals

class OnGroupManagerObservable {
    private val observers = mutableListOf<OnGroupManagerObserver>()
    private val uiHandler = Handler(AppGlobals.get().mainLooper)

    @Synchronized
    fun registerObserver(observer: OnGroupManagerObserver?, register: Boolean) {
        observer?:return

        // Duplicates are not filtered, so an observer added twice receives every event twice.
        if (register) {
            observers.add(observer)
        } else {
            observers.remove(observer)
        }
    }

    @Synchronized
    fun notifyOnGroupMsgNotification(sessionId: Long, sessionType: Int, msgList: List<Message>?) {
        uiHandler.post {
            // Inside the posted lambda, this still refers to the observable, so the copy uses the
            // same lock as registerObserver.
            synchronized(this) { observers.toList() }.forEach {
                it.onGroupMsgNotification(sessionId, sessionType, msgList)
            }
        }
    }

    @Synchronized
    fun notifyOnAcceptGroupApply(applyId: Long, approverId: Long, approverName: String?, invitationStatus: Int) {
        uiHandler.post {
            synchronized(this) { observers.toList() }.forEach {
                it.onAcceptGroupApply(applyId, approverId, approverName, invitationStatus)
            }
        }
    }

    @Synchronized
    fun notifyOnGroupValidChange(groupId: Long, changeType: Int, valid: Int) {
        uiHandler.post {
            synchronized(this) { observers.toList() }.forEach {
                it.onGroupValidChange(groupId, changeType, valid)
            }
        }
    }

    /**
     * A null list is passed to the observers as it is.
     */
    @Synchronized
    fun notifyOnGroupInfoChange(groupIds: List<Long>?) {
        uiHandler.post {
            synchronized(this) { observers.toList() }.forEach {
                it.onGroupInfoChange(groupIds)
            }
        }
    }

    @Synchronized
    fun notifyOnGroupMemberChange(groupId: Long) {
        uiHandler.post {
            synchronized(this) { observers.toList() }.forEach {
                it.onGroupMemberChange(groupId)
            }
        }
    }
}
