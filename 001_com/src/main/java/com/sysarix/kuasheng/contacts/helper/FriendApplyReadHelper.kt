package com.sysarix.kuasheng.contacts.helper

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.contacts.net.api.ContactRepository
import com.sysarix.kuasheng.router.PluginService

/**
 * 好友申请帮助类: the unread count of friend requests (the red dot of the contacts tab and of the
 * friend list) and the friend-request pushes, handed to the registered observers.
 */
object FriendApplyReadHelper {
    private const val TAG = "FriendApplyReadHelper"

    private val unreadCountObservers: MutableList<(Int) -> Unit> = mutableListOf()

    private val changeObservers: MutableList<(Int?, String?) -> Unit> = mutableListOf()

    /**
     * 注册/注销未读数监听; the same observer is passed to register and to unregister.
     */
    fun observeUnreadCount(isObserve: Boolean, observer: (Int) -> Unit) {
        if (isObserve) {
            if (!unreadCountObservers.contains(observer)) unreadCountObservers.add(observer)
        } else {
            unreadCountObservers.remove(observer)
        }
    }

    /**
     * 注册/注销好友申请推送监听: (type, data) of each push.
     */
    fun observe(isObserve: Boolean, observer: (Int?, String?) -> Unit) {
        if (isObserve) {
            if (!changeObservers.contains(observer)) changeObservers.add(observer)
        } else {
            changeObservers.remove(observer)
        }
    }

    fun notifyUnreadCount(count: Int) {
        unreadCountObservers.toList().forEach { it(count) }
    }

    /**
     * 查询好友申请未读数并通知.
     */
    fun friendApplyCountNotify() {
        val employeeNumber = PluginService.getService(IUserService::class.java)?.employeeNumber
        if (employeeNumber.isNullOrEmpty()) return
        request({ ContactRepository().getFriendApplyUnread(employeeNumber) }, {
            onSuccess = { notifyUnreadCount(it ?: 0) }
            onFailed = { code, msg -> KyLog.e(TAG, "friendApplyCountNotify code:$code, msg:$msg", true) }
        })
    }

    /**
     * 好友申请推送
     * @param type 0:通过加好友申请, 1, 2:申请加好友, 3:删除好友, 4:拉黑好友
     */
    fun friendApplyNotify(type: Int, data: String?) {
        FriendRelationHelper.updateFriendRelation(type, data)
        changeObservers.toList().forEach { it(type, data) }
        friendApplyCountNotify()
    }

    /**
     * VIP 临时好友: keeps the one I send a message to as my temporary friend.
     */
    fun friendTemporarySave(beEmployeeNumber: String?) {
        val employeeNumber = PluginService.getService(IUserService::class.java)?.employeeNumber
        if (employeeNumber.isNullOrEmpty() || beEmployeeNumber.isNullOrEmpty()) return
        request({ ContactRepository().friendTemporarySave(employeeNumber, beEmployeeNumber) }, {
            onSuccess = { FriendRelationHelper.friendRelation(beEmployeeNumber, null) }
            onFailed = { code, msg -> KyLog.e(TAG, "friendTemporarySave code:$code, msg:$msg", true) }
        })
    }
}
