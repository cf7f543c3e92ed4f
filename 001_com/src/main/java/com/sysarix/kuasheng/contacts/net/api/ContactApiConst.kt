/*
 * Holds the remote method names for the contacts feature as string constants, covering employee
 * lookup, special-follower management, friend requests and friend lists, normal and enterprise
 * groups, the blacklist menu and organisation-tree data. Every value is a dotted name that starts
 * with "kuasheng." and then gives a service area and an action. The object keeps no state and has
 * no methods.
 */
package com.sysarix.kuasheng.contacts.net.api

/**
 * Each member is a const val, so its value is inlined at compile time wherever it is read, and
 * callers must be recompiled after a string changes. Several names share a prefix and differ only
 * in the final action, such as the friend-apply list, search, unread-count and read-marking calls,
 * so match on the full name.
 */
object ContactApiConst {

    //获取员工账号信息
    const val getCurrentEmployee = "kuasheng.employee.getCurrentEmployee"
    //获取员工权益关注共享用户
    const val focusListGet = "kuasheng.contact.ksSpecialFollower.getImSpecialWebMembers"
    //移除关注
    const val focusRemove = "kuasheng.ksSpecialFollower.removeMembers"
    //关注
    const val focusAdd = "kuasheng.ksSpecialFollower.addMembers"
    //更新关注好友跟进
    const val focusUpdateTips = "kuasheng.ksSpecialFollower.updateTip"

    //好友申请消息
    const val friendApplyListGet = "kuasheng.ksEmployeeFriendApply.list"
    //好友申请搜索
    const val friendApplySearch = "kuasheng.ksEmployeeFriendApply.search"
    //好友请求未读数
    const val friendApplyUnread = "kuasheng.ksEmployeeFriendApply.unReadSize"
    //修改已读
    const val friendApplyReaded = "kuasheng.ksEmployeeFriendApply.updateIsReadByEmployeeNumber"
    //我的好友列表
    const val friendListGet = "kuasheng.ksEmployeeFriend.list"
    //判断是否为好友关系
    const val friendRelation = "kuasheng.ksEmployeeFriend.relation"
    //添加好友备注
    const val friendTemporarySave = "kuasheng.ksEmployeeFriend.save"
    //同意好友申请
    const val friendApplyAgree = "kuasheng.ksEmployeeFriend.agree"
    //删除好友
    const val friendDelete = "kuasheng.ksEmployeeFriend.delete"
    //添加好友
    const val friendAdd = "kuasheng.ksEmployeeFriendApply.save"

    //获取普通群组列表即所有群组
    const val getNormalTeamList = "kuasheng.group2.imTeam.listByMember"

    //搜索普通群组
    const val searchNormalTeamList = "kuasheng.group2.imTeam.searchTeamName"

    //根据环信Id获取通讯录member相关信息
    const val getUserInfoByImUserId = "kuasheng.contact.ksInitBase.getUserInfoByImUserId"

    //搜索已加入/未加入的企业群组
    const val corpTeamSearch = "kuasheng.group2.ksEnterpriseTeam.searchList"

    //申请加入企业群
    const val corpTeamApply = "kuasheng.ksAppMemberV2.applyMember"

    //获取所属群集合
    const val getCorpTeamList = "kuasheng.group2.ksEnterpriseTeam.getList"

    //获取群介绍信息
    const val getCorpTeamIntro = "kuasheng.group2.enterpriseTeam.getInfo"

    //黑名单
    const val getEnterpriseMenu = "kuasheng.ksGlobalBlacklist.getEnterpriseMenu"

    //获取组织树节点信息
    const val getTreeNodeInfo = "kuasheng.ksBookVersion.getTreeNodeInfo"
    //保存部门排序
    const val saveSortDepartment = "kuasheng.ksDepartmentSort.saveSorting"
}
