/*
 * Gives the proxy module a view table with no entries.
 */
package com.tencent.wemeet.module.proxy.modules

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ProxyViewMapping :
    ViewMapping() {
    /**
     * Empty, so this module supplies no LayoutId-to-Int entries.
     */
    override val viewMapping: Map<LayoutId, Int> = emptyMap()
}
