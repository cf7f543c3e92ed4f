/*
 * Router mapping for the module. SCHEME_MAP is empty, so the module registers no scheme targets.
 */
package com.tencent.wemeet.module.webshare.modules

import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object WebShareRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = emptyMap()
}
