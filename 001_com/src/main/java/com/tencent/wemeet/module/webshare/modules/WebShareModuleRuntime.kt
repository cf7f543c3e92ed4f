/*
 * Runtime singleton for the module, built from WebShareModuleConfig and returned by
 * ModuleRuntime.current.
 */
package com.tencent.wemeet.module.webshare.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object WebShareModuleRuntime : ModuleRuntime(
    moduleConfig = WebShareModuleConfig
) {
}
