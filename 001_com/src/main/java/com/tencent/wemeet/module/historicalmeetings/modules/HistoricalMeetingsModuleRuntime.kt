/*
 * Holds the module's single runtime, built from its config object.
 */
package com.tencent.wemeet.module.historicalmeetings.modules

import android.annotation.SuppressLint
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

@SuppressLint("StaticFieldLeak")
object HistoricalMeetingsModuleRuntime : ModuleRuntime(HistoricalMeetingsModuleConfig)
