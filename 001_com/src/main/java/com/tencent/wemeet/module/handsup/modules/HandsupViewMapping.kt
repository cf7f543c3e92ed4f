/*
 * Maps the layout id "extension:handsup" to the toolbar hands-up layout resource, so the module
 * runtime can resolve that id to a layout.
 */
package com.tencent.wemeet.module.handsup.modules

import com.tencent.wemeet.module.handsup.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object HandsupViewMapping : ViewMapping() {
    override val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:handsup") to R.layout.wm_toolbar_handsup_view,
    )
}
