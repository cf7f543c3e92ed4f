/*
 * Carries a count with a type; the companion constants give 0 and 1 as type values, but nothing
 * checks it.
 */
package com.tencent.wemeet.sdk.event

class UserListMemberUpdateEvent(var type: Int, var count: Int) {

    companion object {
        // 正在开会人数
        const val MEMBER_TYPE_MEETING = 0

        // 等待入会人数
        const val MEMBER_TYPE_INVITING = 1

    }
}
