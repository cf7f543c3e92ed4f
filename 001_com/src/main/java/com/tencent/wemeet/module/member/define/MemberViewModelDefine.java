/*
 * Gathers the integer ids the member module passes around: view model type numbers, property ids,
 * action ids, status codes and menu action types. Each group follows an empty marker annotation
 * named after it. The annotations are kept only in source, so the compiler discards them and
 * nothing at runtime links an annotation to its constants. Every value is a static final int set
 * from a literal, so it is a compile-time constant that Java copies into each class that reads it.
 * A changed value therefore reaches a caller only after that caller is recompiled.
 */
package com.tencent.wemeet.module.member.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Has no instance state and no methods; callers reach the constants statically, as in
 * MemberViewModelDefine.kViewModelMembers.
 */
public class MemberViewModelDefine {

    // region viewModelType

    @Retention(RetentionPolicy.SOURCE)
    public @interface MemberViewModelType {
    }

    /**
     * View model type numbers run from 1 to 26 with no gaps and no zero, so each of the 26 types
     * has its own id, and the next free number is 27.
     */
    public static final int kViewModelMemberIcon = 1;
    public static final int kViewModelMemberTabForSidebar = 2;
    public static final int kViewModelMembers = 3;
    public static final int kViewModelMemberItem = 4;
    public static final int kViewModelWaitingRoomUserItem = 5;
    public static final int kViewModelMeetingMemberMenu = 6;
    public static final int kViewModelWaitingMemberMenu = 7;
    public static final int kViewModelUserList = 8;
    public static final int kViewModelMeetingControl = 9;
    public static final int kViewModelMeetingMemberControl = 10;
    public static final int kViewModelPanelistList = 11;
    public static final int kViewModelPanelistListItem = 12;
    public static final int kViewModelAttendeeList = 13;
    public static final int kViewModelAttendeeListItem = 14;
    public static final int kViewModelWebinarMembersSearch = 15;
    public static final int kViewModelAttendeeSearchListItem = 16;
    public static final int kViewModelWebinarMembersTab = 17;
    public static final int kViewModelWebinarMembers = 18;
    public static final int kViewModelSelfAttendeeItem = 19;
    public static final int kViewModelSelectMembersInMeeting = 20;
    public static final int kViewModelSelectMembersListInMeeting = 21;
    public static final int kViewModelSelectMembersItemInMeeting = 22;
    public static final int kViewModelSelectedMemberListInMeeting = 23;
    public static final int kViewModelHostKeyScheduleSetting = 24;
    public static final int kViewModelHostKeyMeetingInfo = 25;
    public static final int kViewModelHostKey = 26;
    // endregion

    // region props
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropMemberIconVmMemberIconVm {
    }

    /**
     * MemberIconVm property ids run without gaps from 1000 to 1013, fourteen values. The numbers
     * 1000 to 1005 also belong to the Member_kAction ids below, so a bare 1000 names a property or
     * an action only according to which set the receiver looks it up in.
     */
    public static final int Prop_MemberIconVm_kHandsup = 1000;
    public static final int Prop_MemberIconVm_kHandsupComplete = 1001;
    public static final int Prop_MemberIconVm_kSelfInfo = 1002;
    public static final int Prop_MemberIconVm_kWaitingMemberCountChanged = 1003;
    public static final int Prop_MemberIconVm_kHideMeetingEndAlert = 1004;
    public static final int Prop_MemberIconVm_kMemberText = 1005;
    public static final int Prop_MemberIconVm_kLockFlag = 1006;
    public static final int Prop_MemberIconVm_kResultRouteUserList = 1007;
    public static final int Prop_MemberIconVm_kCloseMemberList = 1008;
    public static final int Prop_MemberIconVm_kShowBalloonTips = 1009;
    public static final int Prop_MemberIconVm_kIconEnable = 1010;
    public static final int Prop_MemberIconVm_kShowRedDot = 1011;
    public static final int Prop_MemberIconVm_kShowGuidePopover = 1012;
    public static final int Prop_MemberIconVm_kToolbarMoreMenuState = 1013;

    /**
     * Like every marker annotation here, this one has no elements and SOURCE retention, so it
     * leaves no trace in compiled code and does not limit which int a caller passes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectMembersInMeetingVmProp {
    }

    /**
     * SelectMembersInMeetingVm property ids restart at 0 instead of taking a hundred block, so
     * they are distinct only within this group and overlap the other zero-based SelectMembers
     * groups.
     */
    public static final int SelectMembersInMeetingVm_kUIData = 0;
    public static final int SelectMembersInMeetingVm_kConfirmButtonEnable = 1;
    public static final int SelectMembersInMeetingVm_kSearchEnable = 2;
    public static final int SelectMembersInMeetingVm_kInitShareOpenAppParams = 3;
    public static final int SelectMembersInMeetingVm_kStatusChanged = 4;
    public static final int SelectMembersInMeetingVm_kBooleanAlertShow = 3;
    public static final int SelectMembersInMeetingVm_kConfirmDialogUIData = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectMembersListInMeetingVmProp {
    }

    /**
     * Two ids, 0 and 1, which are told apart from the same numbers in neighbouring groups only by
     * the group prefix.
     */
    public static final int SelectMembersListInMeetingVm_kSelectMember = 0;
    public static final int SelectMembersListInMeetingVm_kSearchPlaceholderString = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectedMemberListInMeetingVmProp {
    }

    /**
     * Properties 0 and 1 here reuse the numbers of the SelectMembersListInMeetingVm properties
     * just above, so only the prefix distinguishes kUnSelectMember from kSelectMember.
     */
    public static final int SelectedMemberListInMeetingVm_kUnSelectMember = 0;
    public static final int SelectedMemberListInMeetingVm_kSelectedMemberCountInfo = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectedMemberListInMeetingVmStatus {
    }

    /**
     * Status codes 0, 1 and 2 form a three-value set; the failed-type constants below are a
     * separate set that also begins at 0.
     */
    public static final int SelectedMemberListInMeetingVm_kStatusLoading = 0;
    public static final int SelectedMemberListInMeetingVm_kStatusSuccessed = 1;
    public static final int SelectedMemberListInMeetingVm_kStatusFailed = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectedMemberListInMeetingVmStatusFailedType {
    }

    /**
     * Failure types put None at 0, so a zero failure type reads as no failure kind rather than as
     * the first named one; the two named kinds are 1 and 2.
     */
    public static final int SelectedMemberListInMeetingVm_kStatusFailedTypeNone = 0;
    public static final int SelectedMemberListInMeetingVm_kStatusFailedTypeHttp = 1;
    public static final int SelectedMemberListInMeetingVm_kStatusFailedTypeBiz = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectMembersItemInMeetingVmProp {
    }

    /**
     * Four item property ids, 0 through 3, numbered in declaration order.
     */
    public static final int SelectMembersItemInMeetingVm_kContent = 0;
    public static final int SelectMembersItemInMeetingVm_kAvatarInfo = 1;
    public static final int SelectMembersItemInMeetingVm_kIsSelected = 2;
    public static final int SelectMembersItemInMeetingVm_kEnable = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface HostKeyScheduleSettingVmProp {
    }

    /**
     * The host key schedule setting and meeting info groups each declare two property ids, 0 and
     * 1, with kUIData at 0 in both.
     */
    public static final int HostKeyScheduleSettingVm_kUIData = 0;
    public static final int HostKeyScheduleSettingVm_kPropInputContentWarning = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface HostKeyMeetingInfoVmProp {
    }

    public static final int HostKeyMeetingInfoVm_kUIData = 0;
    public static final int HostKeyMeetingInfoVm_kPropCopyHostKey = 1;

    // endregion

    // region actions
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectMembersInMeetingVmAction {
    }

    /**
     * Action ids here are 0, 1, 2, 4, 5 and 6, with no constant for 3, so the group cannot be
     * treated as one contiguous range.
     */
    public static final int SelectMembersInMeetingVm_kCancelButtonClick = 0;
    public static final int SelectMembersInMeetingVm_kConfirmButtonClick = 1;
    public static final int SelectMembersInMeetingVm_kExpandSelectedMembers = 2;
    public static final int SelectMembersInMeetingVm_kAlertConfirmClick = 4;
    public static final int SelectMembersInMeetingVm_kAlertCancelClick = 5;
    public static final int SelectMembersInMeetingVm_kReloadButtonClick = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectMembersListInMeetingVmAction {
    }

    /**
     * List actions 0 and 1; the selected list group below declares its own kListChanged at the
     * same value 0.
     */
    public static final int SelectMembersListInMeetingVm_kListChanged = 0;
    public static final int SelectMembersListInMeetingVm_kSearchMembers = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectedMemberListInMeetingVmAction {
    }

    public static final int SelectedMemberListInMeetingVm_kListChanged = 0;
    public static final int SelectedMemberListInMeetingVm_kFoldClick = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectMembersItemInMeetingVmAction {
    }

    /**
     * The item group has a single action, at 0.
     */
    public static final int SelectMembersItemInMeetingVm_kInitData = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface HostKeyScheduleSettingVmAction {
    }

    /**
     * Host key actions are zero-based like the host key properties above: two for the schedule
     * setting and, below, one for the meeting info.
     */
    public static final int HostKeyScheduleSettingVm_kActionInputChanged = 0;
    public static final int HostKeyScheduleSettingVm_kActionSwitchStateChanged = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface HostKeyMeetingInfoVmAction {
    }

    /**
     * The meeting info group's only action, at 0.
     */
    public static final int HostKeyMeetingInfoVm_kActionCopyHostKey = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MemberAction {
    }

    /**
     * From here on, action ids sit in hundred-wide blocks. Member uses 1000 to 1005 and Members
     * uses 1100 to 1127. WaitingRoomUserItem uses 1500, MeetingHostControl 1200 to 1215,
     * MeetingMemberControl 1300 to 1310, MeetingMemberMenu 1400 to 1409 and WaitingMemberMenu 1600
     * to 1603. No two of these action blocks overlap, so among them a number alone picks out one
     * constant.
     */
    public static final int Member_kActionRouteUserList = 1000;
    public static final int Member_kActionHideTips = 1001;
    public static final int Member_kActionHandsUp = 1002;
    public static final int Member_kActionHideAllItemTips = 1003;
    public static final int Member_kActionHideTrailPopover = 1004;
    public static final int Member_kActionShowToolbarMoreMenu = 1005;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MembersAction {
    }

    /**
     * Members actions fill 1100 through 1127 without gaps, 28 ids. The next free value, 1128,
     * still lies inside the block, and a block holds at most 100 ids before it reaches the next
     * one at 1200.
     */
    public static final int Members_kActionHandsup = 1100;
    public static final int Members_kActionRenameUser = 1101;
    public static final int Members_kActionMuteAudio = 1102;
    public static final int Members_kActionMuteVideo = 1103;
    public static final int Members_kActionChangeHost = 1104;
    public static final int Members_kActionClickBottomButton = 1105;
    public static final int Members_kActionUpdateCustomNickname = 1106;
    public static final int Members_kActionHandleHandsup = 1107;
    public static final int Members_kActionHandleSearchUsers = 1108;
    public static final int Members_kActionMockHandleSearchInviteUser = 1109;
    public static final int Members_kActionCancelInvite = 1110;
    public static final int Members_kActionReInvite = 1111;
    public static final int Members_kActionClose = 1112;
    public static final int Members_kActionPopDock = 1113;
    public static final int Members_kActionUpdateLastOpenedTab = 1114;
    public static final int Members_kActionSettingClick = 1115;
    public static final int Members_kActionSetWaitingUserInfo = 1116;
    public static final int Members_kActionRemoveOutFromWaitingRoom = 1117;
    public static final int Members_kActionAllowIntoMeetingRoom = 1118;
    public static final int Members_kActionClickMeetingMemberButtion = 1119;
    public static final int Members_kActionClickWaitingRoomButtion = 1120;
    public static final int Members_kActionShowWaitingRoom = 1121;
    public static final int Members_kActionQueryWaitingUserStates = 1122;
    public static final int Members_kActionQueryWaitContactsOrgInfo = 1123;
    public static final int Members_kActionOpenShareBoard = 1124;
    public static final int Members_kActionDismissShareBoard = 1125;
    public static final int Members_kActionHandleInvite = 1126;
    public static final int Members_kActionQueryInternalMeeting = 1127;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MembersUserStatus {
    }

    /**
     * User status codes 0, 1 and 2 are plain zero-based values, unlike the action blocks, and
     * share their numbers with many other enum groups in this class.
     */
    public static final int Members_kUserStatusInMeeting = 0;
    public static final int Members_kUserStatusInvited = 1;
    public static final int Members_kUserStatusWaiting = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MembersWaitingRoomUserOperationState {
    }

    /**
     * Two waiting room operation states, with None at 0.
     */
    public static final int Members_kWaitingRoomUserOperationStateNone = 0;
    public static final int Members_kWaitingRoomUserOperationStateJoining = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MemberItemMeetingAction {
    }

    /**
     * MemberItem action types 0 to 3 are zero-based and separate from the Members action block
     * above.
     */
    public static final int MemberItem_kActionTypeReInvitePstn = 0;
    public static final int MemberItem_kActionTypeReInviteRing = 1;
    public static final int MemberItem_kActionTypeCancelInvite = 2;
    public static final int MemberItem_kActionTypeRemove = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WaitingRoomUserItemAction {
    }

    /**
     * WaitingRoomUserItem has one action, at 1500, the start of its own block.
     */
    public static final int WaitingRoomUserItem_kActionSetUserInfo = 1500;
    // endregion

    // region viewModelAction
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingMemberMenuAction {
    }

    /**
     * MeetingMemberMenu actions run in order from 1400 to 1409. The action types further down
     * carry the same MeetingMemberMenu prefix but use the range 0 to 42, so an action id and an
     * action type never share a number.
     */
    public static final int MeetingMemberMenu_kActionHoverd = 1400;
    public static final int MeetingMemberMenu_kActionSetUserInfo = 1401;
    public static final int MeetingMemberMenu_kActionFirstButtonClick = 1402;
    public static final int MeetingMemberMenu_kActionSecondButtonClick = 1403;
    public static final int MeetingMemberMenu_kActionMenuItemClick = 1404;
    public static final int MeetingMemberMenu_kActionMenuItemClickWithAction = 1405;
    public static final int MeetingMemberMenu_kActionRename = 1406;
    public static final int MeetingMemberMenu_kActionRightBtnMenuItemClick = 1407;
    public static final int MeetingMemberMenu_kActionPrivateChat = 1408;
    public static final int MeetingMemberMenu_kActionSetUseForMenu = 1409;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WaitingMemberMenuAction {
    }

    /**
     * WaitingMemberMenu action ids are 1600, 1601 and 1603, with no constant for 1602; the menu
     * item ids below restart at 0.
     */
    public static final int WaitingMemberMenu_kSetUserInfo = 1600;
    public static final int WaitingMemberMenu_kMenuItemClick = 1601;
    public static final int WaitingMemberMenu_kEnableInternalMeeting = 1603;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WaitingMemberMenuMenuItemId {
    }

    /**
     * Menu item ids 0 through 4, contiguous, with grant at 0 and questionnaire at 4.
     */
    public static final int WaitingMemberMenu_kMenuItemIdGrantUser = 0;
    public static final int WaitingMemberMenu_kMenuItemIdGrantUserAllTheTime = 1;
    public static final int WaitingMemberMenu_kMenuItemIdRemoveUser = 2;
    public static final int WaitingMemberMenu_kMenuItemIdChat = 3;
    public static final int WaitingMemberMenu_kMenuItemIdCheckQuestionnaire = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingMemberControlAction {
    }

    /**
     * MeetingMemberControl actions fill 1300 to 1310 without gaps, eleven ids.
     */
    public static final int MeetingMemberControl_kActionInvite = 1300;
    public static final int MeetingMemberControl_kActionSwitchAudioOnOff = 1301;
    public static final int MeetingMemberControl_kActionHandsUpOperation = 1302;
    public static final int MeetingMemberControl_kActionMoreClick = 1303;
    public static final int MeetingMemberControl_kActionMenuItemClick = 1304;
    public static final int MeetingMemberControl_kActionReclaimHost = 1305;
    public static final int MeetingMemberControl_kActionWeibnarRenameSelf = 1306;
    public static final int MeetingMemberControl_kActionOpenShareBoard = 1307;
    public static final int MeetingMemberControl_kActionDismissShareBoard = 1308;
    public static final int MeetingMemberControl_kActionGetHostPermissions = 1309;
    public static final int MeetingMemberControl_kActionHostKeyClick = 1310;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingMemberControlLayout {
    }

    /**
     * These layout values match the MeetingHostControl layout values further down name for name:
     * kCenter at 0 and kRightCenter at 1.
     */
    public static final int MeetingMemberControl_kCenter = 0;
    public static final int MeetingMemberControl_kRightCenter = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingHostControlAction {
    }

    /**
     * MeetingHostControl actions fill 1200 to 1215 without gaps, sixteen ids.
     */
    public static final int MeetingHostControl_kActionInvite = 1200;
    public static final int MeetingHostControl_kActionSetMuteAll = 1201;
    public static final int MeetingHostControl_kActionSetUnMuteAll = 1202;
    public static final int MeetingHostControl_kActionMoreClick = 1203;
    public static final int MeetingHostControl_kActionSetSettingItem = 1204;
    public static final int MeetingHostControl_kActionAssignCoHost = 1205;
    public static final int MeetingHostControl_kActionRevokeCoHost = 1206;
    public static final int MeetingHostControl_kActionReclaimHost = 1207;
    public static final int MeetingHostControl_kActionWaitingRoomAllRemoveOut = 1208;
    public static final int MeetingHostControl_kActionWaitingRoomAllAllowIn = 1209;
    public static final int MeetingHostControl_kActionSelectMembershipType = 1210;
    public static final int MeetingHostControl_kActionSelectMuteType = 1211;
    public static final int MeetingHostControl_kActionSetHandsDownAll = 1212;
    public static final int MeetingHostControl_kActionSetControlTargetType = 1213;
    public static final int MeetingHostControl_kActionOpenShareBoard = 1214;
    public static final int MeetingHostControl_kActionDismissShareBoard = 1215;

    // endregion

    // region enum
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingHostControlState {
    }

    /**
     * The host control state group declares only kStateLoading, at 0.
     */
    public static final int MeetingHostControl_kStateLoading = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingHostControlLayout {
    }

    public static final int MeetingHostControl_kCenter = 0;
    public static final int MeetingHostControl_kRightCenter = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingHostControlItemType {
    }

    /**
     * Host control item types run from 0 through 11, twelve contiguous values.
     */
    public static final int MeetingHostControl_kMuteWhenJoin = 0;
    public static final int MeetingHostControl_kAllowUnmuteBySelf = 1;
    public static final int MeetingHostControl_kMemberInOutTone = 2;
    public static final int MeetingHostControl_kLockMeeting = 3;
    public static final int MeetingHostControl_kPopDock = 4;
    public static final int MeetingHostControl_kReclaimHost = 5;
    public static final int MeetingHostControl_kLoginUsersOnly = 6;
    public static final int MeetingHostControl_kShareScreenHostOnly = 7;
    public static final int MeetingHostControl_kAllowChatAuthority = 8;
    public static final int MeetingHostControl_kAutoMoveMemberIntoWaitingRoom = 9;
    public static final int MeetingHostControl_kHideMeetingCodeAndPassword = 10;
    public static final int MeetingHostControl_kMembershipType = 11;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MemberControlSettingSectionType {
    }

    /**
     * Setting section types 0 to 3 and, below, load-more states 0 to 2 are small zero-based sets.
     */
    public static final int MemberControlSetting_kSectionCommonType = 0;
    public static final int MemberControlSetting_kSectionMeetingType = 1;
    public static final int MemberControlSetting_kSectionPanelistType = 2;
    public static final int MemberControlSetting_kSectionAttendeeType = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AttendeeListBaseLoadMoreState {
    }

    public static final int AttendeeListBase_kLoadMoreStateVisible = 0;
    public static final int AttendeeListBase_kLoadMoreStateInvisible = 1;
    public static final int AttendeeListBase_kLoadMoreStateLoading = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WebinarMembersSearchSearchType {
    }

    /**
     * Search types and the webinar tab control target types both map panelist to 0 and attendee to
     * 1, so the two sets line up value for value.
     */
    public static final int WebinarMembersSearch_kSearchTypePanelist = 0;
    public static final int WebinarMembersSearch_kSearchTypeAttendee = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WebinarMembersTabControlTargetType {
    }

    public static final int WebinarMembersTab_kControlTargetTypePanelist = 0;
    public static final int WebinarMembersTab_kControlTargetTypeAttendee = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WebinarMembersTabControlSourceType {
    }

    /**
     * Control source types put host at 0 and panelist at 1.
     */
    public static final int WebinarMembersTab_kControlSourceTypeHost = 0;
    public static final int WebinarMembersTab_kControlSourceTypePanelist = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WebinarMembersTabTabType {
    }

    /**
     * Tab types keep the panelist 0 and attendee 1 pattern and add a third value, 2, for the
     * waiting room user tab.
     */
    public static final int WebinarMembersTab_kTabTypePanelist = 0;
    public static final int WebinarMembersTab_kTabTypeAttendee = 1;
    public static final int WebinarMembersTab_kTabTypeWaitingRoomUser = 2;
    // endregion

    // region actionType
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingMemberMenuActionType {
    }

    /**
     * Action types run from 0 to 42 without gaps. Begin at 0 and End at 42 sit at the two ends,
     * leaving 1 through 41 as the 41 types between them; a test of Begin < type < End admits
     * exactly those.
     */
    public static final int MeetingMemberMenu_kActionTypeBegin = 0;
    public static final int MeetingMemberMenu_kActionTypeReInvite = 1;
    public static final int MeetingMemberMenu_kActionTypeCancelInvite = 2;
    public static final int MeetingMemberMenu_kActionTypeRejectHandsup = 3;
    public static final int MeetingMemberMenu_kActionTypeMute = 4;
    public static final int MeetingMemberMenu_kActionTypeUnMute = 5;
    public static final int MeetingMemberMenu_kActionTypePstnMute = 6;
    public static final int MeetingMemberMenu_kActionTypePstnUnMute = 7;
    public static final int MeetingMemberMenu_kActionTypeRename = 8;
    public static final int MeetingMemberMenu_kActionTypeChangeHost = 9;
    public static final int MeetingMemberMenu_kActionTypeReclaimHost = 10;
    public static final int MeetingMemberMenu_kActionTypeKickout = 11;
    public static final int MeetingMemberMenu_kActionTypeSetCoHost = 12;
    public static final int MeetingMemberMenu_kActionTypeUnsetCoHost = 13;
    public static final int MeetingMemberMenu_kActionTypeHandsup = 14;
    public static final int MeetingMemberMenu_kActionTypeHandsdown = 15;
    public static final int MeetingMemberMenu_kActionTypeStopVideo = 16;
    public static final int MeetingMemberMenu_kActionTypeChatShield = 17;
    public static final int MeetingMemberMenu_kActionTypeChatForbid = 18;
    public static final int MeetingMemberMenu_kActionTypeChatUnforbid = 19;
    public static final int MeetingMemberMenu_kActionTypeReportViolation = 20;
    public static final int MeetingMemberMenu_kActionTypeCheckAvatar = 21;
    public static final int MeetingMemberMenu_kActionTypeCheckBusinessCard = 22;
    public static final int MeetingMemberMenu_kActionStopScreenShare = 23;
    public static final int MeetingMemberMenu_kActionTypePrivateChat = 24;
    public static final int MeetingMemberMenu_kActionTypeMoveToWaitingRoom = 25;
    public static final int MeetingMemberMenu_kActionTypeRecordEnable = 26;
    public static final int MeetingMemberMenu_kActionTypeRecordUnable = 27;
    public static final int MeetingMemberMenu_kActionTypeLockMainBigView = 28;
    public static final int MeetingMemberMenu_kActionTypeUnlockMainBigView = 29;
    public static final int MeetingMemberMenu_kActionTypeLockSecondaryBigView = 30;
    public static final int MeetingMemberMenu_kActionTypeUnlockSecondaryBigView = 31;
    public static final int MeetingMemberMenu_kActionTypeSpeak = 32;
    public static final int MeetingMemberMenu_kActionTypeUnSpeak = 33;
    public static final int MeetingMemberMenu_kActionTypePromoteToPanelist = 34;
    public static final int MeetingMemberMenu_kActionTypeDemoteToAttendee = 35;
    public static final int MeetingMemberMenu_kActionSwitchRoleToAudience = 36;
    public static final int MeetingMemberMenu_kActionSwitchRoleToMemeber = 37;
    public static final int MeetingMemberMenu_kActionTypeRemindSharer = 38;
    public static final int MeetingMemberMenu_kActionTypeCheckQuestionnaire = 39;
    public static final int MeetingMemberMenu_kActionTypeSetSpotlightVideo = 40;
    public static final int MeetingMemberMenu_kActionTypeRevokeSpotlightVideo = 41;
    /**
     * End holds the highest value, 42, so a type added after 41 keeps End last only if End moves
     * up to 43.
     */
    public static final int MeetingMemberMenu_kActionTypeEnd = 42;

    // endregion
}
