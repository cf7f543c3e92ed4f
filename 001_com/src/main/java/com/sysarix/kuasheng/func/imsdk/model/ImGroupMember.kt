/*
 * Serializable wrapper over an SDK GroupMember, not a data class, so two wrappers are equal only
 * when they are the same instance. Most fields read through to the member on each access, while
 * accountId is copied once with null turned into an empty string. clientTip, clientType,
 * clientDelStatus and nickName are kept only in the wrapper.
 */
package com.sysarix.kuasheng.func.imsdk.model

import com.sysarix.kimlib.sdk.models.GroupMember
import java.io.Serializable

/**
 * 群成员信息
 *
 * @property groupMember GroupMember
 */
class ImGroupMember(private val groupMember: GroupMember) : Serializable {
    val name: String?
        get() = groupMember.name
    var accountId: String = groupMember.accountId ?: ""
    val icon: String?
        get() = groupMember.icon
    val groupId: Long
        get() = groupMember.groupId
    val userId: Long
        get() = groupMember.userId
    val roleLevel: Int
        get() = groupMember.roleLevel
    val remarks: String?
        get() = groupMember.remarks
    val joinTime: Long
        get() = groupMember.joinTime
    val ext: String
        get() = groupMember.ext
    var clientTip: String? = ""
    var clientType: Int? = 0
    var clientDelStatus: Boolean? = null
    var nickName: String? = null
}
