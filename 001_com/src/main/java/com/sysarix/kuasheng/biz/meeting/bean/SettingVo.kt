/*
 * Holds three meeting flags; only allowInBeforeHos defaults to true, the others false.
 */
package com.sysarix.kuasheng.biz.meeting.bean

data class SettingVo(
    var muteEnableJoin: Boolean = false,
    var allowInBeforeHos: Boolean = true,
    var onlyEnterpriseUserAllowed: Boolean = false
)
