package com.tencent.wemeet.module.video.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

/**
 * 视频模块运行时
 * */
object VideoModuleRuntime : ModuleRuntime(VideoModuleConfig)
