/*
 * Module runtime for ring, built from RingModuleConfig, which starts RingService once base
 * initialization has finished.
 */
package com.tencent.wemeet.module.ring.modules

import com.tencent.wemeet.module.ring.service.RingService
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object RingModuleRuntime : ModuleRuntime(RingModuleConfig) {
    override fun onInitialized() {
        super.onInitialized()

        RingService.init()
    }
}
