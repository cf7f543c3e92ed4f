package com.sysarix.kuasheng.func.imsdk.model

/**
 * IM登录参数: the IM user id and its token, as ImSdkManager.login hands them to the SDK.
 */
data class ImLoginParams(val userId: Long, val token: String)
