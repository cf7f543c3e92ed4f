package com.sysarix.kuasheng.api

//首页所有根节点 table 集合
enum class Module(val value:String){
    /**
     * Each entry's value is an opaque config key; match configs by value, and keep it unchanged
     * when renaming an entry.
     */
    userWorkStatusSet("BToQBnelnXPd"), //工作状态设置
    userNamePlaintext("BToQBne7HMFf"), //用户姓名明文展示
    /**
     * Self-sent recall cut-off of two minutes, as the label states.
     */
    msgRevocationLongTimeSelf("BToQBnRkzIiO"), //发送消息撤回超过2分钟
    /**
     * Recall of messages sent by others after the time limit.
     */
    msgRevocationLongTimeOther("BToQBnR62fSP"),//发送消息撤回超过时间
    /**
     * Message deletion.
     */
    msgDeleted("BToQBnRO89k1"), //消息删除
    /**
     * Message read state.
     */
    msgRead("BToQBnTq5rmE"), //消息已读
    /**
     * Urge-to-read for urgent messages.
     */
    msgUrgeToRead("BToQBnTsd-YR"), //紧急未读催读
    /**
     * Team member management.
     */
    teamMemberManage("BToQBnU1rj6C"), //团队成员管理
    /**
     * Team dissolution.
     */
    teamDimiss("BToQBnIgpdzB"), //团队解散
    /**
     * Team info editing.
     */
    teamInfoEdit("BToQBnINGsxZ"), //团队信息编辑
    /**
     * Appointing team managers.
     */
    teamManager("BToQBnOEdBJp"), //建立管理员
    /**
     * Group notice setting.
     */
    teamNoticeSet("BToQBnPTxSDd"), //群公告设置
    /**
     * Group notice viewing.
     */
    teamNoticeRead("BToQBnPFSCxf"), //群公告查阅
    /**
     * Only entry whose name is capitalised; code that looks it up by name must match that case.
     */
    EvaluateNoSession("BToQBnKl+Lob"), //外部成员没有会话
    /**
     * Mention of everyone in a group.
     */
    AtAll("BToQBnAE2fn-"), //@所有人
    /**
     * Group meeting creation.
     */
    teamCreateMeeting("BToQBnDTd8h5"), //群会议创建
    /**
     * Meeting created with a duration over 4h.
     */
    meetingCreateGreat("BToQBnDChuB4"), //创建会议大于 4h
    /**
     * Meeting invitation notification.
     */
    meetingJoinNotify("BToQBnFysn-9"), //会议邀请参会
}
