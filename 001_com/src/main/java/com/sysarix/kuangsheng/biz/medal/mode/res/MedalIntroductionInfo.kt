/*
 * Describes one medal as returned in the list from the medal settings request. Most fields are
 * nullable so absent values stay null. The exceptions are conditionFlag and introductionType,
 * which default to 0. showCondition reduces the integer conditionFlag to a yes/no answer.
 */
package com.sysarix.kuangsheng.biz.medal.mode.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

class MedalIntroductionInfo : BaseModel() {
    var bigHeadPic: String? = null
    var pBigHeadPic: String? = null
    var bigMedalPic: String? = null
    var pBigMedalPic: String? = null
    var creationDate: Long? = null
    var createdBy: String? = null
    var enabledFlag: Int? = null
    var gainCondition: String? = null
    var pGainCondition: String? = null
    var gainTitlePic: String? = null
    var headPic: String? = null
    var pHeadPic: String? = null
    var id: String? = null
    /**
     * Only the value 1 makes showCondition return true. The default 0, and any other value, hides
     * the gain condition.
     */
    var conditionFlag: Int = 0
    var introductionType: Int = 0
    var code: String? = null
    var labelPic: String? = null
    var pLabelPic: String? = null
    var level: Int? = null
    var medalGreyPic: String? = null
    var pMedalGreyPic: String? = null
    var medalLightPic: String? = null
    var pMedalLightPic: String? = null
    var name: String? = null
    var traceId: String? = null
    var type: Int? = null
    var updatedBy: String? = null
    var updationDate: Long? = null

    /**
     * 是否显示获得条件
     */
    fun showCondition(): Boolean {
        return conditionFlag == 1
    }
}
