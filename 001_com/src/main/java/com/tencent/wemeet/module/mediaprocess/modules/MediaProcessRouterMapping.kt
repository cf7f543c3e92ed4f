package com.tencent.wemeet.module.mediaprocess.modules

import com.tencent.wemeet.module.mediaprocess.activity.UserFaceBeautyActivity
import com.tencent.wemeet.module.mediaprocess.activity.UserSettingVirtualbackground
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object MediaProcessRouterMapping : RouterMapping() {
    /**
     * Maps each wemeet page scheme to the activity that opens it; an unlisted scheme has no target
     * here.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/inmeeting/setting/backgroundblur"
                to RouterActivityTarget(UserSettingVirtualbackground::class.java),
        "wemeet://page/inmeeting/setting/facebeauty"
                to RouterActivityTarget(UserFaceBeautyActivity::class.java),
    )
}
