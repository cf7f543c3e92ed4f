package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appSettings
import com.tencent.wemeet.sdk.util.EngineType
import com.tencent.wemeet.sdk.util.ImageEngineWrapper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.Task

/**
 * 设置图片 Engine
 */
class ImageEngineTask(name: String = "ImageEngineTask") : Task(name) {
    override fun run() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enable_glide " + getEnableGlide(), null, "unknown_file", "unknown_method", 0)
        // Glide is used only when "enable_glide" is set; absent settings fall back to the simple
        // loader.
        ImageEngineWrapper.setEngine(if (getEnableGlide()) ImageEngineWrapper.createImageLoader(EngineType.Glide) else ImageEngineWrapper.createImageLoader(EngineType.SimpleImageLoader))
    }

    /**
     * Read twice per run; each call queries the settings again.
     */
    private fun getEnableGlide(): Boolean {
        return getAppSettings(AppGlobals.application).getBoolean("enable_glide", false)
    }
}
