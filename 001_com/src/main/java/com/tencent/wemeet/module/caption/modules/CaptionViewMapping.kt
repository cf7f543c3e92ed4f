/*
 * Links the layout ids of extension slots to this module's icon layouts, one for the caption
 * control and one for the whole-caption entry.
 */
package com.tencent.wemeet.module.caption.modules

import com.tencent.wemeet.module.caption.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object CaptionViewMapping : ViewMapping() {

    override val viewMapping = mapOf(
        LayoutId.of("extension:appbox.caption_control") to R.layout.wm_caption_control_icon_view,
        LayoutId.of("extension.caption.caption_whole") to R.layout.wm_caption_whole_icon_view
    )
}
