/*
 * Receives group events from the SDK's OnGroupListener and republishes each one to
 * ImSdkManager.onGroupManagerObservable after writing an Android log line, with its arguments
 * untouched. Nothing is filtered or converted here, so observers see every callback the SDK
 * delivers, including null message or id lists.
 */
package com.sysarix.kuasheng.func.imsdk

import android.util.Log
import com.sysarix.kimlib.sdk.listener.OnGroupListener
import com.sysarix.kimlib.sdk.models.Message

internal class GroupManagerListener : OnGroupListener {
    override fun onGroupMsgNotification(
        sessionId: Long,
        sessionType: Int,
        msg_list: List<Message>?
    ) {
        // This callback logs the text registOnGroupManagerListener, not its own name, so a log
        // search for onGroupMsgNotification will not find it.
        Log.i("ImSdkManager","registOnGroupManagerListener")
        ImSdkManager.onGroupManagerObservable.notifyOnGroupMsgNotification(sessionId, sessionType, msg_list)
    }

    override fun onAcceptGroupApply(
        applyId: Long,
        approverId: Long,
        approverName: String?,
        invitationStatus: Int
    ) {
        Log.i("ImSdkManager","onAcceptGroupApply")
        ImSdkManager.onGroupManagerObservable.notifyOnAcceptGroupApply(applyId, approverId, approverName, invitationStatus)
    }

    override fun onGroupValidChange(groupId: Long, changeType: Int, valid: Int) {
        Log.i("ImSdkManager","onGroupValidChange")
        ImSdkManager.onGroupManagerObservable.notifyOnGroupValidChange(groupId, changeType, valid)
    }

    override fun onGroupInfoChange(groupIds: MutableList<Long>?) {
        Log.i("ImSdkManager","onGroupInfoChange")
        ImSdkManager.onGroupManagerObservable.notifyOnGroupInfoChange(groupIds)
    }

    override fun onGroupMemberChange(groupId: Long) {
        Log.i("ImSdkManager","onGroupMemberChange")
        ImSdkManager.onGroupManagerObservable.notifyOnGroupMemberChange(groupId)
    }
}
