/*
 * Logs the by-role member id reply, then moves it onto the dispatcher. There, error or success
 * action objects report it to the optional observer as a Triple of code, error text and id list.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.ext.MainThreadDispatcher
import com.sysarix.kuasheng.common.kit.log.KyLog

class TeamMemberIdsByRoleCallback(
    private val currentThreadDispatcher: MainThreadDispatcher,
    private val callback: Observer<Triple<Int, String?, List<Long>?>>?
) : Callback<List<Long>> {
    override fun onError(code: Int, error: String) {
        // Logging runs on the calling thread before dispatch, so it appears even when no observer
        // was given.
        KyLog.i("getTeamMemberIdsByRole onError:$code error:$error")
        currentThreadDispatcher.launch {
            TeamMemberIdsByRoleErrorAction(callback, code, error).invoke()
        }
    }

    override fun onSuccess(data: List<Long>) {
        KyLog.i("getTeamMemberIdsByRole onSuccess")
        currentThreadDispatcher.launch {
            TeamMemberIdsByRoleSuccessAction(callback, data).invoke()
        }
    }
}
