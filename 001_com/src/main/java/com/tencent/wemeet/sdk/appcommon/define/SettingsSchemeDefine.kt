/*
 * Keeps the URI constants for settings, voice print, calendar sync, language and quality-monitor
 * pages. It mixes top-level page/ paths with paths under inmeeting/.
 */
package com.tencent.wemeet.sdk.appcommon.define

object SettingsSchemeDefine {
    const val SCHEME_SETTING_SYNC_CALENDAR = "wemeet://page/setting_sync_calendar"
    const val SCHEME_CALENDAR_SETTING_GUIDE = "wemeet://page/calendar_setting_guide"
    const val SCHEME_VOICE_PRINT_PREPARE = "wemeet://page/voice_print_prepare"
    const val SCHEME_VOICE_PRINT_EARPHONE_MODEL = "wemeet://page/voice_print_earphone_model"
    const val SCHEME_VOICE_PRINT_DETECT_NOISE = "wemeet://page/voice_print_detect_noise"
    const val SCHEME_VOICE_PRINT_RECORDING = "wemeet://page/voice_print_recording"
    const val SCHEME_SETTING = "wemeet://page/setting"
    const val SCHEME_LANGUAGE_SELECT = "wemeet://page/language_select"
    const val SCHEME_QUALITY_MONITOR_CHART = "wemeet://page/quality_monitor/chart"
    const val SCHEME_QUALITY_MONITOR_DETECTOR = "wemeet://page/quality_monitor/network_detector"
    const val SCHEME_SPEAKER_ENHANCE_SETTING = "wemeet://page/speaker_enhance_setting"
    /**
     * A string prefix of SCHEME_MEETING_CHAT_METTING, SCHEME_MEETING_SETTING_FOR_MOBILE and
     * SchemeDefine.SCHEME_SETTING_AI.
     */
    const val SCHEME_MEETING_SETTING = "wemeet://page/inmeeting/setting"
    const val SCHEME_NETWORKDETECT_INFO = "wemeet://page/network_detect"
    const val SCHEME_MEETING_CHAT_METTING = "wemeet://page/inmeeting/setting/chat"
    const val SCHEME_PERSONAL_MEETING_SETTING = "wemeet://page/personal_meeting_setting"
    const val SCHEME_MEETING_SETTING_FOR_MOBILE = "wemeet://page/inmeeting/setting_for_mobile"
}
