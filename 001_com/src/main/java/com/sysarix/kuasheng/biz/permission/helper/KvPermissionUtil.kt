/*
 * Stores the current account's module permission payload in the key-value store as a JSON object
 * holding the data and a save time in milliseconds. The key joins a fixed prefix, the user's
 * employee number and the environment name, so each account and environment keeps its own copy.
 * Reads give 0 and an empty string when nothing usable is stored.
 */
package com.sysarix.kuasheng.biz.permission.helper

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getLong
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.http.util.EnvironmentUtils
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

object KvPermissionUtil {

    private const val MODULE = "kv_module_permission"
    private const val KEY_ACCOUNT_PERMISSION = "account_module_permission"

    /**
     * @return pair<更新时间戳（毫秒）, 权限数据>
     */
    fun getPermissionData() :Pair<Long, String> {
        val savePermissionData = KvUtils.decodeString(getPermissionKey()).beJsonObject()
        if (savePermissionData != null) {
            return (savePermissionData.getLong("timestamp") ?: 0L) to (savePermissionData.getString("data") ?: "")
        } else {
            return 0L to ""
        }
    }

    fun setPermissionData(permissionData: String?) {
        KvUtils.encode(getPermissionKey(), CommonHelper.toJson(mapOf("timestamp" to System.currentTimeMillis(),"data" to (permissionData ?: ""))))
    }

    /**
     * A null account is rendered as the text null by the string template, so all such cases share
     * one key.
     */
    private fun getPermissionKey() = "${MODULE}_${getAccount()}_${EnvironmentUtils.getEnvironmentName()}_$KEY_ACCOUNT_PERMISSION"

    private fun getAccount(): String? {
        return PluginService.getService(IUserService::class.java)?.getEmployeeNumber()
    }
}
