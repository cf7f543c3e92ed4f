/*
 * Holds one medal entry returned by the employee medal check request.
 */
package com.sysarix.kuangsheng.biz.medal.mode.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

class CheckEmployeeMedalResInfo : BaseModel() {
    var id: Int = 0
    var bigMedalPic: String? = null
    var medalName: String? = null
}
