/*
 * Single runtime built from this module's config; ModuleApis exposes it as current.
 */
package com.tencent.wemeet.module.siminterpret.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object SimInterpretModuleRuntime : ModuleRuntime(moduleConfig = SimInterpretModuleConfig)
