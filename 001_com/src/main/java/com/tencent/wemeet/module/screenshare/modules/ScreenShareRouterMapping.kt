/*
 * Binds route strings to activities: SCHEME_WATERMARK opens ScreenShareWaterMarkActivity and
 * SCHEME_COOPERATION_SETTING opens CooperationSettingActivity.
 */
package com.tencent.wemeet.module.screenshare.modules

import com.tencent.wemeet.module.screenshare.activity.CooperationSettingActivity
import com.tencent.wemeet.module.screenshare.activity.ScreenShareWaterMarkActivity
import com.tencent.wemeet.module.screenshare.define.ScreenShareSchemeDefine
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object ScreenShareRouterMapping : RouterMapping() {
    /**
     * Keys must equal the path strings passed to navigate exactly; a path that is not in this map
     * has no activity target here.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
                ScreenShareSchemeDefine.SCHEME_WATERMARK to RouterActivityTarget(ScreenShareWaterMarkActivity::class.java),
                ScreenShareSchemeDefine.SCHEME_COOPERATION_SETTING to RouterActivityTarget(CooperationSettingActivity::class.java),
        )
}
