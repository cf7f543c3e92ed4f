/*
 * Callbacks for group messages, join-apply acceptance, validity, info and member changes, which
 * OnGroupManagerObservable invokes on the main thread.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.models.Message

interface OnGroupManagerObserver {
    /**
     * 群消息、通知
     */
    fun onGroupMsgNotification(sessionId: Long, sessionType: Int, msgList: List<Message>?)

    fun onAcceptGroupApply(applyId: Long, approverId: Long, approverName: String?, invitationStatus: Int)

    fun onGroupValidChange(groupId: Long, changeType: Int, valid: Int)

    fun onGroupInfoChange(groupIds: List<Long>?)

    fun onGroupMemberChange(groupId: Long)
}
