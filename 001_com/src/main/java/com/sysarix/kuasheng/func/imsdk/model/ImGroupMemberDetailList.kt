/*
 * Wraps an SDK group member detail list in a Serializable data class, reading host, tourist and
 * memberList from the wrapped object on every access.
 */
package com.sysarix.kuasheng.func.imsdk.model

import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kimlib.sdk.models.GroupMemberDetailList

import java.io.Serializable

data class ImGroupMemberDetailList(
    private val groupMemberDetailList: GroupMemberDetailList,
) : Serializable {

    val host: Int
        get() = groupMemberDetailList.host

    val tourist: Int
        get() = groupMemberDetailList.tourist

    val memberList: List<GroupMember>
        get() = groupMemberDetailList.memberList

}
