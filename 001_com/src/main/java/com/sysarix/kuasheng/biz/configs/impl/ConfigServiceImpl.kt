/*
 * Serves the config service by handing global config lookups to GlobalConfigManager and account
 * checks to GlobalSpecialAccountManager. Developer status is true if openDeveloper was called
 * earlier on this same instance, or if the user's employee number is in the developer accounts.
 */
package com.sysarix.kuasheng.biz.configs.impl

import android.content.Context

import androidx.lifecycle.Observer

import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.configs.GlobalConfigManager
import com.sysarix.kuasheng.biz.configs.GlobalSpecialAccountManager
import com.sysarix.kuasheng.router.PluginService

internal class ConfigServiceImpl: IConfigService {

    override fun init(context: Context?) {

    }

    override fun getGlobalConfig(key: String?, fromNet: Boolean, observer: Observer<String>?) {
        GlobalConfigManager.getInstance().getGlobalConfig(key, fromNet, observer)
    }

    override fun getGlobalConfigFromCache(key: String?): String? {
        // A null key returns an empty string and never reaches the manager.
        return if(key == null) {
            ""
        } else {
            GlobalConfigManager.getInstance().getGlobalConfigFromCache(key)
        }
    }

    override fun qcloudConfig(observer: Observer<String>) {
        GlobalConfigManager.getInstance().qcloudConfig(observer)
    }

    override val globalBossAccountMap: Set<String> get() {
        return GlobalSpecialAccountManager.getBossAccount()
    }

    override fun hasLocalGrayAccountMap(account: String): Boolean {
        return GlobalSpecialAccountManager.getGrayAccount().contains(account)
    }


    /**
     * Kept in memory only; nothing in this class sets it back to false.
     */
    private var isTempDeveloper = false
    override fun isDeveloper(): Boolean {
        // 临时拥有开发者权限
        if(isTempDeveloper) return true

        val userService = PluginService.getService(IUserService::class.java)
        val employeeNumber = userService.getEmployeeNumber()
        // A null employee number gives false instead of a set lookup.
        return employeeNumber?.let { GlobalSpecialAccountManager.getDeveloperAccount().contains(it) } ?: false
    }

    override fun openDeveloper() {
        //将临时拥有开发者权限设置为true。
        isTempDeveloper = true
    }

}
