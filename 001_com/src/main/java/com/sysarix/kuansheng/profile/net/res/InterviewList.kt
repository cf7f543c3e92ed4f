/*
 * Holds one interview record, with the interviewer, result, evaluation and score kept as nullable
 * strings that default to empty.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class InterviewList(
        /**面试人*/
        var interviewer: String? = "",
        /**面试结果*/
        var interviewResults: String? = "",
        /**面试评价*/
        var interviewEvaluation: String? = "",
        /**面试成绩*/
        var interviewScore: String? = "") : BaseModel()
