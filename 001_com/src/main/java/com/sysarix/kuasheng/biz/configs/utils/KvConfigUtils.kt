/*
 * Keeps the global config payload and its update time in the key-value store. Every key is
 * suffixed with the current user's employee number, so each account reads and writes its own
 * entries. The user service is looked up only when no service is cached yet, and is then kept in
 * mIUserService for later calls.
 */
package com.sysarix.kuasheng.biz.configs.utils

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

object KvConfigUtils {

    private const val KEY_GLOBAL_CONFIGS = "key_global_configs"
    private const val KEY_GLOBAL_CONFIGS_TIME = "key_global_configs_time"
    var mIUserService: IUserService? = null

    /**
     * If no service is found, account is null and compKey appends the text "null" to the key.
     */
    private val account: String?
        get() {
            if (null == mIUserService) {
                mIUserService = PluginService.getService(IUserService::class.java)
            }
            return mIUserService?.employeeNumber
        }

    /**
     * 对key做组装,区分用户数据
     * @param key key
     * @return 组装后的key
     */
    private fun compKey(key: String): String {
        return key + account
    }

    /**
     * A null payload writes nothing, so the value stored earlier for this user stays in place.
     */
    fun setGlobalConfigs(data: String?) {
        if (null != data) {
            KvUtils.encode(compKey(KEY_GLOBAL_CONFIGS), data)
        }
    }

    fun getGlobalConfigs(): String? {
        return KvUtils.decodeString(compKey(KEY_GLOBAL_CONFIGS))
    }

    fun setGlobalConfigsTime(time: Long) {
        KvUtils.encode(compKey(KEY_GLOBAL_CONFIGS_TIME), time)
    }

    fun getGlobalConfigsTime(): Long {
        return KvUtils.decodeLong(compKey(KEY_GLOBAL_CONFIGS_TIME))
    }


}
