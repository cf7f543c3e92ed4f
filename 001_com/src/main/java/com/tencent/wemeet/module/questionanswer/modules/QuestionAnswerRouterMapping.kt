/*
 * Maps the question-answer page scheme to QuestionWebViewActivity for the router.
 */
package com.tencent.wemeet.module.questionanswer.modules

import com.tencent.wemeet.module.questionanswer.activity.QuestionWebViewActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object QuestionAnswerRouterMapping : RouterMapping() {
    /**
     * This key is the same string as QuestionAnswerSchemeDefine.SCHEME_MODULE_QUESTION_ANSWER, so
     * change both together.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/question_answer" to RouterActivityTarget(QuestionWebViewActivity::class.java)
    )

}
