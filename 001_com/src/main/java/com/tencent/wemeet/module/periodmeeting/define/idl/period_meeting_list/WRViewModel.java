/*
 * Integer identifiers for the period meeting list screen: nine action constants followed by ten
 * property constants. There are no methods or fields beyond these static final values, and all
 * nineteen values are distinct, so any one int names a single action or property.
 */
package com.tencent.wemeet.module.periodmeeting.define.idl.period_meeting_list;

public class WRViewModel {
    /**
     * The nine action ids end at the query-by-meeting-info constant; property ids follow, and none
     * of them reuses an action value.
     */
    public static final int Action_PeriodMeetingList_kCancel = 0x979E3;
    public static final int Action_PeriodMeetingList_kClickAction = 0xE1EF2;
    public static final int Action_PeriodMeetingList_kClickMore = 0xD2A0B;
    public static final int Action_PeriodMeetingList_kClickPeriod = 0x6F40D;
    public static final int Action_PeriodMeetingList_kClickPeriodMenu = 0x692A9;
    public static final int Action_PeriodMeetingList_kJoin = 0x59264;
    public static final int Action_PeriodMeetingList_kLoadMore = 0xE4AFD;
    public static final int Action_PeriodMeetingList_kModify = 0xB3110;
    public static final int Action_PeriodMeetingList_kQueryByMeetingInfo = 0xE226B;
    public static final int Prop_PeriodMeetingList_kActionMenuList = 0xF9877;
    public static final int Prop_PeriodMeetingList_kActionResult = 0xE955F;
    public static final int Prop_PeriodMeetingList_kBooleanHasRemainingMeetings = 0x34C1A;
    public static final int Prop_PeriodMeetingList_kCachedPeriods = 0xD551A;
    public static final int Prop_PeriodMeetingList_kLoadingState = 0x108AF7;
    public static final int Prop_PeriodMeetingList_kMeetingInfo = 0x106B1F;
    public static final int Prop_PeriodMeetingList_kMeetingList = 0x10AD66;
    public static final int Prop_PeriodMeetingList_kShowMoreActionSheet = 0xDBFE2;
    public static final int Prop_PeriodMeetingList_kUiData = 0x3DC0E;
    public static final int Prop_PeriodMeetingList_kWndTitle = 0xB5ED7;
}
