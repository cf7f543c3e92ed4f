/*
 * Holds the numeric ids and string keys for the meeting-card view model: three property ids, seven
 * action ids, and string keys whose names place them under MeetingCardStateFields or
 * PasswordDidChangedFields. The int ids pick a property or an action, and the strings name the
 * entries inside those values. Each string value is its constant's name with the leading Prop_ or
 * Action_ removed and the underscore after MeetingCard dropped, so keys stay unique as long as
 * constant names do.
 */
package com.tencent.wemeet.module.joinmeeting.define.idl.meeting_card;

/**
 * All ten int ids here are distinct, so no property id equals an action id. A new id has to be
 * checked against both lists.
 */
public class WRViewModel {
    /**
     * properties
     */
    public static final int Prop_MeetingCard_kMapMeetingCardState = 1065850;
    /**
     * These ids are not in order and follow no range, so the next free value cannot be derived
     * from the neighbours.
     */
    public static final int Prop_MeetingCard_kMapBeginJoinMeeting = 805643;
    public static final int Prop_MeetingCard_kMapPasswordInputState = 953199;

    /**
     * Worked example of the key pattern:
     * Prop_MeetingCard_MeetingCardStateFields_kStringBasicInfoTopTips loses "Prop_" and the
     * underscore after "MeetingCard" and gives
     * "MeetingCardMeetingCardStateFields_kStringBasicInfoTopTips". A hand-written key that breaks
     * this pattern may collide with another key or miss its reader.
     */
    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringBasicInfoTopTips = "MeetingCardMeetingCardStateFields_kStringBasicInfoTopTips";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringBasicInfoRecurringSummary = "MeetingCardMeetingCardStateFields_kStringBasicInfoRecurringSummary";

    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringBasicInfoMeetingCode = "MeetingCardMeetingCardStateFields_kStringBasicInfoMeetingCode";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringBasicInfoSubject = "MeetingCardMeetingCardStateFields_kStringBasicInfoSubject";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringBasicInfoMeetingState = "MeetingCardMeetingCardStateFields_kStringBasicInfoMeetingState";

    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringBasicInfoMeetingStateColor = "MeetingCardMeetingCardStateFields_kStringBasicInfoMeetingStateColor";
    /**
     * The BasicInfo entries above come first, and this key, for the basic info group as a whole,
     * closes the group; the time and button groups below follow the same order.
     */
    public static final String Prop_MeetingCard_MeetingCardStateFields_kMapBasicInfo = "MeetingCardMeetingCardStateFields_kMapBasicInfo";

    /**
     * The time group holds a visibility flag, start and end times and dates, a color for each of
     * those four, the duration and the time zone, and then the key for the group.
     */
    public static final String Prop_MeetingCard_MeetingCardStateFields_kBooleanTimeVisible = "MeetingCardMeetingCardStateFields_kBooleanTimeVisible";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringTimeStartTime = "MeetingCardMeetingCardStateFields_kStringTimeStartTime";

    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringTimeStartDate = "MeetingCardMeetingCardStateFields_kStringTimeStartDate";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringTimeEndTime = "MeetingCardMeetingCardStateFields_kStringTimeEndTime";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringTimeStartTimeColor = "MeetingCardMeetingCardStateFields_kStringTimeStartTimeColor";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringTimeEndTimeColor = "MeetingCardMeetingCardStateFields_kStringTimeEndTimeColor";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringTimeStartDateColor = "MeetingCardMeetingCardStateFields_kStringTimeStartDateColor";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringTimeEndDateColor = "MeetingCardMeetingCardStateFields_kStringTimeEndDateColor";

    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringTimeEndDate = "MeetingCardMeetingCardStateFields_kStringTimeEndDate";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringTimeDuration = "MeetingCardMeetingCardStateFields_kStringTimeDuration";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringTimeTimezone = "MeetingCardMeetingCardStateFields_kStringTimeTimezone";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kMapTime = "MeetingCardMeetingCardStateFields_kMapTime";

    /**
     * The button group holds the title and its color, the border color, two boolean flags, an
     * integer action and the group key. The type in each name (kString, kBoolean, kInteger) tells
     * what kind of value is read under that key.
     */
    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringButtonTitle = "MeetingCardMeetingCardStateFields_kStringButtonTitle";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringButtonTitleColor = "MeetingCardMeetingCardStateFields_kStringButtonTitleColor";

    public static final String Prop_MeetingCard_MeetingCardStateFields_kStringButtonBorderColor = "MeetingCardMeetingCardStateFields_kStringButtonBorderColor";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kBooleanButtonHasBackgroud = "MeetingCardMeetingCardStateFields_kBooleanButtonHasBackgroud";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kBooleanButtonEnable = "MeetingCardMeetingCardStateFields_kBooleanButtonEnable";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kIntegerButtonAction = "MeetingCardMeetingCardStateFields_kIntegerButtonAction";
    public static final String Prop_MeetingCard_MeetingCardStateFields_kMapButton = "MeetingCardMeetingCardStateFields_kMapButton";


    /**
     * actions
     */
    public static final int Action_MeetingCard_kMapJoinMeeting = 838066;
    public static final int Action_MeetingCard_kMapCollectMeeting = 278742;
    public static final int Action_MeetingCard_kMapClose = 432276;
    public static final int Action_MeetingCard_kMapFinish = 873539;
    public static final int Action_MeetingCard_kMapCancelPasswordDialog = 1093656;
    public static final int Action_MeetingCard_kMapConfirmPasswordDialog = 712139;
    public static final int Action_MeetingCard_kMapPasswordDidChanged = 762737;
    /**
     * This is the only field key for an action. Its value drops "Action_" the same way property
     * keys drop "Prop_".
     */
    public static final String Action_MeetingCard_PasswordDidChangedFields_kStringPassword = "MeetingCardPasswordDidChangedFields_kStringPassword";
}
