/*
 * Single runtime object for the login module, built from LoginModuleConfig.
 */
package com.tencent.wemeet.module.login.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object LoginModuleRuntime : ModuleRuntime(LoginModuleConfig)
