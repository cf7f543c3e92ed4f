package com.sysarix.kuangsheng.biz.medal.mode.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Page request for the medal resource configuration (kuasheng.contact.ksMedalSetting.getPage).
 */
class MetalConfigReqInfo : BaseModel() {
    var client: String? = null
    var page: Int = 1
    var pageSize: Int = 0
}
