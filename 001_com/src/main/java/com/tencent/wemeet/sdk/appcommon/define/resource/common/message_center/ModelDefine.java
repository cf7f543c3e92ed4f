/*
 * Defines integer codes for a message center in three families: function-call ids, event ids and
 * priority values, each marked by an empty source-retention annotation. Codes repeat across
 * families; for example, 0 is both a call id and an event id, so each value is read only within
 * its own family.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.message_center;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMessageCenterMessageCenterCallFunc {}

/**
 * Call ids run from 0 to 11 without gaps; the last four use a kCall prefix instead of kCallFunc
 * but continue the same numbering, so the next free id is 12.
 */
public static final int MessageCenter_kCallFuncGetMessageCenterUrl = 0;
public static final int MessageCenter_kCallFuncGetMessageCenterPortalUrl = 1;
public static final int MessageCenter_kCallFuncGetMessageCenterSettingUrl = 2;
public static final int MessageCenter_kCallFuncMessageCountSyncFromJs = 3;
public static final int MessageCenter_kCallFuncGetMessageCount = 4;
public static final int MessageCenter_kCallFuncFireUnreadMessageCount = 5;
public static final int MessageCenter_kCallFuncResetRedDotOnLaunchIcon = 6;
public static final int MessageCenter_kCallFuncResetRedDotOnAvatarShow = 7;
public static final int MessageCenter_kCallCheckSigValid = 8;
public static final int MessageCenter_kCallCheckMessageCenterEnable = 9;
public static final int MessageCenter_kCallGetMsgIdsForHome = 10;
public static final int MessageCenter_kCallGetMsgIdsForEntrance = 11;

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMessageCenterMessageCenterEvent {}

/**
 * Event ids are 0 to 2, and their values overlap the first call ids above.
 */
public static final int MessageCenter_kEventUpdateUnreadCount = 0;
public static final int MessageCenter_kEventUpdateRedDotOnAvatar = 1;
public static final int MessageCenter_kEventSigInit = 2;

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMessageCenterMessageCenterPriority {}

/**
 * Priorities take 99 to 102 in the order default, high, medium, low, so default lies below all
 * three named levels and medium sits between high and low.
 */
public static final int MessageCenter_kEventDefaultPriority = 99;
public static final int MessageCenter_kEventDefaultHighPriority = 100;
public static final int MessageCenter_kEventDefaultMediumPriority = 101;
public static final int MessageCenter_kEventDefaultLowPriority = 102;
}
