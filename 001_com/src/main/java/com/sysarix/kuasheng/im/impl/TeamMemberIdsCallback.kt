/*
 * Logs the member reply and moves it onto the dispatcher. Unlike the by-role variant, it receives
 * full GroupMember records, which TeamMemberIdsSuccessAction reduces to user ids. The observer
 * gets a Triple of code, error text and ids.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kuasheng.common.kit.ext.MainThreadDispatcher
import com.sysarix.kuasheng.common.kit.log.KyLog

class TeamMemberIdsCallback(
    private val currentThreadDispatcher: MainThreadDispatcher,
    private val callback: Observer<Triple<Int, String?, List<Long>?>>?
) : Callback<List<GroupMember>> {
    override fun onError(code: Int, error: String) {
        KyLog.i("getTeamMemberIds onError:$code error:$error")
        currentThreadDispatcher.launch {
            TeamMemberIdsErrorAction(callback, code, error).invoke()
        }
    }

    /**
     * The log line carries no count or ids, only that the call succeeded.
     */
    override fun onSuccess(data: List<GroupMember>) {
        KyLog.i("getTeamMemberIds onSuccess")
        currentThreadDispatcher.launch {
            TeamMemberIdsSuccessAction(callback, data).invoke()
        }
    }
}
