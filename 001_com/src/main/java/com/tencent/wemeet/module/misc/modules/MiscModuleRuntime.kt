/*
 * Runtime for the misc module, built from MiscModuleConfig; its init block runs once, on first
 * access to the object.
 */
package com.tencent.wemeet.module.misc.modules

import com.tencent.wemeet.module.base.ModuleViewRegister
import com.tencent.wemeet.module.misc.R
import com.tencent.wemeet.module.misc.view.WebinarPrepareModeView
import com.tencent.wemeet.module.misc.view.WebinarTrailInMeetingPlayerView
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

internal object MiscModuleRuntime : ModuleRuntime(MiscModuleConfig) {
    /**
     * Each view class is paired with the layout MiscViewMapping gives its extension id, so both
     * must change together.
     */
    init {
        // Register views.
        ModuleViewRegister.register(
            WebinarPrepareModeView::class.java,
            R.layout.wm_misc_webinar_prepare_mode_bar
        )
        ModuleViewRegister.register(
            WebinarTrailInMeetingPlayerView::class.java,
            R.layout.wm_misc_webinar_trail_in_meeting_player_view
        )
    }
}
