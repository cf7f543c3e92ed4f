/*
 * Declares int codes for three groups: CustomLayout, MeetingCustomBackground and
 * MeetingCustomLayoutStoredList. Each group has call-function ids and event ids, and CustomLayout
 * also has seat types. Each set is a run of int constants next to an @IntDef with SOURCE
 * retention. Lint can therefore flag an annotated int parameter, field or return that gets a value
 * outside the set, while at run time the codes are plain ints. Every set restarts at 0, so the
 * same number appears in several sets. Only the annotation or the calling context says which set a
 * value belongs to.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.custom_layout;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 自定义排序模块
 **/
public class ModelDefine {
    /**
    * 方法
    **/
    @IntDef({
        // The @IntDef must list the same constants as the block below. A new call id has to be
        // added both here and as a constant, or lint flags it wherever the annotation is used.
        CustomLayout_kCallFuncGetLayoutTemplate,
        CustomLayout_kCallFuncCheckCustomLayout,
        CustomLayout_kCallGetPageLayoutInfoList,
        CustomLayout_kCallFuncIsCustomLayout,
        CustomLayout_kCallFuncGetUserInfoByUserId,
        CustomLayout_kCallGetSeatInfoById,
        CustomLayout_kCallGetPageLayoutTotalNum,
        CustomLayout_kCallSetCurrentCustomTemplateId,
        CustomLayout_kCallGetTogetherModeInfo,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCustomLayoutCallFunc {}
    /**
     * Call ids run from 0 to 8 in declaration order with no gaps. Inserting one in the middle
     * would renumber every later id for any code that already uses the numbers.
     */
    public static final int CustomLayout_kCallFuncGetLayoutTemplate = 0;
    public static final int CustomLayout_kCallFuncCheckCustomLayout = 1;
    public static final int CustomLayout_kCallGetPageLayoutInfoList = 2;
    public static final int CustomLayout_kCallFuncIsCustomLayout = 3;
    public static final int CustomLayout_kCallFuncGetUserInfoByUserId = 4;
    public static final int CustomLayout_kCallGetSeatInfoById = 5;
    public static final int CustomLayout_kCallGetPageLayoutTotalNum = 6;
    public static final int CustomLayout_kCallSetCurrentCustomTemplateId = 7;
    public static final int CustomLayout_kCallGetTogetherModeInfo = 8;
    /**
    * 事件
    **/
    @IntDef({
        // Event ids form a separate set that also starts at 0. Event 0 and call 0 are different
        // codes and must not be compared across sets.
        CustomLayout_kEventCustomLayoutInfoWillChange,
        CustomLayout_kEventCustomLayoutInfoChange,
        CustomLayout_kEventCurrentCustomTemplateId,
        CustomLayout_kEventTogetherModeInfoChange,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCustomLayoutCustomLayoutEvent {}
    public static final int CustomLayout_kEventCustomLayoutInfoWillChange = 0;
    public static final int CustomLayout_kEventCustomLayoutInfoChange = 1;
    public static final int CustomLayout_kEventCurrentCustomTemplateId = 2;
    public static final int CustomLayout_kEventTogetherModeInfoChange = 3;
    /**
    * 客制化座位类型
    **/
    @IntDef({
        // Seat types put Unknown last at 3, not at 0. An int left at Java's default of 0 therefore
        // reads as a user seat, not as unknown.
        CustomLayout_kCustomLayoutSeatTypeUser,
        CustomLayout_kCustomLayoutSeatTypeScreen,
        CustomLayout_kCustomLayoutSeatTypeWebApp,
        CustomLayout_kCustomLayoutSeatTypeUnknown,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCustomLayoutCustomLayoutSeatType {}
    public static final int CustomLayout_kCustomLayoutSeatTypeUser = 0;
    public static final int CustomLayout_kCustomLayoutSeatTypeScreen = 1;
    public static final int CustomLayout_kCustomLayoutSeatTypeWebApp = 2;
    public static final int CustomLayout_kCustomLayoutSeatTypeUnknown = 3;
    /**
    * 自定义背景
    **/
    /**
    * 方法
    **/
    @IntDef({
        // Custom background call ids restart at 0 and reuse the numbers of the CustomLayout call
        // ids above. Only the annotation tells the two sets apart.
        MeetingCustomBackground_kCallFuncGetBackgroundImage,
        MeetingCustomBackground_kCallFuncCancelDownloadBackgroundImage,
        MeetingCustomBackground_kCallFuncGetBackgroundUrl,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomBackgroundCallFunc {}
    public static final int MeetingCustomBackground_kCallFuncGetBackgroundImage = 0;
    public static final int MeetingCustomBackground_kCallFuncCancelDownloadBackgroundImage = 1;
    public static final int MeetingCustomBackground_kCallFuncGetBackgroundUrl = 2;
    /**
    * 事件
    **/
    @IntDef({
        // This set has one member, so the only valid background event value is 0.
        MeetingCustomBackground_kEventCustomBackgroundChange,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomBackgroundMeetingCustomBackgroundEvent {}
    public static final int MeetingCustomBackground_kEventCustomBackgroundChange = 0;
    /**
    * 自定排序列表
    **/
    /**
    * 方法
    **/
    @IntDef({
        // Stored-list call ids again run from 0 to 8, the same range as the CustomLayout call ids.
        // For example, 3 means SelectCustomLayoutByLayoutID here but IsCustomLayout in the
        // CustomLayout set.
        MeetingCustomLayoutStoredList_kCallFuncGetStoredListInfo,
        MeetingCustomLayoutStoredList_kCallFuncRefreshList,
        MeetingCustomLayoutStoredList_kCallFuncResetDefaultLayout,
        MeetingCustomLayoutStoredList_kCallFuncSelectCustomLayoutByLayoutID,
        MeetingCustomLayoutStoredList_kCallFuncIsSelectCustomLayout,
        MeetingCustomLayoutStoredList_kCallFuncSetDefaultLayoutExtraInfo,
        MeetingCustomLayoutStoredList_kCallFuncGetDefaultLayoutExtraInfo,
        MeetingCustomLayoutStoredList_kCallFuncSwitchBetweenDefaultLayouts,
        MeetingCustomLayoutStoredList_kCallFuncIsCustomLayoutEnabled,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomLayoutStoredListCallFunc {}
    public static final int MeetingCustomLayoutStoredList_kCallFuncGetStoredListInfo = 0;
    public static final int MeetingCustomLayoutStoredList_kCallFuncRefreshList = 1;
    public static final int MeetingCustomLayoutStoredList_kCallFuncResetDefaultLayout = 2;
    public static final int MeetingCustomLayoutStoredList_kCallFuncSelectCustomLayoutByLayoutID = 3;
    public static final int MeetingCustomLayoutStoredList_kCallFuncIsSelectCustomLayout = 4;
    public static final int MeetingCustomLayoutStoredList_kCallFuncSetDefaultLayoutExtraInfo = 5;
    public static final int MeetingCustomLayoutStoredList_kCallFuncGetDefaultLayoutExtraInfo = 6;
    public static final int MeetingCustomLayoutStoredList_kCallFuncSwitchBetweenDefaultLayouts = 7;
    public static final int MeetingCustomLayoutStoredList_kCallFuncIsCustomLayoutEnabled = 8;
    /**
    * 事件
    **/
    @IntDef({
        // Stored-list events run from 0 to 4, so an event appended at the end would take 5.
        MeetingCustomLayoutStoredList_kEventListInfoChange,
        MeetingCustomLayoutStoredList_kEventResetResult,
        MeetingCustomLayoutStoredList_kEventSelectResult,
        MeetingCustomLayoutStoredList_kEventSwitchResult,
        MeetingCustomLayoutStoredList_kEventSwitchBetweenDefaultLayouts,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomLayoutStoredListMeetingCustomLayoutStoredListEvent {}
    public static final int MeetingCustomLayoutStoredList_kEventListInfoChange = 0;
    public static final int MeetingCustomLayoutStoredList_kEventResetResult = 1;
    public static final int MeetingCustomLayoutStoredList_kEventSelectResult = 2;
    public static final int MeetingCustomLayoutStoredList_kEventSwitchResult = 3;
    public static final int MeetingCustomLayoutStoredList_kEventSwitchBetweenDefaultLayouts = 4;
}
