/*
 * On success, scans the returned members and posts each one whose groupId equals the session id to
 * groupRole as ImGroupMember.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember

class GroupMemberRequestCallback(private val sessionId: Long, private val viewModel: MessageViewModel) :
    RequestCallback {

    override fun onSuccess(data: Any?) {
        data?.let {
            // data must be a list of GroupMember; another type throws here.
            for (groupMember in data as MutableList<GroupMember>) {
                if (groupMember.groupId == sessionId) {
                    viewModel.groupRole.postValue(ImGroupMember(groupMember))
                }
            }
        }
    }

    override fun onError(code: Int, error: String?) {
    }
}
