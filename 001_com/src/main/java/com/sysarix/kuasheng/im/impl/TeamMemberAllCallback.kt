/*
 * Moves the SDK's full member list reply onto the dispatcher. On success
 * TeamMemberAllSuccessAction sends code 0 with the members as JSON. On failure
 * TeamMemberAllErrorAction forwards the SDK code and text.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kuasheng.common.kit.ext.MainThreadDispatcher

class TeamMemberAllCallback(
    private val currentThreadDispatcher: MainThreadDispatcher,
    private val callback: Observer<Pair<Int, String?>>?
) : Callback<List<GroupMember>> {
    override fun onError(code: Int, error: String) {
        currentThreadDispatcher.launch {
            TeamMemberAllErrorAction(callback, code, error).invoke()
        }
    }

    override fun onSuccess(data: List<GroupMember>) {
        currentThreadDispatcher.launch {
            TeamMemberAllSuccessAction(callback, data).invoke()
        }
    }
}
