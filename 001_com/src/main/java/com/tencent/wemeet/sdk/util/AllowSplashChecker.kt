/*
 * Matches the class name of the activity on top of ActivityStackManager against a fixed list of
 * names. The list is built once, on first use of the object. Module classes are looked up by
 * reflection, so a class that cannot be loaded drops out instead of failing.
 */
package com.tencent.wemeet.sdk.util

import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 检测当前界面是否允许展示闪屏页
 */
object AllowSplashChecker {
    /**
     * A module class that fails to load adds an empty string here; no activity class name equals
     * it, so that screen never matches.
     */
    private val ALLOW_LIST =
        arrayListOf(
            HomeActivity::class.java.name,
            getModuleClassName("com.tencent.wemeet.module.historicalmeetings.activity.HistoryMeetingActivity"),
            getModuleClassName("com.tencent.wemeet.module.account.activity.ShortProfileActivity"),
            getModuleClassName("com.tencent.wemeet.module.joinmeeting.activity.JoinActivity"),
            getModuleClassName("com.tencent.wemeet.module.settings.activity.SettingActivity"),
            getModuleClassName("com.tencent.wemeet.module.settings.activity.PersonalMeetingSettingActivity"),
            getModuleClassName("com.tencent.wemeet.module.schedulemeeting.activity.ScheduleActivity"),
            getModuleClassName("com.tencent.wemeet.module.schedulemeeting.activity.ScheduleMeetingTypeSelectActivity"),
            getModuleClassName("com.tencent.wemeet.module.quickMeeting.activity.QuickMeetingSettingActivity"),
        )

    /**
     * For these top-level names a successful lookup returns the same string it was given, so it
     * only confirms the class exists.
     */
    private fun getModuleClassName(className: String): String {
        return try {
            Class.forName(className).name
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "get class fail, name=$className, error=$e", null, "unknown_file", "unknown_method", 0)
            ""
        }
    }

    fun allowShowSplash(): Boolean {
        // With no activity on the stack, the splash is never allowed.
        val topActivity = ActivityStackManager.top() ?: return false
        // The match is on the exact class name, so a subclass of a listed activity does not match.
        val result = ALLOW_LIST.contains(topActivity.javaClass.name)

        LoggerHolder.log(6, LogTag.DEFAULT.name, "allow=$result, name=${topActivity.javaClass.name}", null, "unknown_file", "unknown_method", 0)
        return result
    }
}
