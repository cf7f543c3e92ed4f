/*
 * Stores the last employee-birthday request time in key-value storage under a per-user key, built
 * by appending the employee number from a lazily fetched IUserService.
 */
package com.sysarix.kuasheng.biz.popupchain.utils

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

object KvChainUtils {

    //员工生日信息提醒保存最后请求时间key
    private const val KEY_EMPLOYEE_BIRTHDAY = "key_employee_birthday_request_filter"

    var mIUserService: IUserService? = null

    private fun getAccount(): String? {
        if (mIUserService == null){
            mIUserService = PluginService.getService(IUserService::class.java)
        }
        return mIUserService?.employeeNumber
    }

    /**
     * If neither the service nor the number is available, getAccount returns null and Kotlin
     * concatenation appends the text "null", so all such cases share one key.
     */
    private fun compKey(key: String): String {
        return key + getAccount()
    }

    //设置生日请求时间
    var employeeBirthdayRequestTime: String
    set(data) {
        KvUtils.encode(compKey(KEY_EMPLOYEE_BIRTHDAY), data)
    }

    get() {
        // A key with no stored value reads as an empty string instead of null.
        return KvUtils.decodeString(compKey(KEY_EMPLOYEE_BIRTHDAY)) ?: ""
    }

}
