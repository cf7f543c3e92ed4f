/*
 * Pairs four layout identifiers with this module's layout resources, for example "extension:video"
 * with wm_video_view, for lookup through ViewMapping.
 */
package com.tencent.wemeet.module.video.modules

import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object VideoViewMapping : ViewMapping() {
    /**
     * Keys must differ; mapOf keeps only the last entry for a repeated key.
     */
    override val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:video") to R.layout.wm_video_view,
        LayoutId.of("extension:pip") to R.layout.wm_pip_icon,
        LayoutId.of("extension:video.video_layout") to R.layout.wm_video_container,
        LayoutId.of("extension:video.small_video_layout") to R.layout.wm_small_video_extension_view,
    )
}
