/*
 * The module's single runtime, built from RedPacketModuleConfig; ModuleRuntime.current returns it.
 */
package com.tencent.wemeet.module.redpacket.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object RedPacketModuleRuntime : ModuleRuntime(RedPacketModuleConfig)
