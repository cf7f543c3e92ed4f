/*
 * Router mapping with an empty scheme map, so this module registers no routes of its own.
 */
package com.tencent.wemeet.module.tmsdk.modules

import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

internal object TmSdkRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf()
}
