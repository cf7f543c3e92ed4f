package com.sysarix.kuasheng.func.imsdk

/**
 * 被观察者，管理消息已读监听
 *
 * Like OnMessageObservable, observers are called synchronously on the SDK's thread while the lock
 * is held.
 */
class MessageReadedObservable {
    private val observers = mutableListOf<MessageReadedObserver>()

    @Synchronized
    fun registerObserver(observer: MessageReadedObserver?, register: Boolean) {
        observer ?: return

        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer)
            }
        } else {
            observers.remove(observer)
        }
    }

    @Synchronized
    fun notifyReadedChanged(
        sessionId: Long,
        sessionType: Int,
        messageIds: List<Long>?,
        unreadCount: Int,
        isOffMessage: Boolean
    ) {
        observers.toList().forEach {
            it.onMessageReaded(sessionId, sessionType, messageIds, unreadCount, isOffMessage)
        }
    }
}
