/*
 * Converts between search history types and click types and builds the hashed key for a history
 * record. getClickType maps history types to click types. getHistoryType and getContactIdMd5 map
 * them back. The key is the MD5 of the history type, an underscore and the session id, where a
 * null session id becomes empty.
 */
package com.sysarix.kuasheng.biz.search.history

import android.text.TextUtils
import com.sysarix.kuasheng.common.kit.util.MD5

object Util {
    fun toLocalSessionId(sessionId: String?): String? {
        return sessionId ?: ""
    }

    // 本地与网络层都用空字符串代替null的sessionId
    fun toRemoteSessionId(sessionId: String?): String? {
        return sessionId ?: ""
    }

    @JvmStatic
    fun getClickType(type: Int, sessionId: String?): Int {
        // Type 3 (corp team) with an empty sessionId maps to clickType 2; with a sessionId it maps
        // to 1, same as type 2. Type 1 (contact) maps to 0.
        return when (type) {
            1 -> 0
            2 -> 1
            // A type 3 with session id "abc" becomes click type 1, and getHistoryType turns that
            // back into 2. So a corporate team with a session id later reads as a normal team.
            3 ->
                return if (TextUtils.isEmpty(sessionId)) 2 else 1
            4 -> -123
            else -> 0
        }
    }

    /**
     * 生成contactIdMd5 本地用
     */
    @JvmStatic
    fun getContactIdMd5(clickType: Int, sessionId: String?, gid: String?): String {
        val type: Int
        type =
            when (clickType) {
                -123 -> 4
                0 -> 1
                1 -> 2
                2 -> 3
                else -> 0
            }
        return getContactIdMd5Type(type, sessionId)
    }

    @JvmStatic
    fun getContactIdMd5(clickType: Int, sessionId: String?): String {
        return getContactIdMd5(clickType, sessionId, null)
    }

    /**
     * 上下文type与搜索历史定义type差异，此处转型 本地用
     */
    @JvmStatic
    fun getHistoryType(clickType: Int, sessionId: String?): Int {
        var typeData = -1
        when (clickType) {
            1 -> typeData = 2 //team
            2 -> typeData = 3 //team_corp
            0 -> typeData = 1 //p2p联系人
            -123 -> typeData = 4 //聊天记录
            else -> {
            }
        }
        return typeData
    }

    /** 网络层也不传null  */
    @JvmStatic
    fun getContactIdMd5Type(type: Int, sessionId: String?): String {
        // sessionId确保不为null， 根据type+sessionId确定唯一
        val parm = "" + type + "_" + toRemoteSessionId(sessionId)
        // For example, click type 1 with session id "abc" gives type 2, so "2_abc" is hashed. A
        // null session id hashes "2_".
        return MD5.getStringMD5(parm)
    }
}
