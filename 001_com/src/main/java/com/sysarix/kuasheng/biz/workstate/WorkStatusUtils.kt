/*
 * Persists the logged-in user's work status settings in the key-value store. Each key is a fixed
 * prefix with the employee number appended, so different users on one device keep separate values.
 * The work status list JSON is also parsed into an in-memory sorted map from workType to
 * WorkStatusBean, and the color and label getters read from that map. The map is filled when the
 * list is saved. If it is empty at lookup time, it is filled from the stored list.
 */
package com.sysarix.kuasheng.biz.workstate

import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

object WorkStatusUtils {
    /**
     * These are key prefixes only; every accessor appends the employee number, e.g.
     * "key_user_work_status_type" + "E01".
     */
    private const val KV_WORK_STATUS_TYPE = "key_user_work_status_type"
    private const val KV_WORK_STATUS_BEAN = "key_user_work_status_bean"
    private const val KV_QUICK_PHRASES_JSON = "key_quick_phrases_json"
    private const val KV_AUTO_RESPONSE_BEAN = "key_user_auto_response_bean"
    private const val KV_WORK_STATUS_LIST_STR = "key_work_status_list_str"
    private const val KV_WORK_STATUS_LIST_INFO = "key_work_status_list_info"

    // Looked up on every access so keys follow the currently logged-in user
    private val employeeNumber
        get() = PluginService.getService(IUserService::class.java).getEmployeeNumber()

    /**
     * Ordered by workType; only parseWorkStatusListToMap writes it, and nothing here clears it.
     */
    private var workStatusBeanMap = sortedMapOf<Int, WorkStatusBean>()

    fun saveWorkStatusType(workStatusType: Int) {
        val key = KV_WORK_STATUS_TYPE + employeeNumber
        KvUtils.encode(key, workStatusType)
    }

    fun getWorkStatusType(): Int? {
        val key = KV_WORK_STATUS_TYPE + employeeNumber
        return KvUtils.decodeInt(key)
    }

    fun saveWorkStatusBean(workStatusBean: String?) {
        val key = KV_WORK_STATUS_BEAN + employeeNumber
        // The !! throws NullPointerException for a null argument, so callers must pass a string;
        // the other savers below work the same way.
        KvUtils.encode(key, workStatusBean!!)
    }

    fun getWorkStatusBean(): String? {
        val key = KV_WORK_STATUS_BEAN + employeeNumber
        return KvUtils.decodeString(key)
    }

    fun saveAutoResponseBean(workStatusBean: String?) {
        val key = KV_AUTO_RESPONSE_BEAN + employeeNumber
        KvUtils.encode(key, workStatusBean!!)
    }

    fun getAutoResponseBean(): String? {
        val key = KV_AUTO_RESPONSE_BEAN + employeeNumber
        return KvUtils.decodeString(key)
    }

    fun saveWorkStatusListConfig(workStatusBean: String?) {
        val key = KV_WORK_STATUS_LIST_INFO + employeeNumber
        KvUtils.encode(key, workStatusBean!!)
    }

    fun getWorkStatusListConfig(): String? {
        val key = KV_WORK_STATUS_LIST_INFO + employeeNumber
        return KvUtils.decodeString(key)
    }

    fun saveWorkStatusListStr(workStatusListJson: String?) {
        val key = KV_WORK_STATUS_LIST_STR + employeeNumber
        KvUtils.encode(key, workStatusListJson!!)

        // Refreshing the cache here lets later color lookups see the new list without reading
        // storage again.
        parseWorkStatusListToMap(workStatusListJson)
    }

    fun getWorkStatusListStr(): String? {
        val key = KV_WORK_STATUS_LIST_STR + employeeNumber
        return KvUtils.decodeString(key)
    }

    fun saveQuickPhrasesJson(quickPhrasesJson: String?) {
        val key = KV_QUICK_PHRASES_JSON + employeeNumber
        KvUtils.encode(key, quickPhrasesJson!!)
    }

    fun getQuickPhrasesJson(): String? {
        val key = KV_QUICK_PHRASES_JSON + employeeNumber
        return KvUtils.decodeString(key)
    }

    /**
     * Each of these getters returns null when the type is absent from the list or no list has been
     * stored.
     */
    fun getWorkStatusColor(workStatusType: Int): String? {
        return findStatusBeanFromMap(workStatusType)?.statusColor
    }

    fun getWorkStatusBgColor(workStatusType: Int): String? {
        return findStatusBeanFromMap(workStatusType)?.bgColor
    }

    fun getWorkStatusBorderColor(workStatusType: Int): String? {
        return findStatusBeanFromMap(workStatusType)?.borderColor
    }

    fun getWorkStatusForeColor(workStatusType: Int): String? {
        return findStatusBeanFromMap(workStatusType)?.foreColor
    }

    fun getWorkTypeWord(workStatusType: Int): String? {
        return findStatusBeanFromMap(workStatusType)?.workTypeWord
    }

    fun findStatusBeanFromMap(workStatusType: Int): WorkStatusBean? {
        // If nothing is stored, or the stored list is empty, the map stays empty and every lookup
        // reads storage again.
        if (workStatusBeanMap.isEmpty()) {
            parseWorkStatusListToMap(getWorkStatusListStr())
        }

        return workStatusBeanMap[workStatusType]
    }

    private fun parseWorkStatusListToMap(workStatusListJson: String?) {
        var workStatusList: List<WorkStatusBean>? = null
        // Null or empty input skips parsing and leaves the map as it is; malformed JSON makes
        // parseArray throw to the caller.
        if (!workStatusListJson.isNullOrEmpty()) {
            workStatusList = JSONObject.parseArray(workStatusListJson, WorkStatusBean::class.java)
        }

        // Merges into the existing map by workType rather than rebuilding it; within one array,
        // the last element with a given workType wins.
        workStatusList?.forEach {
            workStatusBeanMap[it.workType] = it
        }
    }
}
