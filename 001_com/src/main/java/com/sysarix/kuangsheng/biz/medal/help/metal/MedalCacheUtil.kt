/*
 * Stores per-employee medal data in key-value storage: each save and get method here builds its
 * key from a constant prefix plus the current user's employee number, so entries for different
 * employee numbers are kept apart.
 */
package com.sysarix.kuangsheng.biz.medal.help.metal

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

object MedalCacheUtil {

    const val KV_MEDAL_RESOURCE_INFO = "key_user_medal_resource_info"

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    const val UPDATE_TIME = 24 * 60 * 60 * 1000L

    const val METALS_CONFIG_TIME_KEY = "UPDATE_METALS_CONFIG_TIME_KEY"

    const val METALS_CONFIG_DATA_KEY = "metals_config"

    private fun getEmployeeNumber() = PluginService.getService(IUserService::class.java).employeeNumber

    fun saveMedalResourceInfo(medalResourceInfo: String) {
        KvUtils.encode(KV_MEDAL_RESOURCE_INFO + getEmployeeNumber(), medalResourceInfo)
    }

    fun getMedalResourceInfo(): String? {
        return KvUtils.decodeString(KV_MEDAL_RESOURCE_INFO + getEmployeeNumber())
    }

    fun saveRequestMedalConfigTime(configTiem: Long) {
        KvUtils.encode(METALS_CONFIG_TIME_KEY + getEmployeeNumber(), configTiem)
    }

    fun getRequestMedalConfigTime(): Long {
        // Returns 0 when no time has been saved for this employee.
        return KvUtils.decodeLong(METALS_CONFIG_TIME_KEY + getEmployeeNumber(), 0)
    }
}
