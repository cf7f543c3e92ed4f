package com.tencent.wemeet.sdk.appcommon.define

/**
 * Member panel URIs. The member list accepts show_remove_members and show as booleans. Note that
 * member_list and the member sub-path are distinct, so a prefix on members or member must not be
 * assumed to cover both. Select members is implemented by business sides.
 */
object MemberSchemeDefine {
    /**
     * 显示成员列表
     */
    const val SCHEME_MEMBERS = "wemeet://page/inmeeting/members"

    /**
     * 显示会议举手列表
     */
    const val SCHEME_INMEETING_RAISE_HAND_MEMBER_LIST = "wemeet://page/inmeeting/raise_hand_member_list"

    /**
     * 显示研讨会成员面板
     */
    const val SCHEME_WEBINAR_MEMBERS = "wemeet://page/inmeeting/webinar_members"


    /**
     * 展开选中的成员（会中邀请）
     */
    const val SCHEME_MEMBER_EXPAND_SELECTED_MEMBERS = "wemeet://page/inmeeting/member/expand_selected_members"

    /**
     * 主持人秘钥
     */
    const val SCHEME_MEMBER_HOST_KEY = "wemeet://page/inmeeting/member/host_key"

    /**
     * 成员列表，入参 show_remove_members=bool，是否显示移除成员入口
     * 入参 show=bool
     */
    const val SCHEME_MEMBER_LIST = "wemeet://page/inmeeting/member_list"

    /**
     * 会中邀请全部参会人接口
     * portal项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_MEMBER_SELECT_MEMBERS_IN_MEETING = "wemeet://page/inmeeting/member/select_members"
}
