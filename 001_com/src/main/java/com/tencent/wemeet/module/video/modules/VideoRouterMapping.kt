/*
 * Router mapping for the video module; its scheme map is empty, so it holds no targets.
 */
package com.tencent.wemeet.module.video.modules

import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object VideoRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(

    )
}
