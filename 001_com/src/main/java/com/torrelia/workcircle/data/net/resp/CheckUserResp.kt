/*
 * Carries two non-null flags, one for whitelist and one for blacklist membership.
 */
package com.torrelia.workcircle.data.net.resp

data class CheckUserResp(
    // 白名单
    var whitelist: Boolean,
    // 黑名单
    val blacklist: Boolean
)
