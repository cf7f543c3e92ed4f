package com.sysarix.kuasheng.im.utils

import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember

/**
 * Orders group members: the owner (role 1) first, then managers (role 2), then everyone else;
 * within a role, earlier joiners come first.
 */
class GroupMemberComparator : Comparator<ImGroupMember> {
    override fun compare(o1: ImGroupMember, o2: ImGroupMember): Int {
        val r = rank(o1.roleLevel).compareTo(rank(o2.roleLevel))
        if (r != 0) return r
        return o1.joinTime.compareTo(o2.joinTime)
    }

    private fun rank(roleLevel: Int): Int = when (roleLevel) {
        1 -> 0
        2 -> 1
        else -> 2
    }
}
