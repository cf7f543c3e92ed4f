/*
 * Holds integer property ids for the invite and share view models, with one block of a hundred per
 * view model starting at 60000 and ids counting up by one inside each block. The nested annotation
 * types have source retention, so the compiler drops them and they add nothing at run time. Every
 * id is a static final int compile-time constant, so Java inlines it into callers, and changing a
 * value means those callers must be rebuilt.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.invite;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {

/**
 * Marker type with an empty body; nothing in this class applies it to the constants below.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WRPropDialInviteVmDialInviteVm {}

@Retention(RetentionPolicy.SOURCE)
public @interface WRPropDialInviteStatusVmDialInviteStatusVm {}

@Retention(RetentionPolicy.SOURCE)
public @interface WRPropDialSipInviteVmDialSipInviteVm {}

@Retention(RetentionPolicy.SOURCE)
public @interface WRPropInviteTabVmInviteTabVm {}

@Retention(RetentionPolicy.SOURCE)
public @interface WRPropMeetingRoomSelectVmMeetingRoomSelectVm {}

@Retention(RetentionPolicy.SOURCE)
public @interface WRPropPstnGuideVmPstnGuideVm {}

@Retention(RetentionPolicy.SOURCE)
public @interface WRPropShareVmShareVm {}

@Retention(RetentionPolicy.SOURCE)
public @interface WRPropShareAfterScheduleVmShareAfterScheduleVm {}

/**
* prop id
*/
/**
* DialInviteStatusVm props
*/
public static final int DialInviteStatusVm_kForwardScheme = 60100;
/**
 * Ids stay unique only because each new one takes the next free number in its own block; this
 * block holds 60100 and 60101.
 */
public static final int DialInviteStatusVm_kCloseWindow = 60101;
/**
* DialInviteVm props
*/
public static final int DialInviteVm_kUiData = 60200;
/**
 * The DialInviteVm block runs from 60200 to 60206, so a new prop should take 60207 to stay inside
 * the block and clear of DialSipInviteVm at 60300.
 */
public static final int DialInviteVm_kDefaultCountryList = 60201;
public static final int DialInviteVm_kDisablePstnCountryCodeSelect = 60202;
public static final int DialInviteVm_kInviteStatusBarInfo = 60203;
public static final int DialInviteVm_kOutgoingNumber = 60204;
public static final int DialInviteVm_kAddressBookSheetInfo = 60205;
public static final int DialInviteVm_kAddressBookSheetItemClick = 60206;
/**
* DialSipInviteVm props
*/
public static final int DialSipInviteVm_kUiData = 60300;
public static final int DialSipInviteVm_kShowSipInvite = 60301;
public static final int DialSipInviteVm_kErrorInfo = 60302;
public static final int DialSipInviteVm_kMeetingRoomName = 60303;
public static final int DialSipInviteVm_kShowSelectMeetingRoomView = 60304;
/**
* InviteTabVm props
*/
public static final int InviteTabVm_kTabs = 60000;
/**
 * InviteTabVm owns the lowest block, 60000 to 60002, even though it is declared after the 601xx to
 * 603xx blocks; declaration order here does not follow the numbers.
 */
public static final int InviteTabVm_kTabsVisible = 60001;
public static final int InviteTabVm_kTitle = 60002;
/**
* MeetingRoomSelectVm props
*/
public static final int MeetingRoomSelectVm_kUiData = 60600;
/**
 * MeetingRoomSelectVm uses 60600 and 60601 but is declared before PstnGuideVm's 605xx block, so
 * check neighbouring blocks by value, not by position, when adding ids.
 */
public static final int MeetingRoomSelectVm_kMeetingRoomList = 60601;
/**
* PstnGuideVm props
*/
public static final int PstnGuideVm_kMeetingItem = 60500;
public static final int PstnGuideVm_kQuickDialNumber = 60501;
/**
* ShareVm props
*/
public static final int ShareVm_kCalendarEnable = 60400;
/**
 * ShareVm is the largest block, with 22 ids from 60400 to 60421, which leaves room below
 * PstnGuideVm's 60500.
 */
public static final int ShareVm_kDialInviteVisible = 60401;
public static final int ShareVm_kMeetingItem = 60402;
public static final int ShareVm_kInviteContent = 60403;
public static final int ShareVm_kShareViewTitle = 60404;
public static final int ShareVm_kShareToSms = 60405;
public static final int ShareVm_kShareToEmail = 60406;
public static final int ShareVm_kShareToCalendar = 60407;
public static final int ShareVm_kShareToWhatsapp = 60408;
public static final int ShareVm_kShareToWhatsappMiniProgramWithPrivate = 60409;
public static final int ShareVm_kShareToOther = 60410;
public static final int ShareVm_kShareToQRCode = 60411;
public static final int ShareVm_kShareQRCodeButtonVisiable = 60412;
public static final int ShareVm_kInviteSimple = 60413;
public static final int ShareVm_kI18n = 60414;
public static final int ShareVm_kFlashingLines = 60415;
public static final int ShareVm_kShareMraEntranceVisible = 60416;
public static final int ShareVm_kShareContactsEntranceVisible = 60417;
public static final int ShareVm_kCalendarSyncEnbale = 60418;
public static final int ShareVm_kDismiss = 60419;
public static final int ShareVm_kShareWriteToSysCal = 60420;
public static final int ShareVm_kShowSyncToOtherCalendar = 60421;
/**
* ShareAfterScheduleVm props
*/
public static final int ShareAfterScheduleVm_kUiData = 60700;
/**
 * ShareAfterScheduleVm holds the highest block, 60700 to 60702, so 60800 is the first value above
 * every block defined here.
 */
public static final int ShareAfterScheduleVm_kScheduleSucceedShareToWechat = 60701;
public static final int ShareAfterScheduleVm_kScheduleSucceedWriteToSysCal = 60702;
}
