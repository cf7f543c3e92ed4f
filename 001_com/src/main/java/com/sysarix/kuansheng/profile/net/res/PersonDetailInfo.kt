/*
 * Holds one person's detail data: contact info, VIP, follow and recent-chat flags, friend
 * relation, mute permission, appraisal and medals, each of them optional.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * The Boolean defaults differ: vipFriend and follower start false, while recentContacts starts
 * null.
 */
data class PersonDetailInfo(
    //个人信息
    var contactDetailInfoVO: ContactDetailInfoVO? = null,
    //是否是VIP
    var vipFriend: Boolean? = false,
    //好友相关信息
    var friendRelation: FriendRelation? = null,
    //是否是关注
    var follower: Boolean? = false,
    //最近会话
    var recentContacts: Boolean? = null,
    //禁言
    var canSetGlobalMuteResp: CanSetGlobalMuteResp? = null,
    //绩效信息
    var ksEmployeeAppraiseResultVo: KsEmployeeAppraiseResultVo? = null,
    //勋章总数
    var employeeMedalTotal: Int? = 0,
    //勋章信息
    var KsEmployeeMedal: Any? = null
) : BaseModel()
