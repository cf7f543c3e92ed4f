/*
 * Creates the one shared runtime instance for the audio module configuration.
 */
package com.tencent.wemeet.module.audio.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object AudioModuleRuntime : ModuleRuntime(AudioModuleConfig)
