package com.tencent.wemeet.module.vote.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

/**
 * Vote module runtime, built from VoteModuleConfig.
 */
object VoteModuleRuntime : ModuleRuntime(VoteModuleConfig) {
}
