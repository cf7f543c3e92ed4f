package com.sysarix.kuasheng.contacts.model

/**
 * 获取用户徽章
 */
data class AliveMedalVO(
    var headCode: String? = "",
    var headPic: String? = "",
    var labelCodes: List<String?>? = null,
    var labels: List<String?>? = null,
    var labelsPrefix: List<String?>? = null
)
