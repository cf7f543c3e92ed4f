package com.sysarix.kuasheng.func.imsdk.model

import com.sysarix.kimlib.sdk.models.GroupMemberRole

/**
 * Only the two getters are meaningful here, and the backing fields written by the setters are
 * never read back.
 */
class ImGroupMemberRole(
    private val groupMemberRole: GroupMemberRole
){
    // Reads always come from the wrapped role; the setters only store locally
    var roleLevel: Int = 0
        get() = groupMemberRole.roleLevel
    var userID: Long = 0
        get() = groupMemberRole.userID
}
