/*
 * Maps an extension layout identifier to the layout resource used for it.
 */
package com.tencent.wemeet.module.quickmeeting.modules

import com.tencent.wemeet.module.quickmeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object QuickMeetingViewMapping : ViewMapping() {
    /**
     * Single entry, keyed by the extension identifier string.
     */
    override val viewMapping: Map<LayoutId, Int> = mapOf(
       LayoutId.of("extension:quick_meeting") to R.layout.wm_home_navigation_quick_meeting
    )
}
