/*
 * Holds the string names of server operations used by the IM module. They cover group files,
 * announcements and their read state, members and blacklists, mute settings, urgent-read tracking
 * and special follow. Most names are dotted and start with "kuasheng.". A few use other prefixes
 * ("urmcollect.", "hr.", "oams."), and the last two are URL paths under "/api/v1/". The object has
 * no logic: each property is only a value that other code reads.
 */
package com.sysarix.kuasheng.im.net

/**
 * Each const val is copied into its call sites at compile time, so changing one means rebuilding
 * its callers. The nine var entries are read through getters at run time, and any code can
 * reassign them; the new value is then seen by every later reader.
 */
object ImApiConst {

    /**获取群文件列表*/
    const val getGroupFileList = "kuasheng.group2.teamFile.list"

    /**保存文件*/
    const val saveFileDownload = "kuasheng.ksGroupFileDownload.save"

    /**群-系统@成员列表*/
    const val teamAtMemberList = "kuasheng.group2.imTeamMember.atMemberList"

    /**群-公告列表*/
    const val getAnnouncementList = "kuasheng.group2.teamAnnouncement.list"

    /**群-公告详情*/
    const val getAnnouncementDetail = "kuasheng.group2.teamAnnouncement.get"

    /**群-待办列表*/
    const val todoAnnouncementList = "kuasheng.group2.teamAnnouncement.todoList"

    /**群-保存公告*/
    const val saveAnnouncement = "kuasheng.group2.teamAnnouncement.save"

    /**群-删除公告*/
    const val deleteAnnouncement = "kuasheng.group2.teamAnnouncement.delete"

    /**群-置顶未读,已读  0置顶  1取消置顶*/
    const val closeTopAnnouncement = "kuasheng.group2.teamAnnouncementRead.close"

    /**群-更新公告.公告类型（1文字公告2文件公告3通知4待办）*/
    const val updateAnnouncement = "kuasheng.group2.teamAnnouncement.update"

    /**群-查询公告已读用户列表*/
    const val getAnnounceReadMemberList = "kuasheng.group2.teamAnnouncementRead.readList"

    /**群-查询公告未读用户列表*/
    const val getAnnounceUnReadMemberList = "kuasheng.group2.teamAnnouncementRead.unReadList"

    /**群-置顶公告*/
    const val updateTopAnnouncement = "kuasheng.group2.teamAnnouncement.updateTop"

    /**群-更新待办确认状态*/
    const val updateTodoAnnouncement = "kuasheng.group2.teamAnnouncement.updateTodo"

    /**群-通知阅读量统计*/
    const val searchAnnouncementReadStatus =
        "kuasheng.group2.teamAnnouncementRead.searchReadStatus"

    /**群-公告添加新成员阅读者*/
    const val updateNewMemberRead = "kuasheng.group2.teamAnnouncement.updateNewMemberRead"

    /**
     * 群聊成员列表
     */
    const val teamMemberList: String = "kuasheng.group2.imTeamMember.teamMemberList"

    /**
     * 群聊成员黑名单列表
     */
    const val getGroupBackList: String = "kuasheng.group2.ksEnterpriseTeam.getTeamBlacklist"

    /**
     * 删除群黑
     */
    const val removeTeamBlack: String = "kuasheng.group2.enterpriseMember.removeTeamBlack"

    /**
     * 查询常用应用[+号弹出框中]
     */
    const val quickEnterList: String = "kuasheng.app.ksMenu.plusSignQuickEnter"

    // ...erp端退出登录
    const val erpLogout: String = "kuasheng.ksAuthorize.erpLogout"

    /**
     * 获取用户最近定位
     */
    const val getLocation: String = "kuasheng.contact.ksInitBase.getLocationByImUserId"

    // erp获取状态
    const val erpStatus: String = "urmcollect.userStatus.search"

    //获取状态或工作内容
    var workingStatusAndContents: String = "kuasheng.contact.employee.getWorkingContent"

    /**
     * 用于首次扫码进入添加人员界面，根据人员id查询当前用户权限
     */
    var scanCodeAddPerson: String = "hr.scanCode.addPerson"

    /**
     * 获取当前消息撤回时间限制
     */
    var revokeTimeConfig: String = "kuasheng.msg.ksMessageWithdrawConfig.getConfig"

    /**
     * 查询我是否有添加某群的权限
     */
    var checkJoinGroupUserAutho: String = "kuasheng.contact.ksBookVersion.checkJoinGroupUserAutho"

    /**
     * 获取当前人加密[异常]
     */
    var checkTransmitUserAutho: String = "kuasheng.contact.ksBookVersion.checkTransmitUserAutho"

    //加好友添加备注，带关系声明
    var friendRelation: String = "kuasheng.ksEmployeeFriend.relation"

    //会议签到
    var meetingSign: String = "oams.meetingTopic.sign"

    //获取后台配置的公共信息
    const val getCommonConfig: String = "kuasheng.ksConfig.get"

    // 检查是否能呼叫电话
    const val checkCallPhoneStatus: String = "kuasheng.packaging.checkCallPhoneStatus"

    // 获取虚拟手机号
    const val virtualNumberNew: String = "kuasheng.packaging.getVirtualNumberNew"

    //查询员工详情IM
    const val getSimpleInfoByImUserId = "kuasheng.contact.ksInitBase.getSimpleInfoByImUserId"

    //消息免打扰配置
    const val setGlobalMute = "kuasheng.group2.ksGroupGlobalMute.setGlobalMute"

    //获取全部消息免打扰配置
    const val getGlobalMuteList = "kuasheng.group2.ksGroupGlobalMute.getGlobalMuteList"

    //查询当前人是否被设置了消息免打扰
    const val hasGroupGlobalMute = "kuasheng.group2.ksGroupGlobalMute.hasGroupGlobalMute"

    //查询当前传入会话下的人哪些人设置了消息免打扰列表
    const val hasGroupGlobalMuteList = "kuasheng.group2.ksGroupGlobalMute.hasGroupGlobalMuteList"

    /*========普通紧急信息======*/
    //普通紧急信息发送情况
    const val urgeRead = "kuasheng.group2.ksGroupNoticeUrgRead.urgRead"

    //查询某条紧急消息未读人数
    const val getUrgReadCount = "kuasheng.group2.ksGroupNoticeUrgRead.getUrgReadCount"

    //查询某条紧急消息未读已读人数
    const val getUrgReadList = "kuasheng.group2.ksGroupNoticeUrgRead.getUrgReadList"

    /*=======特别关注=====*/
    //特别关注
    const val focusAdd = "kuasheng.ksSpecialFollower.addMembers"
    /**
     * Pairs with focusAdd under the same ksSpecialFollower prefix, removing members instead of
     * adding them; the 特别关注 header above covers both.
     */
    const val focusRemove = "kuasheng.ksSpecialFollower.removeMembers"

    /*=======密信扫码=====*/
    // 密信扫码
    const val qrCodeScanForwardService = "kuasheng.ksInitBase.qrCodeScanForwardService"

    /**
     * 获取组织阅读列表
     */
    var getOrgReadMsgUserList: String = "/api/v1/msgread/read/getOrgReadMsgUserList"

    /**
     * 获取组织用户阅读统计
     */
    var getMsgReadOrganizationalStatistics: String =
        "/api/v1/msgread/read/getMsgReadOrganizationalStatistics"

}
