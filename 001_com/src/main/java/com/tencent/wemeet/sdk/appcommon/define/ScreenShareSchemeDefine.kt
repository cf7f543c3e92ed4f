package com.tencent.wemeet.sdk.appcommon.define

object ScreenShareSchemeDefine {
    const val SCHEME_ANNOTATION = "wemeet://page/inmeeting/annotation"
    const val SCHEME_SCREEN_SHARE_TOOLBAR = "wemeet://page/inmeeting/screen_share_toolbar"
    const val SCHEME_COOPERATION_TOOLBAR = "wemeet://page/inmeeting/cooperation_toolbar"
    const val SCHEME_COOOPEATION_TIP = "wemeet://page/inmeeting/cooperation_tip"
    /**
     * A string prefix of SCHEME_COOPERATION_TOOLBAR and SCHEME_COOOPEATION_TIP, so an exact
     * comparison is needed to match only this page.
     */
    const val SCHEME_COOPERATION = "wemeet://page/inmeeting/cooperation"
    const val SCHEME_WHITEBOARD = "wemeet://page/inmeeting/whiteboard"
    const val SCHEME_WINDOW_SHARE = "wemeet://page/inmeeting/window_share"
    const val SCHEME_PICTURE_IN_PICTURE = "wemeet://page/inmeeting/picture_in_picture"
    const val SCHEME_PPT_CONTROL_MEMEBERS_SELECT = "wemeet://page/inmeeting/ppt_control_members_select"
    const val SCHEME_REMOTE_CONTROL_MEMEBER_SELECT = "wemeet://page/inmeeting/remote_control_member_select"
    const val SCHEME_SHARE_TRACKER = "wemeet://page/inmeeting/share_tracker"
    /**
     * Sits directly under page/ and outside inmeeting/, unlike every other value in this object.
     */
    const val SCHEME_WATERMARK = "wemeet://page/watermark"
}
