/*
 * Suspends on a group-member search and reports a Pair. Success gives 0 and the data as JSON;
 * otherwise it gives the response code, or -1 when absent, and its message.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.im.net.ImRepository
import unnamed.needHandle

suspend fun searchGroupMemberListTask(
    sessionId: Long,
    keyWord: String,
    callback: Observer<Pair<Int, String?>>?
) {
    val response =
        ImRepository().searchGroupMemberList(sessionId, keyWord)
    // When needHandle returns false, the callback is never called.
    if (response.needHandle()) {
        val success = response.success
        callback?.onChanged(
            Pair(
                if (success) 0 else response.code ?: -1,
                if (success) {
                    response.data?.let { CommonHelper.toJson(it) }
                } else {
                    response.msg
                }
            )
        )
    }
}
