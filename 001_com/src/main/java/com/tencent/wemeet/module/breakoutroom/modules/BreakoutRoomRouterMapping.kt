/*
 * Router mapping for this module; its scheme map is empty, so it registers no routes.
 */
package com.tencent.wemeet.module.breakoutroom.modules

import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object BreakoutRoomRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = emptyMap()
}
