/*
 * Lists the wemeet page URIs that the settings module answers to. Each URI maps to a
 * RouterActivityTarget that wraps the activity showing that page. The map is exposed as SCHEME_MAP
 * and reaches SettingsModuleRuntime through SettingsModuleConfig. CalendarView expects to live
 * inside CalendarActivity, which is the target of the calendar sync URI here.
 */
package com.tencent.wemeet.module.settings.modules

import com.tencent.wemeet.module.settings.activity.CalendarActivity
import com.tencent.wemeet.module.settings.activity.CalendarSettingGuideActivity
import com.tencent.wemeet.module.settings.activity.LanguageSelectListActivity
import com.tencent.wemeet.module.settings.activity.PersonalMeetingSettingActivity
import com.tencent.wemeet.module.settings.activity.SettingActivity
import com.tencent.wemeet.module.settings.activity.SettingInMeetingActivity
import com.tencent.wemeet.module.settings.activity.SettingNetworkDetectorActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object SettingsRouterMapping: RouterMapping() {
    /**
     * Keys are full URIs. Two entries with the same string would collapse into one that keeps the
     * later target, so each new page needs a distinct URI and its activity import.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/inmeeting/setting_for_mobile"    to RouterActivityTarget(SettingInMeetingActivity::class.java),    // 会中设置
        "wemeet://page/setting"                         to RouterActivityTarget(SettingActivity::class.java),             // 设置
        "wemeet://page/personal_meeting_setting"        to RouterActivityTarget(PersonalMeetingSettingActivity::class.java), // 个人会议号设置页面
        "wemeet://page/language_select"                 to RouterActivityTarget(LanguageSelectListActivity::class.java),  // 语言选择
        "wemeet://page/network_detect"                  to RouterActivityTarget(SettingNetworkDetectorActivity::class.java),  // 网络检测
        "wemeet://page/setting_sync_calendar"           to RouterActivityTarget(CalendarActivity::class.java),  // 日历同步
        "wemeet://page/calendar_setting_guide"          to RouterActivityTarget(CalendarSettingGuideActivity::class.java),   // 日历设置引导
    )
}
