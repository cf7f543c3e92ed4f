/*
 * Maps the webinar like-button layout id to its Android layout resource, the only view this module
 * supplies.
 */
package com.tencent.wemeet.module.gift.modules

import com.tencent.wemeet.module.gift.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object GiftViewMapping : ViewMapping() {
    override val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:webinar.give_like") to R.layout.wm_layout_like_button,
    )
}
