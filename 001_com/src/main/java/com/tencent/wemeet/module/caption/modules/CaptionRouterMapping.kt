/*
 * Maps the whole-caption scheme to WholeCaptionWebActivity, so routing to that scheme opens the
 * activity.
 */
package com.tencent.wemeet.module.caption.modules

import com.tencent.wemeet.module.caption.activity.WholeCaptionWebActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object CaptionRouterMapping :
    RouterMapping() {

    /**
     * The key is the same string as CaptionSchemeDefine.SCHEME_CAPTHION_WHOLE, so edit both
     * together.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf("wemeet://page/caption/caption_whole" to RouterActivityTarget(WholeCaptionWebActivity::class.java))

}
