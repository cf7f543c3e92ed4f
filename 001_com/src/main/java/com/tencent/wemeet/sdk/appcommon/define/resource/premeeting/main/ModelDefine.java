/*
 * Declares integer codes for the events and call functions of several pre-meeting modules, one set
 * per module and kind, and pairs each set with an androidx @IntDef annotation. Lint can then flag
 * an int outside the set wherever that annotation marks a parameter, field or return value. Every
 * annotation has SOURCE retention, so nothing of it remains after compilation and reflection
 * cannot see it. Every constant is a compile-time static final int that callers inline, so
 * changing a value requires recompiling its users. Numbering restarts in each set, so a bare
 * number means something only together with its annotation.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.main;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine  {

/**
 * The AppAbout event codes and the AppAbout call-function codes below both start at 0. The same
 * integer therefore names different things in the two sets, and only the annotation on a parameter
 * or field tells lint which set applies.
 */
public static final int AppAbout_kEventShareAllLog = 0;
@IntDef({
    AppAbout_kEventShareAllLog,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetAppAboutAppAboutEvent {}

public static final int AppAbout_kCallFuncShareAllLog = 0;
@IntDef({
    AppAbout_kCallFuncShareAllLog,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetAppAboutAppAboutCallFunc {}

/**
 * WinTimeZoneMap numbering starts at 1 for events and for call functions, unlike the 0-based
 * AppAbout sets above. Here 0 belongs to neither set, and lint flags it wherever these annotations
 * are applied.
 */
public static final int WinTimeZoneMap_kEventWinUpdatedTimezoneId = 1;
@IntDef({
    WinTimeZoneMap_kEventWinUpdatedTimezoneId,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetWinTimeZoneMapWinTimeZoneMapEvent {}

public static final int WinTimeZoneMap_kCallFuncMapWinTimeZone = 1;
public static final int WinTimeZoneMap_kCallFuncIanaToWinTimeZone = 2;
@IntDef({
    WinTimeZoneMap_kCallFuncMapWinTimeZone,
    WinTimeZoneMap_kCallFuncIanaToWinTimeZone,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetWinTimeZoneMapWinTimeZoneMapCallFunc {}

public static final int NoMeetingTips_kEventQueryNoMeetingTipsInfoSuccess = 0;
public static final int NoMeetingTips_kEventNoMeetingStateUpdate = 1;
@IntDef({
    NoMeetingTips_kEventQueryNoMeetingTipsInfoSuccess,
    NoMeetingTips_kEventNoMeetingStateUpdate,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetNoMeetingTipsNoMeetingTipsEvent {}

public static final int NoMeetingTips_kCallFunQueryTipsInfo = 0;
public static final int NoMeetingTips_kCallFunJumpUrl = 1;
public static final int NoMeetingTips_kCallFunDisplayDefaultTipsIfNeed = 2;
public static final int NoMeetingTips_kCallFunDismissTipsWhenUseCacheList = 3;
public static final int NoMeetingTips_kCallFunNotifyNoMeetingState = 4;
public static final int NoMeetingTips_kCallFunGetEmptyCupConfig = 5;
public static final int NoMeetingTips_kCallFunSaveEmptyCupConfig = 6;
@IntDef({
    NoMeetingTips_kCallFunQueryTipsInfo,
    NoMeetingTips_kCallFunJumpUrl,
    NoMeetingTips_kCallFunDisplayDefaultTipsIfNeed,
    NoMeetingTips_kCallFunDismissTipsWhenUseCacheList,
    NoMeetingTips_kCallFunNotifyNoMeetingState,
    NoMeetingTips_kCallFunGetEmptyCupConfig,
    NoMeetingTips_kCallFunSaveEmptyCupConfig,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetNoMeetingTipsNoMeetingTipsCallFunc {}

/**
 * Interval codes are not in period order: EveryDay is 5, after EveryWeek at 3 and EveryMonth at 4.
 * Comparing these values numerically does not rank intervals by length. UnKnown takes 0, the value
 * an uninitialised int field already holds.
 */
public static final int NoMeetingTips_kDisplayIntervalTypeUnKnown = 0;
public static final int NoMeetingTips_kDisplayIntervalTypeNoLimit = 1;
public static final int NoMeetingTips_kDisplayIntervalTypeOnlyOnce = 2;
public static final int NoMeetingTips_kDisplayIntervalTypeEveryWeek = 3;
public static final int NoMeetingTips_kDisplayIntervalTypeEveryMonth = 4;
public static final int NoMeetingTips_kDisplayIntervalTypeEveryDay = 5;
@IntDef({
    NoMeetingTips_kDisplayIntervalTypeUnKnown,
    NoMeetingTips_kDisplayIntervalTypeNoLimit,
    NoMeetingTips_kDisplayIntervalTypeOnlyOnce,
    NoMeetingTips_kDisplayIntervalTypeEveryWeek,
    NoMeetingTips_kDisplayIntervalTypeEveryMonth,
    NoMeetingTips_kDisplayIntervalTypeEveryDay,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetNoMeetingTipsNoMeetingTipsDisplayIntervalType {}

/**
 * Browser types begin at 1 and have no 0 member, so a default-initialised int (0) falls outside
 * this set.
 */
public static final int NoMeetingTips_kJumpBrowserTypeSystem = 1;
public static final int NoMeetingTips_kJumpBrowserTypeInner = 2;
@IntDef({
    NoMeetingTips_kJumpBrowserTypeSystem,
    NoMeetingTips_kJumpBrowserTypeInner,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetNoMeetingTipsNoMeetingTipsJumpBrowserType {}

public static final int OrgInfoTips_kEventShow = 0;
public static final int OrgInfoTips_kEventDismiss = 1;
@IntDef({
    OrgInfoTips_kEventShow,
    OrgInfoTips_kEventDismiss,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetOrgInfoTipsOrgInfoTipsEvent {}

/**
 * OrgInfoTips call-function codes run from 1 to 5, while its event codes above start at 0.
 */
public static final int OrgInfoTips_kCallFuncShowTipsIfNeeded = 1;
public static final int OrgInfoTips_kCallFuncCheckTipsDisplayFrequency = 2;
public static final int OrgInfoTips_kCallFuncGetTipsAbilityConfig = 3;
public static final int OrgInfoTips_kCallFuncGetTipsInfoWhenUserDisplayTips = 4;
public static final int OrgInfoTips_kCallFuncSaveTipsDisplayHistory = 5;
@IntDef({
    OrgInfoTips_kCallFuncShowTipsIfNeeded,
    OrgInfoTips_kCallFuncCheckTipsDisplayFrequency,
    OrgInfoTips_kCallFuncGetTipsAbilityConfig,
    OrgInfoTips_kCallFuncGetTipsInfoWhenUserDisplayTips,
    OrgInfoTips_kCallFuncSaveTipsDisplayHistory,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetOrgInfoTipsOrgInfoTipsCallFunc {}

public static final int Announcement_kEventShow = 0;
public static final int Announcement_kEventDismiss = 1;
@IntDef({
    Announcement_kEventShow,
    Announcement_kEventDismiss,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetAnnouncementAnnouncementEvent {}

/**
 * Announcement call functions 0 to 3 overlap numerically with the Announcement event codes above:
 * Show and HandleClose are both 0. The two sets stay distinct only through their separate
 * annotations.
 */
public static final int Announcement_kCallFuncHandleClose = 0;
public static final int Announcement_kCallFuncGetAnnouncement = 1;
public static final int Announcement_kCallFuncOnShow = 2;
public static final int Announcement_kCallFuncOnDismiss = 3;
@IntDef({
    Announcement_kCallFuncHandleClose,
    Announcement_kCallFuncGetAnnouncement,
    Announcement_kCallFuncOnShow,
    Announcement_kCallFuncOnDismiss,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetAnnouncementAnnouncementCallFunc {}


}
