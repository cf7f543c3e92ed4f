package com.tencent.wemeet.sdk.appcommon.define

object SchemeDefine {
    const val SCHEME_LAUNCH = "wemeet://launch"
    const val SCHEME_NAVIGATION = "wemeet://navigation"
    const val SCHEME_STARTUP = "wemeet://page/startup"
    /**
     * 内部跳转Page行为的schema
     */
    const val SCHEME_PAGE = "wemeet://page/"
    const val SCHEME_APPLICATION = "wemeet://page/application"
    const val SCHEME_WEBVIEW = "wemeet://page/webview"
    const val SCHEME_STANDARD_WEBVIEW = "wemeet://page/stardand_webview"

    const val SCHEME_SCHEME_VIEW = "wemeet://page/scheme"
    const val SCHEME_MAIN = "wemeet://page/main"
    const val SCHEME_HOME = "wemeet://page/home"
    /**
     * A string prefix of every inmeeting/ value in this object and in ScreenShareSchemeDefine,
     * SettingsSchemeDefine and ToolboxTimerSchemeDefine, so only an exact comparison singles out
     * this page.
     */
    const val SCHEME_INMEETING = "wemeet://page/inmeeting"
    const val SCHEME_LOADING = "wemeet://page/loading"
    const val SCHEME_CALLING = "wemeet://page/calling"
    const val SCHEME_WAITINGRROM = "wemeet://page/inmeeting/waitingroom"
    const val SCHEME_HANDSUP = "wemeet://page/inmeeting/handsup"
    const val SCHEME_DEVICE = "wemeet://page/inmeeting/device"
    const val SCHEME_AUDIO_SELECT = "wemeet://page/inmeeting/audio_select"
    const val SCHEME_DEBUGSETTINGS = "wemeet://page/debugsettings"
    const val SCHEME_LOGSHARE = "wemeet://page/logshare"
    const val SCHEME_AVATAR_PREVIEW = "wemeet://page/avatar/preview"
    const val SCHEME_PACKAGE_DOWNLOAD = "wemeet://page/package_download"
    const val SCHEME_APPLY_PERMISSION_LIST = "wemeet://page/apply_permission_list"
    const val SCHEME_APP_LOADING = "wemeet://page/app_loading"
    const val SCHEME_PREMEETING_LOADING = "wemeet://page/premeeting/loading"
    const val SCHEME_PREMEETING_TIMEZONE = "wemeet://page/premeeting/timezone"
    const val SCHEME_JOIN_FROM_NOTIFICATION = "wemeet://page/premeeting/join_from_notification"
    const val SCHEME_MEETING_REPORT = "wemeet://page/history/meeting_report"
    const val SCHEME_MORE_MENU = "wemeet://page/premeeting/more_menu"
    const val SCHEME_SHOW_PSTN_NUMBER = "wemeet://page/premeeting/show_pstn_number"
    const val SCHEME_IN_MEETING_HANDSUP_LIST = "wemeet://page/handsup_list"
    const val SCHEME_PRACTICE_CENTER = "wemeet://page/profile/practice_center"
    const val SCHEME_BIND_WECHAT = "wemeet://page/profile/bind_wechat"
    const val SCHEME_COUPON_SHARE = "wemeet2://page/share/coupon"
    const val SCHEME_SHARE_TO_MRA = "wemeet://page/share_to_mra"
    const val SCHEME_PRIVATE_MEETING_WECHAT_INVITE = "wemeet2://page/invite/wechat"
    const val SCHEME_SEARCH_INVITE_USER = "wemeet://page/premeeting/schedule_search_invite_user"
    const val SCHEME_SEARCHPERSON = "wemeet://page/searchperson"
    const val SCHEME_EDIT_INVITE_WEWORK_USER = "wemeet://page/premeeting/editInviteWeworkUser"
    const val SCHEME_SCHEDULE_ADD_WEWORK_INVITEE = "wemeet://page/premeeting/scheduleAddWeWorkInvitee"
    const val SCHEME_PRIVATE_MAIN = "wemeet://page/private_main"
    const val SCHEME_MY_CARD_LIST_WEBVIEW = "wemeet://page/my_card_list_webview"
    const val SCHEME_SCHEDULE_CARD_LIST = "wemeet://page/capacity_card_list"
    const val SCHEME_IDENTITY_VERIFICATION = "wemeet://page/premeeting/identity_verification"
    const val SCHEME_AFTER_MEETING_THREE_ITEM = "wemeet://page/after_meeting_three_item"
    const val SCHEME_AFTER_MEETING_SUMMARY = "wemeet://page/after_meeting_summary"
    const val SCHEME_AFTER_MEETING_PICTURE = "wemeet://page/after_meeting_picture"
    const val SCHEME_AFTER_MEETING_AWARD = "wemeet://page/after_meeting_award"
    const val SCHEME_ACTIVITY_GUIDE = "wemeet://page/activity_guide"
    const val SCHEME_FEEDBACK_MEETING_EXPERIENCE = "wemeet://page/feedback_meeting_experience"
    const val SCHEME_TO_MINI_PROGRAM_FACE_RECOGNITION = "wemeet://mini_program_face_recognition"
    const val SCHEME_SCHEDULE_ADD_INVITEE = "wemeet://page/premeeting/schedule/add_invitee"
    const val SCHEME_SCHEDULE_REMOVE_INVITEE = "wemeet://page/premeeting/schedule/remove_invitee"
    const val SCHEME_AUTHORITY_PERMISSION = "wemeet://page/inmeeting/authoritypermission"
    const val SCHEME_PREFERENCESETTING = "wemeet://page/inmeeting/preferencesetting"
    const val SCHEME_MEETING_SUBJECT_DETAIL = "wemeet://page/meeting_subject_detail"
    const val SCHEME_WEMEET_UPDATE = "wemeet://page/upgrade"
    const val SCHEME_CAPTCHA = "wemeet://page/captcha"
    const val SCHEME_SHARE_QRCODE = "wemeet://page/inmeeting/share_qrcode"
    const val SCHEME_DATABASEOPERATION = "wemeet://page/databaseOperaion"
    const val SCHEME_CHAT_GROUP_NOTICE = "wemeet://page/chat_group_notice"
    /**
     * This value and SCHEME_ACTION_THIRD_AUTH use their own first segments, auth/ and action/, so
     * page/ prefix tests skip them.
     */
    const val SCHEME_AUTH_SSO = "wemeet://auth/sso"
    const val SCHEME_ACTION_THIRD_AUTH = "wemeet://action/third_auth"
    const val SCHEME_NO_STATEFUL_WEB_VIEW = "wemeet://page/nostateful/webview"
    const val SCHEME_PAY_WEBVIEW = "wemeet://page/pay/webview"

    const val SCHEME_REALTIME_CAPTION_WEBVIEW = "wemeet://page/realtime_caption_webview"

    const val SCHEME_NONE = ""
    const val SCHEME_SSO_LOGIN_WEB = "wemeet://page/sso_login_web"
    const val SCHEME_BROWSER = "wemeet://browser"
    const val SCHEME_MESSAGE_CENTER = "wemeet://page/profile/message_center"
    const val SCHEME_NETWORK_BREAKUP_TIPS = "wemeet://page/home/networkbreakuptips"
    const val SCHEME_SETTING_AI = "wemeet://page/inmeeting/setting/ai"
    const val SCHEME_SELECT = "wemeet://page/select"
    const val SCHEME_FINISH_ALL = "none"
    const val SCHEME_MESSAGE_DETAIL = "wemeet://page/profile/message_detail"
    const val SCHEME_DESKTOP_TIPS = "wemeet://page/premeeting/desktop_tips"
    const val SCHEME_STATECODE = "wemeet://page/statecode"
    const val SCHEME_FILEPATH = "wemeet://filepath"
    const val SCHEME_ABOUTS = "wemeet://page/abouts"
    const val SCHEME_EXTERNAL_LINK = "wemeet://page/external_link"
    const val SCHEME_EXTERNAL_AUTH = "wemeet://page/external_auth_v2"
    const val SCHEME_PSTN_CONTACT = "wemeet://page/pstn_contact"
    const val SCHEME_REPORT_VIOLATION = "wemeet://page/report_violation"
    const val SCHEME_MEMBERS_MENU = "wemeet://page/inmeeting/members_menu"
    const val SCHEME_LEAVE_MENU = "wemeet://page/inmeeting/leave_menu"
    const val SCHEME_TRAY_MENU = "wemeet://page/tray_menu"
    const val SCHEME_RECORD_STORAGE = "wemeet://page/record_storage"
    const val SCHEME_LIVE_RECORD_LIST = "wemeet://page/live_record_list"
    const val SCHEME_LIVE_RECORD_PLAY = "wemeet://page/live_record_play"
    const val SCHEME_TRAY = "wemeet://page/tray"
    const val SCHEME_NATIVE_ACTIVITY_GUIDE = "wemeet://page/native_activity_guide"
    const val SCHEME_GUIDE = "wemeet://page/guide"
    const val SCHEME_MEETING_PSTNGUIDE = "wemeet://page/inmeeting/pstnguide"
    const val SCHEME_TEST_FLIGHT = "wemeet://page/test_flight"
    const val SCHEME_UPGRADE = "wemeet://page/upgrade_app"
    const val SCHEME_PREVIEW_IMAGE = "wemeet://page/preview_image"
    const val SCHEME_PAGE_FACE_BEAUTY = "wemeet://page/facebeauty"
    /**
     * Shares the voice_activated/ parent with SCHEME_UNFOLD_VOICE_ACTIVATED_WND, but ends in
     * main/unfold, so neither value is a prefix of the other.
     */
    const val SCHEME_VOICE_ACTIVATED = "wemeet://page/inmeeting/voice_activated/main"
    const val SCHEME_UNFOLD_VOICE_ACTIVATED_WND = "wemeet://page/inmeeting/voice_activated/unfold"
    const val SCHEME_PROFILE_UPGRADE_VIP = "wemeet://page/profile/upgrade_vip"
    const val SCHEME_PROFILE_SETTING = "wemeet://page/profile/setting"
}
