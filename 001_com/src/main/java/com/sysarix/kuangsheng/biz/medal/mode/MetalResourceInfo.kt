package com.sysarix.kuangsheng.biz.medal.mode

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * One medal's resources from kuasheng.contact.ksMedalSetting.getPage: its code and the pictures
 * drawn for it (avatar frame, big avatar frame, name label).
 */
class MetalResourceInfo : BaseModel() {
    var code: String? = null
    var headPic: String? = null
    var bigHeadPic: String? = null
    var labelPic: String? = null
}
