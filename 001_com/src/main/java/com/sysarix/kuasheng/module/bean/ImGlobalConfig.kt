package com.sysarix.kuasheng.module.bean

import java.io.Serializable

/**
 * Description IM全局消息配置
 */
data class ImGlobalConfig(
    var globalRecvMsgOpt: Int,
    var globalGroupMute: Int,
    var notDisturb: Int,
    var notDisturbStartTime: Long,
    var notDisturbEndTime: Long,
    var notDisturbSpecialFocus:Int,
    var notDisturbUrge:Int,
    var mutePhone: Int,
    var specialUserPushMsg: Int,
    var commonUserPushMsg: Int,
) : Serializable
