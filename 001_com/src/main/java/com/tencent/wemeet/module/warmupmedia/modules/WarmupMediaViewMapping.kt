/*
 * Registers no layout-to-view entries, so the module's view mapping is always empty.
 */
package com.tencent.wemeet.module.warmupmedia.modules

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object WarmupMediaViewMapping : ViewMapping() {
    override val viewMapping: Map<LayoutId, Int> = emptyMap()
}
