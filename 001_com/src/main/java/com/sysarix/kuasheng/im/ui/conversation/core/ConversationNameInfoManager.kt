/*
 * Tracks conversations whose user or group info is missing from the local caches and fetches that
 * info in batches. hasLocalInfoAndAddFlag checks the cache and records each missing session id
 * with flag 0. The two start functions then gather every id still at 0 and suspend until
 * UserDataCache or TeamDataCache answers through the matching callback. That callback marks the
 * ids 1 and resumes with the returned ids. checkRequestStatus reports whether no id in either map
 * is still at 0.
 */
package com.sysarix.kuasheng.im.ui.conversation.core

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.data.UserDataCache
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ConcurrentHashMap

object ConversationNameInfoManager {
  const val TAG = "ConversationNameInfoManager"

  // session id -> flag: 0 means the info still has to be fetched, 1 means it was already fetched
  val p2pSessionIds = ConcurrentHashMap<Long, Long>()

  /**
   * Uses the same flag scheme as p2pSessionIds and is shared by session types 1 and 2.
   */
  val teamSessionIds = ConcurrentHashMap<Long, Long>()

  /**
   * Returns true when the cache has the info, when the id is already flagged 1, or for any session
   * type other than 0, 1 and 2. Otherwise it records the id with flag 0 and returns false.
   * Example: an uncached p2p id seen for the first time is stored as 0, and the call returns
   * false.
   */
  fun hasLocalInfoAndAddFlag(imConversation: ImConversation): Boolean {
      when(imConversation.sessionType) {
          // p2p
          0 -> {
              val user = UserDataCache.instance.getUserInfo(imConversation.sessionId) ?: run {
                val count = p2pSessionIds[imConversation.sessionId] ?: 0L
                if (count == 1L) {
                    KyLog.i(TAG,"hasLocalInfoAndAddFlag p2p ${imConversation.sessionId} count: $count")
                    return true
                }
                // Writes back the unchanged flag, so a new id is inserted as 0 and the next
                // request picks it up.
                p2pSessionIds[imConversation.sessionId] = count
                null
              }
              return user != null
          }
          // team
          1 -> {
              val group = TeamDataCache.getGroupInfo(imConversation.sessionId) ?: run {
                val count = teamSessionIds[imConversation.sessionId] ?: 0L
                if (count == 1L) {
                    KyLog.i(TAG,"hasLocalInfoAndAddFlag team ${imConversation.sessionId} count: $count")
                    return true
                }
                teamSessionIds[imConversation.sessionId] = count
                null
              }
              return group != null
          }
          // super team
          2 -> {
              val group = TeamDataCache.getGroupInfo(imConversation.sessionId) ?: run {
            val count = teamSessionIds[imConversation.sessionId] ?: 0L
            if (count == 1L) {
                KyLog.i(TAG,"hasLocalInfoAndAddFlag team ${imConversation.sessionId} count: $count")
                return true
            }
            teamSessionIds[imConversation.sessionId] = count
            null
              }
              return group != null
          }
      }
      return true
    }

  /**
   * When no id is flagged 0, this returns an empty list at once and makes no fetch.
   */
  suspend fun startRequestP2PConversationInfo(): List<Long> =
    p2pSessionIds.filter { it.value == 0L }.keys.toList().let {
      if (it.isEmpty()) {
            emptyList()
      }else {
            suspendCancellableCoroutine  { cancellableContinuation ->
               KyLog.i(TAG, "startRequestP2PConversationInfo: ${p2pSessionIds.toString()}")
                UserDataCache.instance.fetchUsers(it, P2PConversationInfoCallback(cancellableContinuation))
            }
      }
    }

  suspend fun startRequestTeamConversationInf(): List<Long> {
       return  teamSessionIds.filter { it.value == 0L }.keys.toList().let {
           if (it.isEmpty()) {
               emptyList()
           } else {
               suspendCancellableCoroutine { cancellableContinuation ->
                   KyLog.i(TAG, "startRequestTeamConversationInf: ${teamSessionIds.toString()}")
                   TeamDataCache.fetchGroupInfoList(
                         it.toMutableList(),
                         TeamConversationInfoCallback(cancellableContinuation)
                   )
               }
           }
       }
    }

    fun checkRequestStatus(): Boolean {
        return teamSessionIds.values.none { it == 0L} && p2pSessionIds.values.none { it == 0L}
    }

}
