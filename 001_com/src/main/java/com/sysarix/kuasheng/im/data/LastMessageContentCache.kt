/*
 * Keeps the last message text per session in memory, shared through one instance. Each key joins
 * sessionId, sessionType and the current IM user id, so text saved while one user is logged in is
 * not found after a switch to another.
 */
package com.sysarix.kuasheng.im.data

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.router.PluginService

import java.util.HashMap

class LastMessageContentCache private constructor() {
    private val mMessageContentMap: MutableMap<String?, CharSequence?>

    init {
        mMessageContentMap = HashMap<String?, CharSequence?>()
    }

    /**
     * The key is rebuilt on each call, so a read finds nothing if the user id changed since the
     * put.
     */
    fun getLastMessageContent(sessionId: Long?, sessionType: Int?): CharSequence? {
        if (hasKey(sessionId, sessionType)) {
            return mMessageContentMap.get(getKey(sessionId, sessionType))
        }
        return null
    }

    fun putLastMessageContent(sessionId: Long, sessionType: Int, text: CharSequence?) {
        mMessageContentMap.put(getKey(sessionId, sessionType), text)
    }

    private fun getKey(sessionId: Long?, sessionType: Int?): String {
        val imUserId = PluginService.getService(IUserService::class.java).imUserId
        // For example, session 12, type 1 and user u9 give "12_1_u9". A null part is written as
        // "null".
        return String.format("%s_%s_%s", sessionId, sessionType, imUserId)
    }

    private fun hasKey(sessionId: Long?, sessionType: Int?): Boolean {
        return mMessageContentMap.containsKey(getKey(sessionId, sessionType))
    }

    companion object {
        /**
         * Returns single instance of this class.
         */
        val instance: LastMessageContentCache = LastMessageContentCache()
    }
}
