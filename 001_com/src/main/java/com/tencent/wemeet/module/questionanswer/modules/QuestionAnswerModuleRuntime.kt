/*
 * Module runtime built from QuestionAnswerModuleConfig; ModuleRuntime.current returns it.
 */
package com.tencent.wemeet.module.questionanswer.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object QuestionAnswerModuleRuntime : ModuleRuntime(QuestionAnswerModuleConfig)
