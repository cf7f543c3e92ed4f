/*
 * Serializable data class wrapping an SDK GroupInfo, whose properties read through to the wrapped
 * object on each access. isMute, isValidMember and isValidGroup are true only when the matching
 * field equals 1, while guestCount is copied once at construction. As a data class, its equality
 * and hashCode rest on groupInfo alone, and serializing it also serializes groupInfo.
 */
package com.sysarix.kuasheng.func.imsdk.model

import com.sysarix.kimlib.sdk.models.GroupInfo
import java.io.Serializable

/**
 * 群组信息
 *
 * @property groupInfo GroupInfo
 */
data class ImGroupInfo(
    private var groupInfo: GroupInfo
) : Serializable {
    val groupId: Long
    get() = groupInfo.groupId
    val type: Int
    get() = groupInfo.type
    val creator: Long
    get() = groupInfo.creator
    /**
     * Each of these var properties keeps a backing field that assignments write to, but its getter
     * always reads from groupInfo.
     */
    var owner: Long = 0L
    get() = groupInfo.owner
    var name: String? = null
    get() = groupInfo.name
    var icon: String? = null
    get() = groupInfo.icon
    val isMute: Boolean
    get() = groupInfo.muteMode == 1
    var muteMode: Int = 0
    get() = groupInfo.muteMode
    var memberCount: Int = 0
    get() = groupInfo.memberCount
    val memberValid: Int
    get() = groupInfo.memberValid
    val createTime: Long
    get() = groupInfo.createTime
    val updateTime: Long
    get() = groupInfo.updateTime
    var inviteMode: Int = 0
    get() = groupInfo.inviteMode
    var beinviteMode: Int = 0
    get() = groupInfo.beinviteMode
    var announcement: String? = null
    get() = groupInfo.announcement
    var introduction: String? = null
    get() = groupInfo.introduction
    val ext: String
    get() = groupInfo.ext
    val isValidMember: Boolean
        get() = groupInfo.memberValid == 1
    var validFlag: Int = 0
    get() = groupInfo.validFlag
    val isValidGroup: Boolean
        get() = groupInfo.validFlag == 1
    /** 访客数量 */
    val guestCount: Int= groupInfo.guestCount
}
