/*
 * Maps extension layout ids to this module's layouts, so the host can inflate the in-meeting share
 * view and the unfold view by id.
 */
package com.tencent.wemeet.module.webshare.modules

import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.webshare.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object WebShareViewMapping : ViewMapping() {
    /**
     * Lookups must use these exact id strings.
     */
    override val viewMapping: Map<LayoutId, Int> = mapOf(
            LayoutId.of("extension:web_share.web_share_layout") to R.layout.wm_web_share_inmeeting_view,
            LayoutId.of("extension:webshare.unfold") to R.layout.wm_web_share_video_switch_doc_view

        )
}
