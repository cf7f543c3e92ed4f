package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * 是否可以设置全员禁言
 */
data class CanSetGlobalMuteResp(

    var displayFlag: Boolean? = false,
    var setFlag: Boolean? = false,
    var employeeNumber: String? = null,
    var mute: Int? = -1,
    var contactNumber: String? = null,
    var contactImUserId: Long? = null,
    var contactName: String? = null,
) : BaseModel()
