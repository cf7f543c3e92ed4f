/*
 * Saves and loads a person data JSON string in key-value storage. The key is a fixed prefix with
 * the current employee number appended, so each signed-in employee reads only their own copy.
 */
package com.sysarix.kuasheng.my.manager

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

object MyPersonDataManager {
    private const val KV_PERSON_DATA_LIST_JSON = "key_person_data_list_json"

    private fun getEmployeeNumber() : String?{
        return PluginService.getService(IUserService::class.java).employeeNumber
    }

    fun savePersonAppList(personDataJson : String?){
        val key = KV_PERSON_DATA_LIST_JSON + getEmployeeNumber()
        // The JSON is passed to KvUtils as given, null included, with no !! check.
        KvUtils.encode(key, personDataJson)
    }

    fun getPersonAppList(): String?{
        val key = KV_PERSON_DATA_LIST_JSON + getEmployeeNumber()
        return KvUtils.decodeString(key)
    }
}
