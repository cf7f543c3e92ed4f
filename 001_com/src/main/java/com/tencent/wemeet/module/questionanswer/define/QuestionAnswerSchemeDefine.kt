/*
 * Holds the router scheme that opens the question-answer page.
 */
package com.tencent.wemeet.module.questionanswer.define

object QuestionAnswerSchemeDefine{
    const val SCHEME_MODULE_QUESTION_ANSWER = "wemeet://page/question_answer"
}
