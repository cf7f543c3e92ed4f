/*
 * Persists environment settings in KvUtils under fixed keys: the integer environment type, the
 * auth token, a custom gateway URL, a sub-type id, a group name and a gray flag. Every getter
 * reads storage on each call, so a new value applies at the next read without any caching here.
 * EnvironmentUtils reads the type and URL to build the base address. getCurrentEnvironment turns
 * the same type into a ks_ tag.
 */
package com.sysarix.kuasheng.common.http.util

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils

/**
 * @description 保存环境配置到KvUtils中
 */
object KvEnvironmentKvUtils {
    /**
     * Stores the integer type that EnvironmentUtils maps to API (0), UAT (1), DEV (2) or STG (3).
     */
    private const val KV_NETWORK = "key_network"

    //token
    private const val KV_AUTHORITY_TOKEN = "key_authority_token"

    /**
     * 环境type配置
     * */
    private const val KV_ENVIRONMENT_SUB_TYPE_ID = "kv_environment_sub_type_id"

    /**
     * 环境name配置
     * */
    private const val KV_ENVIRONMENT_SUB_GROUP_NAME = "kv_environment_sub_group_name"

    /**
     * 本地灰度开关
     * */
    private const val KV_LOCAL_GRAY_OPEN = "kv_local_gray_open"

    /**
     * 保存是否灰度
     */
    private const val KV_ENVIRONMENT_GRAY_USER = "kv_environment_gray"

    /**
     * 自定义网关地址（如本机的网关替身），非空时优先于环境type
     */
    private const val KV_ENVIRONMENT_URL = "kv_environment_url"

    /**
     * 获取当前设置环境
     */

    fun getEnvironmentType(defaultType: Int = 2): Int? {
        // defaultType is handed to KvUtils.decodeInt as its fallback; 2 corresponds to DEV in
        // EnvironmentUtils and ks_dev in getCurrentEnvironment.
        return KvUtils.decodeInt(KV_NETWORK, defaultType)
    }


    /**
     * 保存当前设置的环境
     */
    fun setEnvironmentType(type: Int) {
        // The value left stored is always type: for 3, a 0 is written and then replaced by 3 on
        // the next line.
        if (type > 2) {
            KvUtils.encode(KV_NETWORK, 0)
        }
        KvUtils.encode(KV_NETWORK, type)
    }

    /**
     * 获取当前环境token
     */
    fun getAuthorityToken(): String? {
        return KvUtils.decodeString(KV_AUTHORITY_TOKEN)
    }

    /**
     * 设置当前环境token
     */
    fun setAuthorityToken(authorityToken: String) {
        KvUtils.encode(KV_AUTHORITY_TOKEN, authorityToken)
    }

    /**
     * 获取自定义网关地址，未设置时为null
     */
    fun getEnvironmentUrl(): String? {
        return KvUtils.decodeString(KV_ENVIRONMENT_URL)
    }

    /**
     * 设置自定义网关地址（以/结尾），传空字符串恢复按环境type选择
     */
    fun setEnvironmentUrl(url: String?) {
        KvUtils.encode(KV_ENVIRONMENT_URL, url)
    }

    /**
     * 每个环境会有一个type字段 这里保存当前设置的环境type
     */
    fun saveEnvironmentSubTypeId(environmentSubType: String?) {
        // This string id is kept apart from the integer type under KV_NETWORK; writing one does
        // not change the other.
        KvUtils.encode(KV_ENVIRONMENT_SUB_TYPE_ID, environmentSubType)
    }

    /**
     * 获取当前设置的环境type
     */
    fun getEnvironmentSubTypeId(): String? {
        return KvUtils.decodeString(KV_ENVIRONMENT_SUB_TYPE_ID)
    }

    /**
     * 每个环境会有一个name字段 这里保存当前设置的环境name
     */
    fun saveEnvironmentSubGroupName(environmentGroupName: String?) {
        KvUtils.encode(KV_ENVIRONMENT_SUB_GROUP_NAME, environmentGroupName)
    }

    /**
     * 获取当前设置的环境name
     */
    fun getEnvironmentSubGroupName(): String? {
        return KvUtils.decodeString(KV_ENVIRONMENT_SUB_GROUP_NAME)
    }

    fun setGray(gray: Boolean?) {
        KyLog.i("setGray gray:$gray")
        KvUtils.encode(KV_ENVIRONMENT_GRAY_USER, gray)
    }

    fun getGray(): Boolean? {
        //判断当前环境gray
        return false
    }

    /**
     * Mirrors EnvironmentUtils' type mapping; a type outside 0 to 3, or null, falls back to
     * ks_prod.
     */
    fun getCurrentEnvironment(): String {
        return when (getEnvironmentType()) {
            0 -> {
                "ks_prod"
            }
            1 -> {
                "ks_uat"
            }
            2 -> {
                "ks_dev"
            }
            3 -> {
                "ks_stg"
            }
            else -> "ks_prod"
        }
    }
}
