/*
 * Answers whether the current user may use particular IM features, with each method checking
 * exactly one Module constant. Every method looks up IKsPermissionService through PluginService on
 * each call, keeps nothing between calls, and returns whatever hasPermission reports for its
 * module. When no service is available, the method returns false, so every feature is denied and
 * no error is raised.
 */
package com.sysarix.kuasheng.im.utils

import com.sysarix.kuasheng.api.IKsPermissionService
import com.sysarix.kuasheng.api.Module
import com.sysarix.kuasheng.router.PluginService

/**
 * 模块权限验证工具类
 *
 */
object KyeModulePermissionUtils {

    /**
     * 是否拥有群公告编辑权限
     */
    fun hasAnnounceWriteOp(): Boolean {
        // The elvis return turns a missing service into "no permission", and the same guard is
        // repeated in each method below.
        val permissionService = PluginService.getService(IKsPermissionService::class.java)
            ?: return false
        // The answer comes from the service at call time, so a change in granted modules shows on
        // the next call.
        return permissionService.hasPermission(Module.teamNoticeSet)
    }

    /**
     * 是否拥有群公告查看权限
     */
    fun hasAnnounceReadOp(): Boolean {
        val permissionService = PluginService.getService(IKsPermissionService::class.java)
            ?: return false
        return permissionService.hasPermission(Module.teamNoticeRead)
    }

    /**
     * 是否拥有@全体成员权限
     */
    fun hasAtAllOp(): Boolean {
        val permissionService = PluginService.getService(IKsPermissionService::class.java)
            ?: return false
        return permissionService.hasPermission(Module.AtAll)
    }

    /**
     * 是否拥有群成员管理权限
     */
    fun hasGroupMemberManager(): Boolean {
        val permissionService = PluginService.getService(IKsPermissionService::class.java)
            ?: return false
        return permissionService.hasPermission(Module.teamMemberManage)
    }

    /**
     * 是否拥有编辑群信息及群管理权限
     */
    fun hasGroupInfoEditManagerOp(): Boolean {
        val permissionService = PluginService.getService(IKsPermissionService::class.java)
            ?: return false
        // Checks only Module.teamInfoEdit; the teamManager flag is read separately by
        // hasGroupManagerOp.
        return permissionService.hasPermission(Module.teamInfoEdit)
    }

    /**
     * 是否拥有群管理权限(within room)
     */
    fun hasGroupManagerOp(): Boolean {
        val permissionService = PluginService.getService(IKsPermissionService::class.java)
            ?: return false
        return permissionService.hasPermission(Module.teamManager)
    }

    /**
     * 是否拥有群解散权限
     */
    fun hasGroupDismissOp(): Boolean {
        val permissionService = PluginService.getService(IKsPermissionService::class.java)
            ?: return false
        return permissionService.hasPermission(Module.teamDimiss)
    }

    /**
     * 是否拥有显示用户姓名(服务台与用户非会话状态显示)
     */
    fun hasUserNamePlaintextShowOp(): Boolean {
        val permissionService = PluginService.getService(IKsPermissionService::class.java)
            ?: return false
        return permissionService.hasPermission(Module.userNamePlaintext)
    }

    /**
     * 是否可加急
     */
    fun hasUrgeMessageOp(): Boolean {
        val permissionService = PluginService.getService(IKsPermissionService::class.java)
            ?: return false
        return permissionService.hasPermission(Module.msgUrgeToRead)
    }

    /**
     * 是否可以标记已查看
     */
    fun hasMessageReadOp(): Boolean {
        val permissionService = PluginService.getService(IKsPermissionService::class.java)
            ?: return false
        return permissionService.hasPermission(Module.msgRead)
    }

    /**
     * 是否可以删除消息
     */
    fun hasMessageDeleteOp(): Boolean {
        val permissionService = PluginService.getService(IKsPermissionService::class.java)
            ?: return false
        return permissionService.hasPermission(Module.msgDeleted)
    }

    /**
     * 当天无人聊天，是否发起满意度评价
     */
    fun hasEvaluateNoSession(): Boolean {
        val permissionService = PluginService.getService(IKsPermissionService::class.java)
            ?: return false
        return permissionService.hasPermission(Module.EvaluateNoSession)
    }
}
