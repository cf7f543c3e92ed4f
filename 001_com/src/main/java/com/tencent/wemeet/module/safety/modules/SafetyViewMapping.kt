/*
 * Declares layout-to-view mappings for the safety module.
 */
package com.tencent.wemeet.module.safety.modules

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object SafetyViewMapping : ViewMapping() {

    /**
     * Empty, so no layout is mapped.
     */
    override val viewMapping: Map<LayoutId, Int> = mapOf(
    )
}
