/*
 * Builds the proxy module's runtime from ProxyModuleConfig; ModuleRuntime.current returns this
 * object.
 */
package com.tencent.wemeet.module.proxy.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object ProxyModuleRuntime : ModuleRuntime(ProxyModuleConfig)
