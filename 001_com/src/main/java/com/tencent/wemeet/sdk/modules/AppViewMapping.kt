/*
 * Maps the layout id "extension:home_meeting" to the home meeting tab layout resource for the app
 * module's view lookups.
 */
package com.tencent.wemeet.sdk.modules

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object AppViewMapping : ViewMapping() {
    override val viewMapping = mapOf(
        LayoutId.of("extension:home_meeting") to com.tencent.wemeet.sdk.R.layout.wm_wemeet_home_tab_meeting
    )
}
