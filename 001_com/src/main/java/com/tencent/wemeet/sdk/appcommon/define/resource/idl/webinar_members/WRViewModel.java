/*
 * Holds fixed identifiers for a webinar member view: int constants for actions and properties, and
 * String keys for entries grouped under two of those properties. Every member is a public static
 * final compile-time constant. The compiler copies each value into any class that reads it, so
 * changing a value here means those classes must be rebuilt too.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.webinar_members;

/**
 * Silences unused-member warnings, since the class only declares constants and no code in it reads
 * them.
 */
@SuppressWarnings("unused")
public class WRViewModel {
    public static final int Action_WebinarMembers_kClickSettingButton = 194335;

    public static final int Action_WebinarMembers_kPopDock = 769007;

    public static final int Action_WebinarMembers_kClose = 299879;

    public static final int Prop_WebinarMembers_kBooleanSettingButtonVisible = 1006502;

    public static final int Prop_WebinarMembers_kStringTitle = 1012973;

    /**
     * 674593 differs from the similarly named search-bar ID in the webinar_members_search class,
     * which is 260581, so the two cannot be swapped.
     */
    public static final int Prop_WebinarMembers_kBooleanSearchBarVisible = 674593;

    public static final int Prop_WebinarMembers_kMapWebinarShowSettingsIconTips = 661246;

    /**
     * Each key's value is its own name with the Prop_ prefix and the underscore after
     * WebinarMembers dropped; for example, this name yields
     * WebinarMembersWebinarShowSettingsIconTipsFields_kBooleanTipsShow.
     */
    public static final String Prop_WebinarMembers_WebinarShowSettingsIconTipsFields_kBooleanTipsShow = "WebinarMembersWebinarShowSettingsIconTipsFields_kBooleanTipsShow";

    public static final String Prop_WebinarMembers_WebinarShowSettingsIconTipsFields_kStringTipsContent = "WebinarMembersWebinarShowSettingsIconTipsFields_kStringTipsContent";

    public static final String Prop_WebinarMembers_WebinarShowSettingsIconTipsFields_kIntegerTipsType = "WebinarMembersWebinarShowSettingsIconTipsFields_kIntegerTipsType";

    public static final String Prop_WebinarMembers_WebinarShowSettingsIconTipsFields_kIntegerTipsDismissTimeout = "WebinarMembersWebinarShowSettingsIconTipsFields_kIntegerTipsDismissTimeout";

    public static final String Prop_WebinarMembers_WebinarShowSettingsIconTipsFields_kBooleanShowToNext = "WebinarMembersWebinarShowSettingsIconTipsFields_kBooleanShowToNext";

    public static final int Prop_WebinarMembers_kBooleanDock = 584564;

    public static final int Prop_WebinarMembers_kMapMeetingLocked = 1073810;

    public static final String Prop_WebinarMembers_MeetingLockedFields_kBooleanLockInfoIsLocked = "WebinarMembersMeetingLockedFields_kBooleanLockInfoIsLocked";

    public static final String Prop_WebinarMembers_MeetingLockedFields_kStringLockInfoTitle = "WebinarMembersMeetingLockedFields_kStringLockInfoTitle";

    public static final String Prop_WebinarMembers_MeetingLockedFields_kStringLockInfoTips = "WebinarMembersMeetingLockedFields_kStringLockInfoTips";
}
