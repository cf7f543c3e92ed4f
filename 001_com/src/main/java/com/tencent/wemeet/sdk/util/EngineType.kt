package com.tencent.wemeet.sdk.util

/** The image engines the SDK can load pictures with (ImageEngineTask picks one from the "enable_glide" setting). */
enum class EngineType {
    Glide,
    SimpleImageLoader
}

/** The type of this engine, as the crash report records it. */
val WeMeetImageEngine.type: EngineType
    get() = if (this === GlideLoader) EngineType.Glide else EngineType.SimpleImageLoader
