/*
 * Maps the audio extension layout ids to the Android layout resources that are inflated for them.
 */
package com.tencent.wemeet.module.audio.modules

import com.tencent.wemeet.module.audio.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object AudioViewMapping : ViewMapping() {
    /**
     * Keys share the extension:audio prefix, and a dot suffix selects a sub-view such as the
     * disconnect icon.
     */
    override val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:audio") to R.layout.wm_audio_view_outer,
        LayoutId.of("extension:audio.disconnect") to R.layout.wm_audio_connection_icon_view,
        LayoutId.of("extension:audio.audio_layout") to R.layout.wm_audio_layout,
    )
}
