/*
 * Defines constants for selecting members in a meeting. The int codes cover the cancel and confirm
 * button actions and a UI data map property. The string keys name the title and button-title
 * fields read from that map.
 */
package com.tencent.wemeet.module.member.define.idl.select_members_in_meeting;

public class WRViewModel {
    public static final int Action_SelectMembersInMeeting_kCancelButtonClick = 558175;
    public static final String Prop_SelectMembersInMeeting_UIDataFields_kStringCancelButtonTitle = "SelectMembersInMeetingUIDataFields_kStringCancelButtonTitle";
    public static final String Prop_SelectMembersInMeeting_UIDataFields_kStringTitle = "SelectMembersInMeetingUIDataFields_kStringTitle";
    public static final int Action_SelectMembersInMeeting_kConfirmButtonClick = 1072909;
    public static final String Prop_SelectMembersInMeeting_UIDataFields_kStringConfirmButtonTitle = "SelectMembersInMeetingUIDataFields_kStringConfirmButtonTitle";
    public static final int Prop_SelectMembersInMeeting_kMapUIData = 343901;
}
