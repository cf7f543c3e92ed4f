/*
 * Binds the layout id extension:question_answer to the module's toolbar question-answer view
 * layout resource.
 */
package com.tencent.wemeet.module.questionanswer.modules

import com.tencent.wemeet.module.questionanswer.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object QuestionAnswerViewMapping : ViewMapping() {
    override val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:question_answer") to R.layout.wm_toolbar_question_answer_view
    )

}
