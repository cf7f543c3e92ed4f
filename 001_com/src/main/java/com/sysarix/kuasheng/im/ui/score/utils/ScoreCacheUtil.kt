/*
 * Saves and reads three kinds of per-session timestamp in the KvUtils key-value store. Each key is
 * the kind's prefix, then the current user's employee number, then the given id, so values of
 * different signed-in users stay apart.
 */
package com.sysarix.kuasheng.im.ui.score.utils

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

object ScoreCacheUtil {

    private const val KV_P2P_SCORE_SHOW_FIRST_TIME_TYPE = "P2PScoreShowFirstTime"
    private const val KV_P2P_P2P_SCORE_TIME = "P2PScoreTime"
    private const val KV_TEAM_SCORE_SHOW_FIRST_TIME_TYPE = "TeamScoreShowFirstTime"

    /**
     * Fetched again on every call, so a key always uses whichever user is signed in at that
     * moment.
     */
    private val employeeNumber: String
        get() = PluginService.getService(IUserService::class.java).employeeNumber

    /**
     * Example: prefix "P2PScoreShowFirstTime", employee number "E1" and key 42 give the key
     * "P2PScoreShowFirstTimeE142". String.plus writes a null key as the text "null".
     */
    fun saveP2PScoreShowFirstTime(key: Long?, firstTime: Long?) {
        KvUtils.encode(
            KV_P2P_SCORE_SHOW_FIRST_TIME_TYPE.plus(employeeNumber).plus(key),
            firstTime
        )
    }

    /**
     * Passes 0 as the default for a key that holds nothing.
     */
    fun getP2PScoreShowFirstTime(key: Long?): Long {
        return KvUtils.decodeLong(
            KV_P2P_SCORE_SHOW_FIRST_TIME_TYPE.plus(employeeNumber).plus(key),
            0L
        )
    }

    fun saveP2PScoreTime(key: Long?, firstTime: Long?) {
        KvUtils.encode(
            KV_P2P_P2P_SCORE_TIME.plus(employeeNumber).plus(key),
            firstTime
        )
    }

    /**
     * Reads the value written by saveP2PScoreTime for the same user and key.
     */
    fun getP2PScoreTime(key: Long?): Long {
        return KvUtils.decodeLong(
            KV_P2P_P2P_SCORE_TIME.plus(employeeNumber).plus(key),
            0L
        )
    }

    fun saveTeamScoreShowFirstTime(key: Long?, firstTime: Long?) {
        KvUtils.encode(
            KV_TEAM_SCORE_SHOW_FIRST_TIME_TYPE.plus(employeeNumber).plus(key),
            firstTime
        )
    }

    fun getTeamScoreShowFirstTime(key: Long?): Long {
        return KvUtils.decodeLong(
            KV_TEAM_SCORE_SHOW_FIRST_TIME_TYPE.plus(employeeNumber).plus(key),
            0L
        )
    }
}
