/*
 * Builds the screen-share module runtime from ScreenShareModuleConfig and registers three view
 * classes with their layout resources.
 */
package com.tencent.wemeet.module.screenshare.modules

import com.tencent.wemeet.module.base.ModuleViewRegister
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.view.InRoomsMeetingView
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingCooperationView
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingWhiteBoardView
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object ScreenShareModuleRuntime: ModuleRuntime(ScreenShareModuleConfig) {
    init {
        // These calls sit in the object's init block, so they run once, on first access to the
        // object, for example through ModuleRuntime.current; the in-rooms layout is also mapped by
        // layout id in ScreenShareViewMapping.
        ModuleViewRegister.register(InMeetingWhiteBoardView::class.java, R.layout.wm_layout_in_meeting_white_board)
        ModuleViewRegister.register(InMeetingCooperationView::class.java, R.layout.wm_layout_in_meeting_cooperation_view)
        ModuleViewRegister.register(InRoomsMeetingView::class.java, R.layout.wm_layout_in_rooms_meeting_view)
    }
}
