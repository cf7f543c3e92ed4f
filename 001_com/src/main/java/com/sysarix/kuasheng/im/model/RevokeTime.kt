package com.sysarix.kuasheng.im.model

import java.io.Serializable

//查询撤回消息有效时间回调
class RevokeTime: Serializable {
    //群聊访客撤回其他成员消息
    var groupChatVisitorMemberWithdrawOther: Long = 0
    //单聊撤回
    var singleChatWithdraw: Long = 120

    //群聊群主撤回其他成员消息
    var groupChatOwnerWithdrawOther: Long = 86400
    //群聊群主撤回自己消息
    var groupChatOwnerWithdrawOwn: Long = 86400
    //群聊管理员撤回其他成员消息
    var groupChatManagerWithdrawOther: Long = 86400
    //群聊管理员撤回自己消息
    var groupChatManagerWithdrawOwn: Long = 86400

    //群聊成员撤回自己消息
    var groupChatGeneralMemberWithdrawOwn: Long = 600

    //群聊成员撤回其他成员消息
    var groupChatGeneralMemberWithdrawOther: Long = 0

    //群聊访客撤回自己消息
    var groupChatVisitorMemberWithdrawOwn: Long = 600
}
