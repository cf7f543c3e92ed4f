/*
 * Creates the module's single runtime object from its config.
 */
package com.tencent.wemeet.module.warmupmedia.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object WarmupMediaModuleRuntime : ModuleRuntime(WarmupMediaModuleConfig)
