/*
 * Single module runtime instance, built from SplashModuleConfig.
 */
package com.tencent.wemeet.module.splash.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object SplashModuleRuntime : ModuleRuntime(SplashModuleConfig)
