package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * totalAvg is never null and defaults to 0, while totalCount may be null, so check it before use.
 */
data class EmployeeAppraise(
    var totalAvg: Float = 0f,
    var totalCount: Long? = 0,
    var data: List<ScoreGetRespInfo.Label>? = null,
) : BaseModel() {
    // On equal counts the later label wins; an empty list gives null
    fun getMaxCountLabel(): ScoreGetRespInfo.Label? {
        // A null list also returns null.
        val list = data ?: return null
        var label: ScoreGetRespInfo.Label? = null
        for (item in list) {
            if (label == null || label.lableCount <= item.lableCount) {
                label = item
            }
        }
        return label
    }
}
