/*
 * Declares permission checks by Module or by permission code, saving of a module authority list
 * string, and starting and stopping a periodic sync, where startSync's now defaults to false.
 */
package com.sysarix.kuasheng.api

import com.alibaba.android.arouter.facade.template.IProvider

interface IKsPermissionService : IProvider {
    /**
     * 是否有某模块权限
     */
    fun hasPermission(module: Module): Boolean

    /**
     * 是否有某模块权限
     * 平台【ks:模块权限】 【permissionCode:功能权限】
     */
    fun hasPermission(permissionCode: String): Boolean

    /**
     * 保存权限信息到内存中
     */
    fun save(moduleAuthorityList: String?)

    /**
     * 定时同步模块权限信息
     * @param now 是否想立刻同步
     */
    fun startSync(now: Boolean = false)

    /**
     * 停止同步模块权限信息
     */
    fun stopSync()
}
