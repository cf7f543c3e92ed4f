/*
 * Holds the route strings that the screen-share module uses to name its in-meeting pages,
 * toolbars, watermark page and remote-control screens. Each is a const val, so callers get the
 * literal inlined at compile time. Of these constants, only SCHEME_WATERMARK and
 * SCHEME_COOPERATION_SETTING are bound to activities in ScreenShareRouterMapping.
 */
package com.tencent.wemeet.module.screenshare.define

object ScreenShareSchemeDefine {

    const val SCHEME_ANNOTATION = "wemeet://page/inmeeting/annotation"
    const val SCHEME_COOPERATION = "wemeet://page/inmeeting/cooperation"
    const val SCHEME_COOOPEATION_TIP = "wemeet://page/inmeeting/cooperation_tip"
    const val SCHEME_WHITEBOARD = "wemeet://page/inmeeting/whiteboard"
    const val SCHEME_WHITEBOARD_CONTAINER = "wemeet://page/inmeeting/whiteboard_container"
    const val SCHEME_WHITEBOARD_TOOLBAR = "wemeet://page/inmeeting/whiteboard_toolbar"
    const val SCHEME_WHITEBOARD_BRUSH_ITEM = "wemeet://page/inmeeting/whiteboard_brush_item"
    const val SCHEME_WHITEBOARD_TEXT = "wemeet://page/inmeeting/whiteboard_text"
    const val SCHEME_COOPERATION_SETTING = "wemeet://page/inmeeting/cooperationSetting"
    const val SCHEME_ANNOTATION_TOOLBAR = "wemeet://page/inmeeting/annotation_toolbar"
    const val SCHEME_COOPERATION_TOOLBAR = "wemeet://page/inmeeting/cooperation_toolbar"
    const val SCHEME_SCREEN_SHARE_TOOLBAR = "wemeet://page/inmeeting/screen_share_toolbar"
    const val SCHEME_NOTI_SCREEN_SHARE_TIME = "wemeet://page/inmeeting/notification_screen_share_time"
    /**
     * Unlike every other route here, this path has no inmeeting segment and sits directly under
     * the page path.
     */
    const val SCHEME_WATERMARK = "wemeet://page/watermark"
    const val SCHEME_REMOTE_CONTROL_MEMEBER_SELECT = "wemeet://page/inmeeting/remote_control_member_select"
    const val SCHEME_REMOTE_CONTROL_STATUS_BAR = "wemeet://page/inmeeting/remote_control_status_bar"
    const val SCHEME_REMOTE_CONTROL = "wemeet://page/inmeeting/remote_control" //远程控制
    const val SCHEME_PPT_CONTROL_MEMEBERS_SELECT = "wemeet://page/inmeeting/ppt_control_members_select"
    const val SCHEME_SHARE_TRACKER = "wemeet://page/inmeeting/share_tracker"
    const val SCHEME_PARTIAL_SHARE_BACKGROUND = "wemeet://page/inmeeting/partial_share_background" //局部共享滤镜页
    const val SCHEME_SHARE_LOCAL_RENDER = "wemeet://page/inmeeting/share_local_render"
    const val SCHEME_PICTURE_IN_PICTURE = "wemeet://page/inmeeting/picture_in_picture"
    const val SCHEME_WINDOW_SHARE = "wemeet://page/inmeeting/window_share"
}
