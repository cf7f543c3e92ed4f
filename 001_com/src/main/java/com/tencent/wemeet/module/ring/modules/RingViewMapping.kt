/*
 * Declares no layout mappings, so the ring module adds nothing to view lookup.
 */
package com.tencent.wemeet.module.ring.modules

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object RingViewMapping : ViewMapping() {
    override val viewMapping: Map<LayoutId, Int> = emptyMap()
}
