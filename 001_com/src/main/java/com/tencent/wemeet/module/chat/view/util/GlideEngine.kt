package com.tencent.wemeet.module.chat.view.util

import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.engine.ImageEngine

class GlideEngine private constructor() : ImageEngine {
    companion object {
        private val engine by lazy { GlideEngine() }

        @JvmStatic
        fun getInstance(): GlideEngine = engine
    }
}
