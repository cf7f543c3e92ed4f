/*
 * Gives the invite module one runtime instance, built from InviteModuleConfig.
 */
package com.tencent.wemeet.module.invite.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object InviteModuleRuntime : ModuleRuntime(InviteModuleConfig) {
}
