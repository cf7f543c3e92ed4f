package com.tencent.wemeet.module.handsup.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

/**
 * 举手功能模块运行时容器
 */
internal object HandsupModuleRuntime : ModuleRuntime(HandsupModuleConfig)
