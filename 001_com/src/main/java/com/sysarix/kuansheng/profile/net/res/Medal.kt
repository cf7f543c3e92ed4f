package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * @param employeeMedalTotal 勋章点亮数量
 * @param labels IM的返回的勋章标签名
 * @param labelCodes IM的返回的勋章标签code，用来拼接url
 * @param lightMedals 返回的勋章标签名
 * @param lightMedalCodes 返回的勋章标签code，用来拼接url
 */
data class Medal(
    var employeeMedalTotal: Int? = 0,
    var KsEmployeeMedal: Any? = null,
    var headCode: String? = null,
    var headPic: String? = null,
    var labels: List<String>? = null,
    var labelsPrefix: List<String>? = null,
    var labelCodes: List<String>? = null,
    var lightMedals: List<String>? = null,
    var lightMedalsPrefix: List<String>? = null,
    var lightMedalCodes: List<String>? = null,
) : BaseModel()
