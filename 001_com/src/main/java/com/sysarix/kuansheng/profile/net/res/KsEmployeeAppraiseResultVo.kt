/*
 * Carries an employee's average score, rater count and label list, where getMaxCountLabel scans
 * the labels once to find the one with the highest lableCount.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * @description:员工总体评分和评语
 */

data class KsEmployeeAppraiseResultVo(
        var totalAvg: Float = 0f,//项目总分
        var totalCount: Long? = 0,//评价人数
        var data: List<ScoreGetRespInfo.Label>? = null,//评论操作
) : BaseModel() {
    /** 返回 lableCount 最大的标签，并列时取最后一个 */
    fun getMaxCountLabel():ScoreGetRespInfo.Label?{
        // An empty list also gives null, since the loop never assigns firstItem.
        data?: return null
        var firstItem:ScoreGetRespInfo.Label? = null
        data!!.forEach {
            if (firstItem == null||firstItem!!.lableCount<=it.lableCount)
            firstItem = it
        }
        return firstItem
    }
}
