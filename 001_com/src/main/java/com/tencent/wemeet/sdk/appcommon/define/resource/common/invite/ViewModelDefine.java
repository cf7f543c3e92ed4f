/*
 * Groups integer codes for invite, dial invite, QR-code share, meeting-room selection and web
 * share into families, each introduced by an empty source-retention annotation whose name matches
 * the family's prefix. All values are compile-time constants, so callers get them inlined and must
 * be rebuilt if a number changes. Codes are unique only within a family: 0, 1 and 2 each appear in
 * several families, so a value can only be read once its family is known.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.invite;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {

/**
 * Source retention means this marker is gone after compilation, and it is not attached to any
 * constant in this class.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetDialInviteMenuItem {}

/**
 * Menu items count from 0 to 3, with the title first and cancel last.
 */
public static final int DialInvite_kMenuItemtitle = 0;
public static final int DialInvite_kMenuItemStartCorporate = 1;
public static final int DialInvite_kMenuItemStartPersonage = 2;
public static final int DialInvite_kMenuItemCancel = 3;

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetDialInviteErrorType {}

/**
 * Error types start at 1, so 0 is not one of them.
 */
public static final int DialInvite_kErrorTypeNickname = 1;
public static final int DialInvite_kErrorTypePhoneNumber = 2;

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetDialInviteState {}

/**
 * States run from 1 to 6 with no gaps, so a new state would take 7.
 */
public static final int DialInvite_kStateInviteErr = 1;
public static final int DialInvite_kStateInviteSuccess = 2;
public static final int DialInvite_kStateUpdate = 3;
public static final int DialInvite_kStateLoading = 4;
public static final int DialInvite_kStateCheckPhoneNumberError = 5;
public static final int DialInvite_kStateMeetingLock = 6;

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetInviteExternalWeWorkAction {}

/**
 * Actions 1 to 14 are contiguous, so the next free action code is 15.
 */
public static final int InviteExternalWeWork_kActionInitWeMeetUserList = 1;
public static final int InviteExternalWeWork_kActionDeleteWeMeetUser = 2;
public static final int InviteExternalWeWork_kActionSetWeWorkUserList = 3;
public static final int InviteExternalWeWork_kActionSearchWeMeetUserList = 4;
public static final int InviteExternalWeWork_kActionSelectContact = 5;
public static final int InviteExternalWeWork_kActionUnSelectContact = 6;
public static final int InviteExternalWeWork_kActionSelectAllContact = 7;
public static final int InviteExternalWeWork_kActionUnSelectAllContact = 8;
public static final int InviteExternalWeWork_kActionClickInviteMore = 9;
public static final int InviteExternalWeWork_kActionInviteResultReport = 10;
public static final int InviteExternalWeWork_kActionModifyWeMeetUserList = 11;
public static final int InviteExternalWeWork_kActionWeworkInitSDKError = 12;
public static final int InviteExternalWeWork_kActionWeworkSelectContactError = 13;
public static final int InviteExternalWeWork_kActionLoadMoreInivteList = 14;

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetInviteExternalWeWorkState {}

public static final int InviteExternalWeWork_kStateLoading = 1;
public static final int InviteExternalWeWork_kStateDone = 2;

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetInviteListAction {}

public static final int InviteList_kActionCancelInvite = 1;
public static final int InviteList_kActionReInvite = 2;

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetInviteListState {}

public static final int InviteList_kStateQuerySuccessful = 1;
public static final int InviteList_kStateQueryErr = 2;

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetInviteTabAction {}

/**
 * At 1100 this action sits far from the small codes used by the other families, so it matches no
 * other value defined here.
 */
public static final int InviteTab_kActionUpdateMeetingItem = 1100;

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetInviteUserAction {}

public static final int InviteUser_kActionInviteQueryInviteeItems = 0;

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMeetingQrcodeShareSaveResult {}

/**
 * Success is 0 and each failure result is non-zero, so a test against zero separates success from
 * the three failure kinds.
 */
public static final int MeetingQrcodeShare_kSaveResultSuccess = 0;
public static final int MeetingQrcodeShare_kSaveResultGenerateFailed = 1;
public static final int MeetingQrcodeShare_kSaveResultNoLimit = 2;
public static final int MeetingQrcodeShare_kSaveResultFailedErrorUnknown = 3;

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMeetingQrcodeShareSharePlatform {}

public static final int MeetingQrcodeShare_kSharePlatformWechat = 0;
public static final int MeetingQrcodeShare_kSharePlatformWework = 1;
public static final int MeetingQrcodeShare_kSharePlatformQQ = 2;

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMeetingRoomSelectDialAction {}

public static final int MeetingRoomSelectDial_kActionMeetingRoomSelectDefult = 0;
public static final int MeetingRoomSelectDial_kActionMeetingRoomSelectCity = 1;
public static final int MeetingRoomSelectDial_kActionMeetingRoomSelectBuilding = 2;
public static final int MeetingRoomSelectDial_kActionMeetingRoomSelectRoomName = 3;
public static final int MeetingRoomSelectDial_kActionSipSelectMeetingRoomConfirm = 4;
public static final int MeetingRoomSelectDial_kActionSipSelectMeetingRoomCancel = 5;

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMeetingRoomSelectDialTabType {}

/**
 * Tab types reuse the values 0 to 4 that the selection actions above also use, but they form a
 * separate family, so a raw number from one cannot be read as the other.
 */
public static final int MeetingRoomSelectDial_kWeichat = 0;
public static final int MeetingRoomSelectDial_kCopyLink = 1;
public static final int MeetingRoomSelectDial_kDialInvite = 2;
public static final int MeetingRoomSelectDial_kSipRoom = 3;
public static final int MeetingRoomSelectDial_kMra = 4;

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetWebShareShareAppChannels {}

/**
 * Channel values are the distinct powers of two 1, 2, 4 and 8, declared out of numeric order with
 * QQ last; OR-ing any of them keeps each channel recoverable, for example WeChat | QQ = 1 | 4 = 5.
 */
public static final int WebShare_kShareChannelWeChat = 1;
public static final int WebShare_kShareChannelWeWork = 2;
public static final int WebShare_kShareChannelWeChatTimeLine = 8;
public static final int WebShare_kShareChannelQQ = 4;
}
