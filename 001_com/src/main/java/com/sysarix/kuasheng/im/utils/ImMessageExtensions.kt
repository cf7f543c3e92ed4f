/*
 * Decides whether the current user still counts as a member of the group behind a message or
 * conversation. One-to-one sessions always count.
 */
package com.sysarix.kuasheng.im.utils

import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.data.TeamDataCache

fun ImMessage.isValidMember(): Boolean {
    if (isP2p) {
        return true
    }
    val groupInfo = TeamDataCache.getGroupInfo(sessionId)
    // If TeamDataCache has no group info, the user is treated as a member, so uncached groups are
    // not blocked.
    return groupInfo?.isValidMember ?: true
}

fun ImConversation.isValidMember(): Boolean {
    // session type 0 is a one-to-one chat
    if (sessionType == 0) {
        return true
    }
    val groupInfo = TeamDataCache.getGroupInfo(sessionId)
    return groupInfo?.isValidMember ?: true
}
