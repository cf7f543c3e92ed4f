/*
 * Supplies an empty LayoutId-to-resource map, so this module adds no view mappings.
 */
package com.tencent.wemeet.module.splash.modules

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object SplashViewMapping : ViewMapping() {
    override val viewMapping: Map<LayoutId, Int> = emptyMap()
}
