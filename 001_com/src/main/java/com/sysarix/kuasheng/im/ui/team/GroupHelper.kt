/*
 * Group role and type checks for the IM team screens, reached through one shared instance. Role
 * tests read roleLevel, where 1 is treated as the group owner and 2 as a manager. The level can
 * come from an ImGroupMember, from a raw int, or asynchronously from the SDK's member lookup.
 * filterOwner edits a member list in place to drop the signed-in user, and isVip asks the user
 * service.
 */
package com.sysarix.kuasheng.im.ui.team

import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.model.GroupMemberBean
import com.sysarix.kuasheng.router.PluginService

class GroupHelper {
    companion object {
        /**
         * 单例
         */
        @JvmField
        val instance: GroupHelper = InstanceHolder.instance

        /**
         * 普通群
         */
        const val TEAM_TYPE_NORMAL = 1

        /**
         * 企业群
         */
        const val TEAM_TYPE_CORP = 2
    }

    /**
     * Compares against the literal 2, the same value as TEAM_TYPE_CORP; any other type, including
     * TEAM_TYPE_NORMAL, is not corp.
     */
    fun isCorpTeam(imGroupInfo: ImGroupInfo): Boolean {
        return imGroupInfo.type == 2
    }

    /**
     * 是否群主
     */
    fun isOwner(groupMember: ImGroupMember?): Boolean {
        return groupMember != null && groupMember.roleLevel == 1
    }


    /**
     * 是否群管理
     */
    fun isManager(groupMember: ImGroupMember?): Boolean {
        return groupMember != null && groupMember.roleLevel == 2
    }

    /**
     * 是否群主或者管理员
     */
    fun isOwnerOrManager(groupMember: ImGroupMember?): Boolean {
        return groupMember != null && (groupMember.roleLevel == 1 || groupMember.roleLevel == 2)
    }

    /**
     * 是否VIP
     */
    fun isVip(): Boolean {
        return PluginService.getService(IUserService::class.java).isVip()
    }


    /**
     * Asks the SDK for this one user's membership records and answers through callback with a
     * Boolean, true for role level 1 or 2. SDK errors pass through unchanged with their code and
     * message.
     */
    fun isOwnerOrManager(sessionId: Long, imUserId: Long, callback: RequestCallback) {
        ImSdkManager.getGroupMembersInfo(sessionId, longArrayOf(imUserId), object : RequestCallback {
            override fun onError(code: Int, error: String?) {
                callback.onError(code, error)
            }

            // The callback fires once, for the first member whose groupId matches sessionId;
            // no match or a null result answers false.
            override fun onSuccess(data: Any?) {
                if (data != null) {
                    val members = data as MutableList<GroupMember>
                    var answered = false
                    for (groupMember in members) {
                        if (groupMember.groupId == sessionId) {
                            val isOwnerOrManager =
                                groupMember.roleLevel == 1 || groupMember.roleLevel == 2
                            callback.onSuccess(isOwnerOrManager)
                            answered = true
                            break
                        }
                    }
                    if (!answered) {
                        callback.onSuccess(false)
                    }
                } else {
                    callback.onSuccess(false)
                }
            }
        })
    }

    /**
     * 从群成员中移除当前登录用户
     */
    fun filterOwner(groupMembers: MutableList<GroupMemberBean>): MutableList<GroupMemberBean> {
        // The signed-in user's id is looked up once per call; a null id means no member matches.
        val imUserId = PluginService.getService(IUserService::class.java).getImUserId()
        var ownerIndex = -1
        // Only the first member whose imUserId equals the signed-in user is removed, so a
        // duplicate entry would stay. The list passed in is changed and returned, not copied.
        for (i in groupMembers.indices) {
            if (imUserId != null && groupMembers[i].imUserId == imUserId) {
                ownerIndex = i
                break
            }
        }
        if (ownerIndex > -1) {
            groupMembers.removeAt(ownerIndex)
        }
        return groupMembers
    }

    /**
     * 是否群管理
     */
    fun isManager(roleLevel: Int): Boolean {
        return roleLevel == 2
    }

    /**
     * 是否群主
     */
    fun isOwner(roleLevel: Int): Boolean {
        return roleLevel == 1
    }

    /**
     * 是否群主或者管理员
     */
    fun isOwnerOrManager(roleLevel: Int): Boolean {
        return roleLevel == 1 || roleLevel == 2
    }

    /**
     * 持有单例实例
     */
    object InstanceHolder {
        @JvmField
        val instance = GroupHelper()
    }
}
