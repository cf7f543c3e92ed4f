/*
 * Saves and reads selection-related values through KvUtils. Most keys join the module prefix, the
 * current employee number, a fixed key name and the environment name, so each account and
 * environment keeps its own value. The employee sync time leaves the account out. Department ids
 * are kept as one comma-joined string and parsed back into longs. Sync times are stored as longs.
 * Search history is stored as a plain string.
 */
package com.sysarix.kuasheng.biz.selectcontacts.helper

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.util.EnvironmentUtils
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

object KvSelContactsUtil {

    private const val MODULE = "kv_sel_contacts"

    private const val KEY_SYNC_EMPLOYEE_TIME = "account_employee_sync_time_2"
    private const val KEY_SYNC_DEPT_TIME = "account_sync_dept_time"
    private const val KEY_SEARCH_HISTORY = "account_forward_history"
    private const val KEY_DEPT_AUTH = "account_dept_auth"

    /**
     * Null when PluginService returns no IUserService.
     */
    private fun getAccount(): String? = PluginService
        .getService(IUserService::class.java)
        ?.getEmployeeNumber()

    /**
     * A null list is saved as an empty string. For example, [3, 17] is saved as "3,17".
     */
    fun setDeptAuthList(value: List<Long>?) {
        KvUtils.encode(
            "${MODULE}_${getAccount()}_${KEY_DEPT_AUTH}_${EnvironmentUtils.getEnvironmentName()}",
            value?.joinToString(",") ?: ""
        )
    }

    /**
     * An empty stored string splits into one empty token, which toLongOrNull drops, so it reads
     * back as an empty list. Any non-numeric token is dropped the same way.
     */
    fun getDeptAuthList() =
        KvUtils.decodeString("${MODULE}_${getAccount()}_${KEY_DEPT_AUTH}_${EnvironmentUtils.getEnvironmentName()}")
            .split(",")
            .mapNotNull { it.toLongOrNull() }

    /**
     * Unlike the other keys, this one has no account part, so every user in the same environment
     * shares this time.
     */
    fun setDBSyncEmployeeTime(value: Long) {
        KvUtils.encode(
            "${MODULE}_${KEY_SYNC_EMPLOYEE_TIME}_${EnvironmentUtils.getEnvironmentName()}",
            value
        )
    }

    /**
     * Passes 0 as the default for a key that has no stored value.
     */
    fun getDBSyncEmployeeTime() =
        KvUtils.decodeLong("${MODULE}_${KEY_SYNC_EMPLOYEE_TIME}_${EnvironmentUtils.getEnvironmentName()}", 0L)

    fun setDBSyncDeptTime(value: Long) {
        KvUtils.encode(
            "${MODULE}_${getAccount()}_${KEY_SYNC_DEPT_TIME}_${EnvironmentUtils.getEnvironmentName()}",
            value
        )
    }

    fun getDBSyncDeptTime() =
        KvUtils.decodeLong("${MODULE}_${getAccount()}_${KEY_SYNC_DEPT_TIME}_${EnvironmentUtils.getEnvironmentName()}", 0L)

    /**
     * The history is stored as one opaque string, and callers own its format.
     */
    fun setSearchHistory(value: String) {
        KvUtils.encode(
            "${MODULE}_${getAccount()}_${KEY_SEARCH_HISTORY}_${EnvironmentUtils.getEnvironmentName()}",
            value
        )
    }

    fun getSearchHistory() =
        KvUtils.decodeString("${MODULE}_${getAccount()}_${KEY_SEARCH_HISTORY}_${EnvironmentUtils.getEnvironmentName()}")

}
