/*
 * Keeps a two-way map between scheme strings and the activity classes they open, so that an
 * activity class can be looked back up to its scheme. The map is filled by addAll calls, and
 * getSchemeByActivity reads it through its inverse view. The init block runs once, when the object
 * is first used, and replaces AbstractBiMap's shared allowList with a fixed set of screen names.
 * It runs before gSchemeMap is created, because Kotlin initializes an object's members in the
 * order they are written.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import com.tencent.wemeet.sdk.collection.AbstractBiMap
import com.tencent.wemeet.sdk.collection.HashBiMap

object SchemeManager {
    init {
        // Clearing first leaves the shared list holding exactly the names below, whatever it held
        // before.
        AbstractBiMap.allowList.clear()
        AbstractBiMap.allowList.addAll(arrayListOf(
            "UserFaceBeautyActivity",
            "GestureUIWebViewActivity",
            "VoteWebViewActivity",
            "StartupActivity",
            "HandsupListActivity",
            "InviteSearchUserListFragment",
            "AnnouncementActivity",
            "InMeetingActivity",
            "HomeActivity",
            "ProfileActivity",
            "ShortProfileActivity",
            "ProfileNickNameActivity",
            "ProfileEmailActivity",
            "ProfileUnbindWeChatActivity",
            "AppAboutActivity",
            "ProfileAuthenticationActivity",
            "WxBindingConfirmActivity",
            "VerCodeCheckingActivity",
            "PasswordReSettingActivity",
            "PayWebViewActivity",
            "AccountInfoActivity",
            "UserSettingVirtualbackground",
            "WMFlutterActivity",
            "ChatRecordActivity",
            "PrivateMainActivity",
            "ServiceConfigActivity",
            "MessageCenterActivity",
            "MessageDetailActivity",
            "MeetingIdeaActivity",
            "PushRemindActivity",
            "HistoryMeetingActivity",
            "HistoryMeetingDetailInfoActivity",
            "MeetingRepeatFrequencyChooseActivity",
            "MeetingFinishRepeatActivity",
            "LiveRecordActivity",
            "PlayRecordWebViewActivity",
            "LivePlayerActivity",
            "TransparentWebViewActivity",
            "FinishGuideActivity",
            "AfterMeetingAwardActivity",
            "ExternalLinkWebViewActivity",
            "ScreenShareWaterMarkActivity",
            "MeetingQRCodeActivity",
            "MeetingRoomWebViewActivity",
            "CloudRecordSettingActivity",
            "SingleSelectActivity",
            "AfterMeetingSummaryActivity",
            "ToolBoxWebViewActivity",
            "SplashActivity",
            "NewUserGuideActivity",
            "CooperationSettingActivity",
            "JoinActivity",
            "RecognitionMeetingActivity",
            "QuickMeetingSettingActivity",
            "RoomsMeetingSettingActivity",
            "ScheduleActivity",
            "ScheduleMeetingTypeSelectActivity",
            "MeetingDetailInfoActivity",
            "PeriodMeetingListActivity",
            "AfterScheduledMeetingActivity",
            "SettingNetworkDetectorActivity",
            "ChattingSettingActivity",
            "CalendarActivity",
            "PersonalMeetingSettingActivity",
            "LanguageSelectListActivity",
            "SimultaneousChannelActivity",
            "HistoryCloudRecordActivity",
            "ValidityPeriodSettingActivity",
            "CloudRecordFileShareSettingActivity",
            "CloudRecordNotificationActivity",
            "CloudRecordShareSheetActivity",
            "BonusPayActivity",
            "RedPacketGalleryActivity",
            "RedPacketGalleryDetailActivity",
            "SingleRedPacketGalleryActivity",
            "SettingActivity",
            "GuestGuideActivity",
            "PhoneNumBindingActivity",
            "MeetingSubjectDetailActivity",
        ))
    }

    /**
     * Keyed by scheme string, with the target activity class as the value, so that the inverse
     * view maps each class back to its scheme.
     */
    private val gSchemeMap = HashBiMap<String, Class<*>>()
    /**
     * Merges the router table into the map, and repeated calls add to the entries already there.
     * Each target is reduced to the activity class that hosts it, so a fragment target is stored
     * under its host activity and not under the fragment.
     */
    fun addAll(schemeMap: Map<String, RouterTarget>) {
        val map = schemeMap.mapValuesTo(mutableMapOf()) {
            // The when has no else branch and is used as a value, so these two cases must cover
            // every RouterTarget.
            when (val ft = it.value) {
                is RouterFragmentTarget -> ft.activity
                is RouterActivityTarget -> ft.activity
            }
        }
        gSchemeMap.putAll(map)
    }

    /**
     * Looks the class up in the inverse map and returns an empty string for a class that no addAll
     * call registered.
     */
    fun getSchemeByActivity(clazz: Class<*>): String = gSchemeMap.inverse.getOrDefaultSafely(clazz, "")
}
