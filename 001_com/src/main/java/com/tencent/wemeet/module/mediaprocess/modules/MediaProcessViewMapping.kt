/*
 * Ties two extension layout IDs to the layout resources inflated for them: one for video beauty
 * and one for the virtual-background toolbar view.
 */
package com.tencent.wemeet.module.mediaprocess.modules

import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object MediaProcessViewMapping : ViewMapping() {
    override val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:video_beauty") to R.layout.wm_video_beauty_toolbar_video_beauty_view,
        LayoutId.of("extension:video_virtual_background") to R.layout.wm_toolbar_video_virtual_background_view,
    )
}
