/*
 * Names the question-answer module and links it to its router and view mappings; the module
 * runtime object is built from this config.
 */
package com.tencent.wemeet.module.questionanswer.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object QuestionAnswerModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "question_answer"
    override val moduleName: String get() = NAME
    override val routerMapping: RouterMapping get() = QuestionAnswerRouterMapping
    override val viewMapping: ViewMapping get() = QuestionAnswerViewMapping
}
