/*
 * Defines ids for the meeting notice view model: int ids for its actions and properties, and
 * string keys for two maps. One map holds UI text and sits behind kMapUiData; the other holds
 * notice data and sits behind kMapMeetingNoticeInfo. Each key is its constant's name without Prop_
 * and without the underscore after MeetingNotice. For example,
 * Prop_MeetingNotice_UiDataFields_kStringSendStr becomes MeetingNoticeUiDataFields_kStringSendStr.
 * The group part of the key, UiDataFields or MeetingNoticeInfoFields, tells which map lists it.
 */
package com.tencent.wemeet.module.chat.define.idl.meeting_notice;

/**
 * PropertyIds
 * Get view model property from moduleId
 */
public class WRViewModel {

    /**
     * cpp property
     * kDismissSelf
     * com.tencent.wemeet.module.chat.viewmodels.notice:MeetingNoticeViewModel:kDismissSelf
     * int|long->r->
     * integerValue
     */
    public static final int Prop_MeetingNotice_kDismissSelf = 189194;

    /**
     * cpp property
     * kStartEdit
     * com.tencent.wemeet.module.chat.viewmodels.notice:MeetingNoticeViewModel:kStartEdit
     * int|long->w->
     */
    public static final int Action_MeetingNotice_kStartEdit = 766712;

    /**
     * cpp property
     * kStringCancelEdit
     * com.tencent.wemeet.module.chat.viewmodels.notice:MeetingNoticeViewModel:kStringCancelEdit
     * int|long->w->
     */
    public static final int Action_MeetingNotice_kStringCancelEdit = 369554;

    /**
     * cpp property
     * kStringSend
     * com.tencent.wemeet.module.chat.viewmodels.notice:MeetingNoticeViewModel:kStringSend
     * int|long->w->
     * messageValue
     */
    public static final int Action_MeetingNotice_kStringSend = 312581;

    /**
     * cpp property
     * kStringShowWebView
     * com.tencent.wemeet.module.chat.viewmodels.notice:MeetingNoticeViewModel:kStringShowWebView
     * int|long->w->
     * stringValue
     */
    public static final int Action_MeetingNotice_kStringShowWebView = 861783;

    /**
     * cpp property
     * kMapMeetingNoticeInfo
     * com.tencent.wemeet.module.chat.viewmodels.notice:MeetingNoticeViewModel:kMapMeetingNoticeInfo
     * map->r->
     * mapValue
     */
    public static final int Prop_MeetingNotice_kMapMeetingNoticeInfo = 415870;

    /**
     * cpp property
     * kMapUiData
     * com.tencent.wemeet.module.chat.viewmodels.notice:MeetingNoticeViewModel:kMapUiData
     * map->r->
     * mapValue
     */
    public static final int Prop_MeetingNotice_kMapUiData = 219612;

    /**
     * cpp property
     * kMapUiData property
     */
    public static final String Prop_MeetingNotice_UiDataFields_kStringTitleStr = "MeetingNoticeUiDataFields_kStringTitleStr";
    /**
     * Cancel label key; the cancel edit action is a separate int id above.
     */
    public static final String Prop_MeetingNotice_UiDataFields_kStringCancelStr = "MeetingNoticeUiDataFields_kStringCancelStr";
    /**
     * Send label key; the kStringSend action above is the one that carries a messageValue.
     */
    public static final String Prop_MeetingNotice_UiDataFields_kStringSendStr = "MeetingNoticeUiDataFields_kStringSendStr";
    /**
     * Edit label key, next to the kStartEdit action id above.
     */
    public static final String Prop_MeetingNotice_UiDataFields_kStringEditStr = "MeetingNoticeUiDataFields_kStringEditStr";
    /**
     * Label key for the set-top display text.
     */
    public static final String Prop_MeetingNotice_UiDataFields_kStringSetTopDisplayStr = "MeetingNoticeUiDataFields_kStringSetTopDisplayStr";
    /**
     * Placeholder text key, the last of the six UI label keys.
     */
    public static final String Prop_MeetingNotice_UiDataFields_kStringPlaceholderStr = "MeetingNoticeUiDataFields_kStringPlaceholderStr";

    /**
     * cpp property
     * kMapMeetingNoticeInfo property
     */
    public static final String Prop_MeetingNotice_MeetingNoticeInfoFields_kArrayNoticeContent = "MeetingNoticeMeetingNoticeInfoFields_kArrayNoticeContent";
    /**
     * Kept apart from the IsEdit key below; the two names differ only in Can and Is.
     */
    public static final String Prop_MeetingNotice_MeetingNoticeInfoFields_kBooleanCanEdit = "MeetingNoticeMeetingNoticeInfoFields_kBooleanCanEdit";
    /**
     * Boolean key in the notice info map, not in the UI map.
     */
    public static final String Prop_MeetingNotice_MeetingNoticeInfoFields_kBooleanIsEdit = "MeetingNoticeMeetingNoticeInfoFields_kBooleanIsEdit";
    /**
     * Integer-named key that shares the NoticeContent part of its name with the Array key above.
     */
    public static final String Prop_MeetingNotice_MeetingNoticeInfoFields_kIntegerNoticeContentType = "MeetingNoticeMeetingNoticeInfoFields_kIntegerNoticeContentType";
    /**
     * String-named key that also carries the NoticeContent part of the name.
     */
    public static final String Prop_MeetingNotice_MeetingNoticeInfoFields_kStringNoticeContentContent = "MeetingNoticeMeetingNoticeInfoFields_kStringNoticeContentContent";
    /**
     * The send time is a String-named key, so it holds text, not a numeric timestamp.
     */
    public static final String Prop_MeetingNotice_MeetingNoticeInfoFields_kStringSendTimeStr = "MeetingNoticeMeetingNoticeInfoFields_kStringSendTimeStr";
    /**
     * Integer-named version key in the notice info map.
     */
    public static final String Prop_MeetingNotice_MeetingNoticeInfoFields_kIntegerNoticeVersion = "MeetingNoticeMeetingNoticeInfoFields_kIntegerNoticeVersion";
    /**
     * Integer-named max length key; this class applies no length limit itself.
     */
    public static final String Prop_MeetingNotice_MeetingNoticeInfoFields_kIntegerMaxLength = "MeetingNoticeMeetingNoticeInfoFields_kIntegerMaxLength";
    /**
     * Boolean key for whether notice content exists, separate from the Array key holding the
     * content.
     */
    public static final String Prop_MeetingNotice_MeetingNoticeInfoFields_kBooleanHaveNoticeContent = "MeetingNoticeMeetingNoticeInfoFields_kBooleanHaveNoticeContent";
}
