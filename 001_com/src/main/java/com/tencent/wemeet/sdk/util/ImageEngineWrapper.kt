package com.tencent.wemeet.sdk.util

/** The image engine the SDK loads pictures with: set at launch by ImageEngineTask, SimpleImageLoader until then. */
object ImageEngineWrapper {
    @JvmStatic
    var engine: WeMeetImageEngine = SimpleImageLoader
        private set

    @JvmStatic
    fun setEngine(engine: WeMeetImageEngine) {
        this.engine = engine
    }

    /** The engine of [type]. */
    @JvmStatic
    fun createImageLoader(type: EngineType): WeMeetImageEngine = when (type) {
        EngineType.Glide -> GlideLoader
        EngineType.SimpleImageLoader -> SimpleImageLoader
    }
}
