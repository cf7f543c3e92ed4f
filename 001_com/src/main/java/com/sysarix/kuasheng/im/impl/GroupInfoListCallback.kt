/*
 * Receives the SDK's group list and, inside the dispatcher, wraps each group in a class chosen by
 * its chat type. Each wrapped group is stored in TeamDataCache's temp map under its id and
 * appended to the caller's list. Completion goes to the observer as a Triple of code, success flag
 * and message, and errors reach the same observer with false and the SDK text.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupInfo
import com.sysarix.kuasheng.common.kit.ext.MainThreadDispatcher
import com.sysarix.kuasheng.im.data.TeamDataCache

/**
 * The caller's list is filled before the observer fires, so the caller should read it only after
 * the success callback arrives.
 */
class GroupInfoListCallback(
    private val dispatcher: MainThreadDispatcher,
    private val callback: Observer<Triple<Int, Boolean, String>>,
    private val list: MutableList<GroupInfo>
) : Callback<List<GroupInfo>> {
    override fun onError(code: Int, error: String) {
        dispatcher.launch {
            callback.onChanged(Triple(code, false, error))
        }
    }

    override fun onSuccess(data: List<GroupInfo>) {
        dispatcher.launch {
            // A group whose type matches none of the three constants is skipped: it is neither
            // cached nor added, and success is still reported.
            data.forEach { info ->
                when (info.groupChatType) {
                    CHAT_GROUP_TYPE_NORMAL -> {
                        GroupChat(info).also {
                            // An id already in the map is replaced by the newer wrapper.
                            TeamDataCache.teamInfoTempMap[info.id] = it
                            list.add(it)
                        }
                    }

                    CHAT_GROUP_TYPE_CORP -> {
                        GroupChatCorp(info).also {
                            TeamDataCache.teamInfoTempMap[info.id] = it
                            list.add(it)
                        }
                    }

                    CHAT_GROUP_TYPE_PRIVATE -> {
                        GroupChatPrivate(info).also {
                            TeamDataCache.teamInfoTempMap[info.id] = it
                            list.add(it)
                        }
                    }
                }
            }
            // Sent once after the whole loop, even when the data is empty, as code 0, true and an
            // empty message.
            callback.onChanged(Triple(0, true, ""))
        }
    }
}
