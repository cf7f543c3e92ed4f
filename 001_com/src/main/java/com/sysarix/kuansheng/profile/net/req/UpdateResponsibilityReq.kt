package com.sysarix.kuansheng.profile.net.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 *function: 更新岗位职责参数
 */
data class UpdateResponsibilityReq(
    var openId: String? = null,
    var dutyDesc:String?=null
) : BaseModel() {

}
