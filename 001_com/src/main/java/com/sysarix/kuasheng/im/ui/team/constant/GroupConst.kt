package com.sysarix.kuasheng.im.ui.team.constant

/**
 * Member role values and open-member modes are separate Int sets whose numbers overlap, so 1 means
 * owner as a role but removal as a mode; keep each value in its own set.
 */
class GroupConst {
    companion object {
        //群成员角色
        //普通成员
        const val GROUP_MEMBER_ROLE_NORMAL = 0
        //群主
        const val GROUP_MEMBER_ROLE_OWNER = 1
        //管理员
        const val GROUP_MEMBER_ROLE_MANAGER = 2
        //游客
        const val GROUP_MEMBER_ROLE_TOURIST = 3

        //开放成员模块 普通成员
        const val OPEN_MEMBER_NORMAL = 0

        //开放成员模块 减少一个人
        const val OPEN_MEMBER_SUB = 1

        //开放成员模块 增加一个人
        const val OPEN_MEMBER_ADD = 2

        //开放成员模块 增加一个人,并且审核
        const val OPEN_MEMBER_ADD_MANAGER = 3

        //开放成员模块 管理员转让
        const val OPEN_MEMBER_TRANSFER = 4

        //开放成员模块 管理员@
        const val OPEN_MEMBER_AT = 5

        //开放成员模块 禁言
        const val OPEN_MEMBER_MUTE = 6

    }
}
