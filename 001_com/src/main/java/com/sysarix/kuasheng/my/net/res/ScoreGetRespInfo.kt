/*
 * Carries a score summary (average, total count and labels) and can pick the label with the
 * highest lableCount.
 */
package com.sysarix.kuasheng.my.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class ScoreGetRespInfo(
    var totalAvg: Float = 0f,

    var totalCount: Long=0,

    var data: MutableList<Label>?=null
) : BaseModel() {
    fun getMaxCountLabel(): Label? {
        if (data == null) {
            return null
        }
        var maxCountLabel = null as Label?
        data!!.forEach { label: Label ->
            if (maxCountLabel == null || maxCountLabel!!.lableCount <= label.lableCount) {
                maxCountLabel = label
            }
        }
        return maxCountLabel
    }


}
