/*
 * Defines the integer codes that name the invite and share view models, the actions sent to them,
 * the properties they expose, and the states, types, sources and styles they use. Each group of
 * public static final int constants is followed by an IntDef annotation listing exactly the
 * allowed values, so Android lint can flag a wrong literal passed to a parameter or field carrying
 * that annotation. Each annotation has SOURCE retention, so it is discarded after compilation and
 * gives no runtime check. Numbers repeat across groups, so an int alone does not tell which group
 * it came from. Nothing here holds mutable state, and there is no call order to respect.
 */
package com.tencent.wemeet.module.invite.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every constant is a static final int with a literal initializer, so javac copies the value into
 * each class that reads it. After changing a number, every module that uses it must be recompiled,
 * or it keeps the old value.
 */
public class InviteViewModelDefine {
    /**
     * View model type ids run from 1 to 21 with no constant for 16, so the ids after
     * kViewModelMeetingUiShare (15) resume at 17. A new type must take a number no other constant
     * here uses, and it must also be added to the InviteViewModelType list below.
     */
    public static final int kViewModelInviteIcon = 1;
    public static final int kViewModelDialInviteStatus = 2;
    public static final int kViewModelDialSipInvite = 3;
    public static final int kViewModelInviteQrCode = 4;
    public static final int kViewModelDialInvite = 5;
    public static final int kViewModelInviteSettingBase = 6;
    public static final int kViewModelInviteSettingInternalBase = 7;
    public static final int kViewModelInviteSettingWeworkBase = 8;
    public static final int kViewModelInviteSettingCommonBase = 9;
    public static final int kViewModelInviteSettingInternalSchedule = 10;
    public static final int kViewModelInviteSettingWeworkSchedule = 11;
    public static final int kViewModelInviteTabContainer = 12;
    public static final int kViewModelInviteMraDevice = 13;
    public static final int kViewModelShare = 14;
    public static final int kViewModelMeetingUiShare = 15;
    public static final int kViewModelInviteSettingInternalMeetingInfo = 17;
    public static final int kViewModelInviteSettingWeworkMeetingInfo = 18;
    public static final int kViewModelInviteSettingMeetingInfoBase = 19;
    public static final int kViewModelInmeetingMeetingInfo = 20;
    public static final int kViewModelShareAfterSchedule = 21;
    /**
     * Lists all twenty type ids. A literal such as 16 passed where InviteViewModelType is expected
     * draws a lint warning at build time. At runtime any int is accepted.
     */
    @IntDef({
            kViewModelInviteIcon,
            kViewModelDialInviteStatus,
            kViewModelDialSipInvite,
            kViewModelInviteQrCode,
            kViewModelDialInvite,
            kViewModelInviteSettingBase,
            kViewModelInviteSettingInternalBase,
            kViewModelInviteSettingWeworkBase,
            kViewModelInviteSettingCommonBase,
            kViewModelInviteSettingInternalSchedule,
            kViewModelInviteSettingWeworkSchedule,
            kViewModelInviteTabContainer,
            kViewModelInviteMraDevice,
            kViewModelShare,
            kViewModelMeetingUiShare,
            kViewModelInviteSettingInternalMeetingInfo,
            kViewModelInviteSettingWeworkMeetingInfo,
            kViewModelInviteSettingMeetingInfoBase,
            kViewModelInmeetingMeetingInfo,
            kViewModelShareAfterSchedule,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface InviteViewModelType {}

    /**
     * Invite icon actions start at 1000. The dial invite, dial status, SIP and after-schedule
     * actions below use the 1100, 1200, 1300 and 1500 blocks, while the Share actions start at 0.
     * A new action should stay inside its own block so that values do not collide within one view
     * model.
     */
    public static final int InviteIconVm_kActionClickInviteIcon = 1000;
    public static final int InviteIconVm_kActionHideTips = 1001;
    public static final int InviteIconVm_kActionHideAllItemTips = 1002;

    /**
     * Only these three action codes pass the lint check for InviteIconVmAction.
     */
    @IntDef({
            InviteIconVm_kActionClickInviteIcon,
            InviteIconVm_kActionHideTips,
            InviteIconVm_kActionHideAllItemTips,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface InviteIconVmAction {}

    /**
     * Property ids reuse the numbers of the invite icon actions: 1000 is both
     * InviteIconVm_kActionClickInviteIcon and Prop_InviteIconVm_kUiData. Action codes and property
     * ids must therefore be kept apart by the annotation or call that carries them, never by
     * value.
     */
    public static final int Prop_InviteIconVm_kUiData = 1000;
    public static final int Prop_InviteIconVm_kShowShareView = 1001;
    public static final int Prop_InviteIconVm_kWechatPrivateMeetingInvite = 1002;
    public static final int Prop_InviteIconVm_kUpdateInviteButton = 1003;
    public static final int Prop_InviteIconVm_kShowBalloonTips = 1004;
    public static final int Prop_InviteIconVm_kIconEnable = 1005;

    /**
     * Continues the property sequence at 1006 and is listed in PropInviteIconVmInviteIconVm below,
     * so lint accepts it like the other properties even though it is set apart by a blank line.
     */
    public static final int Prop_InviteIconVm_kShowInviteMraView = 1006;

    @IntDef({
            Prop_InviteIconVm_kUiData,
            Prop_InviteIconVm_kShowShareView,
            Prop_InviteIconVm_kWechatPrivateMeetingInvite,
            Prop_InviteIconVm_kUpdateInviteButton,
            Prop_InviteIconVm_kShowBalloonTips,
            Prop_InviteIconVm_kIconEnable,
            Prop_InviteIconVm_kShowInviteMraView,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropInviteIconVmInviteIconVm {}

    // InviteViewModelDialInviteStatus
    public static final int DialInviteStatus_kBtnTypeDefault = 0;
    /**
     * The default button type is 0, so an int field that was never assigned reads as
     * DialInviteStatus_kBtnTypeDefault.
     */
    public static final int DialInviteStatus_kBtnTypeBlue = 1;
    public static final int DialInviteStatus_kBtnTypeRed = 2;

    @IntDef({
            DialInviteStatus_kBtnTypeDefault,
            DialInviteStatus_kBtnTypeBlue,
            DialInviteStatus_kBtnTypeRed
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialInviteStatusBtnType {}

    /**
     * Dial status states run from 1 to 4 and none is 0, so an unset int field holds a value
     * outside DialInviteStatusState. Error is 1 and success is 2, the same numbers the SIP states
     * use for error and success.
     */
    public static final int DialInviteStatus_kStateInviteErr = 1;
    public static final int DialInviteStatus_kStateInviteSuccess = 2;
    public static final int DialInviteStatus_kStateUpdate = 3;
    public static final int DialInviteStatus_kStateLoading = 4;

    @IntDef({
            DialInviteStatus_kStateInviteErr,
            DialInviteStatus_kStateInviteSuccess,
            DialInviteStatus_kStateUpdate,
            DialInviteStatus_kStateLoading
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialInviteStatusState {}

    /**
     * Dial status actions occupy 1200 to 1205. The last one, kActionInitStatus, is 1205.
     */
    public static final int DialInviteStatus_kActionInviteUser = 1200;
    public static final int DialInviteStatus_kActionCancelInviteUser = 1201;
    public static final int DialInviteStatus_kActionOperatorMore = 1202;
    public static final int DialInviteStatus_kActionLookup = 1203;
    public static final int DialInviteStatus_kActionCloseWindow = 1204;
    public static final int DialInviteStatus_kActionInitStatus = 1205;

    @IntDef({
            DialInviteStatus_kActionInviteUser,
            DialInviteStatus_kActionCancelInviteUser,
            DialInviteStatus_kActionOperatorMore,
            DialInviteStatus_kActionLookup,
            DialInviteStatus_kActionCloseWindow,
            DialInviteStatus_kActionInitStatus
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialInviteStatusAction {}

    /**
     * Dial invite actions occupy 1100 to 1106. They are distinct from the 1200-block status
     * actions even where the names match, for example DialInvite_kActionInviteUser is 1100 while
     * DialInviteStatus_kActionInviteUser is 1200.
     */
    public static final int DialInvite_kActionInviteUser = 1100;
    public static final int DialInvite_kActionGetDefaultCountry = 1101;
    public static final int DialInvite_kActionCheckPhoneNumber = 1102;
    public static final int DialInvite_kActionRouterByViewSelf = 1103;
    public static final int DialInvite_kActionClickInviteStatusBar = 1104;
    public static final int DialInvite_kActionClickAddressBook = 1105;
    public static final int DialInvite_kActionClickAddressSheet = 1106;

    @IntDef({
            DialInvite_kActionInviteUser,
            DialInvite_kActionGetDefaultCountry,
            DialInvite_kActionCheckPhoneNumber,
            DialInvite_kActionRouterByViewSelf,
            DialInvite_kActionClickInviteStatusBar,
            DialInvite_kActionClickAddressBook,
            DialInvite_kActionClickAddressSheet
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialInviteAction {}

    // InviteViewModelSipDialInvite
    public static final int SipDialInvite_kActionSipNumberCheck = 1300;
    /**
     * SIP dial actions occupy 1300 to 1306 and continue the numbering after the 1300
     * SipDialInvite_kActionSipNumberCheck above.
     */
    public static final int SipDialInvite_kActionMeetingRoomSelect = 1301;
    public static final int SipDialInvite_kActionSipInviteUser = 1302;
    public static final int SipDialInvite_kActionSipModifyMeetingRoomName = 1303;
    public static final int SipDialInvite_kActionSipTabClick = 1304;
    public static final int SipDialInvite_kActionSipSelectMeetingRoomClick = 1305;
    public static final int SipDialInvite_kActionShowSipTips = 1306;

    @IntDef({
            SipDialInvite_kActionSipNumberCheck,
            SipDialInvite_kActionMeetingRoomSelect,
            SipDialInvite_kActionSipInviteUser,
            SipDialInvite_kActionSipModifyMeetingRoomName,
            SipDialInvite_kActionSipTabClick,
            SipDialInvite_kActionSipSelectMeetingRoomClick,
            SipDialInvite_kActionShowSipTips
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SipDialInviteAction {}

    /**
     * The SIP inviting state is 0, so a zero-initialized int field reads as inviting rather than
     * as unset. Error is 1 and success is 2.
     */
    public static final int SipDialInvite_kStateInviteing = 0;
    public static final int SipDialInvite_kStateInviteErr = 1;
    public static final int SipDialInvite_kStateInviteSuccess = 2;

    @IntDef({
            SipDialInvite_kStateInviteing,
            SipDialInvite_kStateInviteErr,
            SipDialInvite_kStateInviteSuccess
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SipDialInviteState {}

    /**
     * This set covers five error kinds numbered 0 to 4, including the meeting room name, the SIP
     * number, a duplicate invite, an XMPP disconnect and the server. It is a separate annotation
     * from the invite error types below.
     */
    public static final int SipDialInvite_kErrorTypeMeetingRoomName = 0;
    public static final int SipDialInvite_kErrorTypeSipNumber = 1;
    public static final int SipDialInvite_kErrorTypeDuplicationInvite = 2;
    public static final int SipDialInvite_kErrorTypeXmppNetworkDisconnect = 3;
    public static final int SipDialInvite_kErrorTypeServer = 4;

    @IntDef({
            SipDialInvite_kErrorTypeMeetingRoomName,
            SipDialInvite_kErrorTypeSipNumber,
            SipDialInvite_kErrorTypeDuplicationInvite,
            SipDialInvite_kErrorTypeXmppNetworkDisconnect,
            SipDialInvite_kErrorTypeServer
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SipDialInviteErrorType {}

    /**
     * Invite error types start at 6, so they never share a value with the 0 to 4 error types
     * above. The value 5 belongs to neither set, and a 5 would fail both lint checks.
     */
    public static final int SipDialInvite_kInviteErrorTypeRefuse = 6;
    public static final int SipDialInvite_kInviteErrorTypeBusy = 7;
    public static final int SipDialInvite_kInviteErrorTypeUnregistered = 8;
    public static final int SipDialInvite_kInviteErrorTypeRouteunreachable = 9;
    public static final int SipDialInvite_kInviteErrorTypeConnectioFailure = 10;

    @IntDef({
            SipDialInvite_kInviteErrorTypeRefuse,
            SipDialInvite_kInviteErrorTypeBusy,
            SipDialInvite_kInviteErrorTypeUnregistered,
            SipDialInvite_kInviteErrorTypeRouteunreachable,
            SipDialInvite_kInviteErrorTypeConnectioFailure
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SipDialInviteInviteErrorType {}

    // Setting
    public static final int Setting_kUnknown = 0;
    /**
     * Import type 0 is unknown, so an unassigned value reads as Setting_kUnknown.
     */
    public static final int Setting_kQueryContactOnly = 1;
    public static final int Setting_kCompanyContacts = 2;

    @IntDef({
            Setting_kUnknown,
            Setting_kQueryContactOnly,
            Setting_kCompanyContacts
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingInternalImportType {}

    /**
     * User type 0 is unknown, 1 is host and 2 is member. Like the other Setting groups, this one
     * starts its unknown value at 0.
     */
    public static final int Setting_kUserUnknown = 0;
    public static final int Setting_kUserHost = 1;
    public static final int Setting_kUserMember = 2;

    @IntDef({
            Setting_kUserUnknown,
            Setting_kUserHost,
            Setting_kUserMember
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingUserType {}

    /**
     * Page type 0 is unknown, and the three known pages use the values 1 to 3.
     */
    public static final int Setting_kPageUnknown = 0;
    public static final int Setting_kPagePmi = 1;
    public static final int Setting_kPageSchedule = 2;
    public static final int Setting_kPageMeetingInfo = 3;

    @IntDef({
            Setting_kPageUnknown,
            Setting_kPagePmi,
            Setting_kPageSchedule,
            Setting_kPageMeetingInfo
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingPageType {}

    /**
     * This set uses the Setting_kImport prefix and holds 0 to 2 for SettingImportType. It is
     * separate from the Setting_kUnknown, kQueryContactOnly and kCompanyContacts values used by
     * SettingInternalImportType, although both sets use 0 for unknown.
     */
    public static final int Setting_kImportUnknown = 0;
    public static final int Setting_kImportInternal = 1;
    public static final int Setting_kImportWework = 2;

    @IntDef({
            Setting_kImportUnknown,
            Setting_kImportInternal,
            Setting_kImportWework,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingImportType {}

    /**
     * Unlike the other Setting groups, 0 here is a real scene (kSceneInitSdk), not unknown, so a
     * zero default reads as the init scene.
     */
    public static final int Setting_kSceneInitSdk = 0;
    public static final int Setting_kSceneSelectInvitee = 1;

    @IntDef({
            Setting_kSceneInitSdk,
            Setting_kSceneSelectInvitee
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingWeworkReportScene {}

    // Share begin
    public static final int Share_kActionRespOpenShareBoardFromWeb = 0;
    /**
     * Share actions number from 0 to 11 with no gaps. Action 0 is
     * Share_kActionRespOpenShareBoardFromWeb, which is not the same constant as
     * Share_kOpenShareBoardFromWeb (4) further down.
     */
    public static final int Share_kActionShare = 1;
    public static final int Share_kActionGetInviteContent = 2;
    public static final int Share_kActionCopyInvite = 3;
    public static final int Share_kActionDidFinishSharing= 4;
    public static final int Share_kActionShareAppResultReport = 5;
    public static final int Share_kActionSelectShareType = 6;
    public static final int Share_kActionPstnInvite = 7;
    public static final int Share_kActionOpenQrcodeShare = 8;
    public static final int Share_kActionShareQrcodeToPlatform =9;
    public static final int Share_kActionDismissedShare = 10;
    public static final int Share_kActionAddToSysCal = 11;

    @IntDef({
            Share_kActionRespOpenShareBoardFromWeb,
            Share_kActionShare,
            Share_kActionGetInviteContent,
            Share_kActionCopyInvite,
            Share_kActionDidFinishSharing,
            Share_kActionShareAppResultReport,
            Share_kActionSelectShareType,
            Share_kActionPstnInvite,
            Share_kActionOpenQrcodeShare,
            Share_kActionShareQrcodeToPlatform,
            Share_kActionDismissedShare,
            Share_kActionAddToSysCal
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareAction {}

    /**
     * The three view ids 0 to 2 make up the ShareI18n annotation's allowed set.
     */
    public static final int Share_kViewMeeting = 0;
    public static final int Share_kViewMessage = 1;
    public static final int Share_kViewQrcode = 2;

    @IntDef({
            Share_kViewMeeting,
            Share_kViewMessage,
            Share_kViewQrcode
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareI18n {}

    /**
     * The share type values are 1, 2, 3, 4, 8 and 11, and 5, 6, 7, 9 and 10 are left unused. Each
     * of them equals the Share_kShareSubType constant with the same suffix, for example
     * Share_kTypeWhatsApp and Share_kShareSubTypeWhatsApp are both 8.
     */
    public static final int Share_kTypeQQ = 1;
    public static final int Share_kTypeWeChat = 2;
    public static final int Share_kTypeWeWork =3;
    public static final int Share_kTypeTIM = 4;
    public static final int Share_kTypeWhatsApp = 8;
    public static final int Share_kTypeMore = 11;

    @IntDef({
            Share_kTypeQQ,
            Share_kTypeWeChat,
            Share_kTypeWeWork,
            Share_kTypeTIM,
            Share_kTypeWhatsApp,
            Share_kTypeMore
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {}

    /**
     * Failure is 2 and success is 1, declared in that order, so 0 matches neither result and a
     * check against 0 cannot stand in for either one.
     */
    public static final int Share_kShareFailed = 2;
    public static final int Share_kShareSuccess =1;

    @IntDef({
            Share_kShareFailed,
            Share_kShareSuccess
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareResult {}

    /**
     * Caller kinds 0 to 2 form the ShareCaller set, and 0 is kSync.
     */
    public static final int Share_kSync = 0;
    public static final int Share_kSimple = 1;
    public static final int Share_kGeneral = 2;

    @IntDef({
            Share_kSync,
            Share_kSimple,
            Share_kGeneral
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareCaller {}

    /**
     * Values 0 to 3 form the ShareShareViewStyle set, and 0 is unknown, so an unassigned field
     * reads as Share_kFromUnknown.
     */
    public static final int Share_kFromUnknown = 0;
    public static final int Share_kFromToolbarMenuInvite = 1;
    public static final int Share_kFromMemberListInvite = 2;
    public static final int Share_kFromMeetingInfo = 3;

    @IntDef({
            Share_kFromUnknown,
            Share_kFromToolbarMenuInvite,
            Share_kFromMemberListInvite,
            Share_kFromMeetingInfo
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareShareViewStyle {}

    /**
     * Share states run from 1 to 3 with no 0, so a zero value is outside ShareState.
     */
    public static final int Share_kStateShareInfo = 1;
    public static final int Share_kStateQueryLoading = 2;
    public static final int Share_kStateQueryError = 3;

    @IntDef({
            Share_kStateShareInfo,
            Share_kStateQueryLoading,
            Share_kStateQueryError
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareState {}

    /**
     * QR code entrances run from 1 to 4 with no 0. Their numbers differ from the
     * Share_kOpenShareBoardFrom values even where the names match, for example MeetingInfo is 3
     * here and 1 there.
     */
    public static final int Share_kQRCodeEntranceToolbarMenuInvite = 1;
    public static final int Share_kQRCodeEntranceUserInfoListInvite = 2;
    public static final int Share_kQRCodeEntranceMeetingInfo = 3;
    public static final int Share_kQRCodeEntranceWarmupMedia = 4;

    @IntDef({
            Share_kQRCodeEntranceToolbarMenuInvite,
            Share_kQRCodeEntranceUserInfoListInvite,
            Share_kQRCodeEntranceMeetingInfo,
            Share_kQRCodeEntranceWarmupMedia
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareShareQRCodeEntrance {}

    /**
     * Content types run from 1 to 3, and 0 is not a member.
     */
    public static final int Share_kContentTypeWebPage = 1;
    public static final int Share_kContentMiniApp = 2;
    public static final int Share_kContentTypeWebImg = 3;

    @IntDef({
            Share_kContentTypeWebPage,
            Share_kContentMiniApp,
            Share_kContentTypeWebImg
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareShareContentType {}

    /**
     * App types run from 1 to 11 with no gaps. Share_kShareToWhatsApp is 7 here, while the
     * WhatsApp share type and subtype are both 8.
     */
    public static final int Share_kShareToApp = 1;
    public static final int Share_kCopyLink = 2;
    public static final int Share_kPstnInvite = 3;
    public static final int Share_kShareToSMS = 4;
    public static final int Share_kShareToEmail = 5;
    public static final int Share_kShareToCalendar = 6;
    public static final int Share_kShareToWhatsApp = 7;
    public static final int Share_kShareToOther = 8;
    public static final int Share_kShareQRCode = 9;
    public static final int Share_kShareToMRA = 10;
    public static final int Share_kShareInviteContacts = 11;

    @IntDef({
            Share_kShareToApp,
            Share_kCopyLink,
            Share_kPstnInvite,
            Share_kShareToSMS,
            Share_kShareToEmail,
            Share_kShareToCalendar,
            Share_kShareToWhatsApp,
            Share_kShareToOther,
            Share_kShareQRCode,
            Share_kShareToMRA,
            Share_kShareInviteContacts
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareShareAppType {}

    /**
     * Subtypes run from 1 to 11 with no gaps. Values 1 to 4, 8 and 11 coincide with the
     * Share_kType constants above, and 5 to 7, 9 and 10 exist only here.
     */
    public static final int Share_kShareSubTypeQQ = 1;
    public static final int Share_kShareSubTypeWeChat = 2;
    public static final int Share_kShareSubTypeWeWork = 3;
    public static final int Share_kShareSubTypeTIM = 4;
    public static final int Share_kShareSubTypeCopyLink = 5;
    public static final int Share_kShareSubTypeInviteLink = 6;
    public static final int Share_kShareSubTypeWeChatMiniProgram = 7;
    public static final int Share_kShareSubTypeWhatsApp = 8;
    public static final int Share_kShareSubTypeQQZone = 9;
    public static final int Share_kShareSubTypeWechatTimeLine = 10;
    public static final int Share_kShareSubTypeMore = 11;

    @IntDef({
            Share_kShareSubTypeQQ,
            Share_kShareSubTypeWeChat,
            Share_kShareSubTypeWeWork,
            Share_kShareSubTypeTIM,
            Share_kShareSubTypeCopyLink,
            Share_kShareSubTypeInviteLink,
            Share_kShareSubTypeWeChatMiniProgram,
            Share_kShareSubTypeWhatsApp,
            Share_kShareSubTypeQQZone,
            Share_kShareSubTypeWechatTimeLine,
            Share_kShareSubTypeMore
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareSubType {}

    /**
     * Two presentation styles. 0 is the pop style, so a zero default selects it.
     */
    public static final int Share_kMeetingViewPresentationStylePop = 0;
    public static final int Share_kMeetingViewPresentationStyleActionSheet = 1;

    @IntDef({
            Share_kMeetingViewPresentationStylePop,
            Share_kMeetingViewPresentationStyleActionSheet
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareShareMeetingViewPresentationStyle {}

    /**
     * Two colour styles, and 0 is dark, so a zero default selects dark.
     */
    public static final int Share_kShareMeetingViewStyleDark = 0;
    public static final int Share_kShareMeetingViewStyleLight = 1;

    @IntDef({
            Share_kShareMeetingViewStyleDark,
            Share_kShareMeetingViewStyleLight
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareShareMeetingViewStyle {}

    /**
     * The tool values are powers of two, so each one occupies its own bit. Copy plus email as a
     * mask is 1 | 4 = 5, and a test such as (mask & Share_kShareToolSms) != 0 checks a single
     * tool.
     */
    public static final int Share_kShareToolCopy = 1;
    public static final int Share_kShareToolSms = 2;
    public static final int Share_kShareToolEmail = 4;

    /**
     * The IntDef omits flag = true, so lint accepts only 1, 2 or 4 themselves where
     * ShareShareAppTools applies, and does not accept an OR such as 5.
     */
    @IntDef({
            Share_kShareToolCopy,
            Share_kShareToolSms,
            Share_kShareToolEmail
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareShareAppTools {}

    /**
     * Channels are also single bits: 1, 2, 4 and 8. WeChat plus QQ as a mask is 1 | 4 = 5, and all
     * four together are 15.
     */
    public static final int Share_kShareChannelWeChat = 1;
    public static final int Share_kShareChannelWeWork = 2;
    public static final int Share_kShareChannelQQ = 4;
    public static final int Share_kShareChannelWeChatTimeLine = 8;

    @IntDef({
            Share_kShareChannelWeChat,
            Share_kShareChannelWeWork,
            Share_kShareChannelQQ,
            Share_kShareChannelWeChatTimeLine
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareShareAppChannels {}

    /**
     * Share board sources run from 0 to 18 with no gaps, and 0 is the default source. A new source
     * should take 19 and must also be added to ShareOpenShareBoardFrom below.
     */
    public static final int Share_kOpenShareBoardFromDefault = 0;
    public static final int Share_kOpenShareBoardFromMeetingInfo = 1;
    public static final int Share_kOpenShareBoardFromInMeetingInvite = 2;
    public static final int Share_kOpenShareBoardFromMemberListInvite = 3;
    public static final int Share_kOpenShareBoardFromWeb = 4;
    public static final int Share_kOpenShareBoardFromQrcode = 5;
    public static final int Share_kOpenShareBoardFromWatchLive = 6;
    public static final int Share_kOpenShareBoardFromMeetingSummary = 7;
    public static final int Share_kOpenShareBoardFromAttendeeHost = 8;
    public static final int Share_kOpenShareBoardFromAttendeeMember = 9;
    public static final int Share_kOpenShareBoardFromPanelistHost = 10;
    public static final int Share_kOpenShareBoardFromPanelistMember = 11;
    public static final int Share_kOpenShareBoardFromMeetingMemberControl = 12;
    public static final int Share_kOpenShareBoardFromMeetingHostControl = 13;
    public static final int Share_kOpenShareBoardFromWeChatPrivateMeeting = 14;
    public static final int Share_kOpenShareBoardFromWeChatPrivateCopyInvite = 15;

    public static final int Share_kOpenShareBoardFromSchedule = 16;
    public static final int Share_kOpenShareBoardFromWarmupMedia = 17;

    public static final int Share_kOpenShareBoardFromAfterScheduleSucc = 18;

    /**
     * All nineteen sources are listed, including the three declared after the blank lines.
     */
    @IntDef({
            Share_kOpenShareBoardFromDefault,
            Share_kOpenShareBoardFromMeetingInfo,
            Share_kOpenShareBoardFromInMeetingInvite,
            Share_kOpenShareBoardFromMemberListInvite,
            Share_kOpenShareBoardFromWeb,
            Share_kOpenShareBoardFromQrcode,
            Share_kOpenShareBoardFromWatchLive,
            Share_kOpenShareBoardFromMeetingSummary,
            Share_kOpenShareBoardFromAttendeeHost,
            Share_kOpenShareBoardFromAttendeeMember,
            Share_kOpenShareBoardFromPanelistHost,
            Share_kOpenShareBoardFromPanelistMember,
            Share_kOpenShareBoardFromMeetingMemberControl,
            Share_kOpenShareBoardFromMeetingHostControl,
            Share_kOpenShareBoardFromWeChatPrivateMeeting,
            Share_kOpenShareBoardFromWeChatPrivateCopyInvite,
            Share_kOpenShareBoardFromSchedule,
            Share_kOpenShareBoardFromWarmupMedia,
            Share_kOpenShareBoardFromAfterScheduleSucc,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareOpenShareBoardFrom {}
    // Share end


    // InviteViewModelQRCode
    @IntDef({
            // This list names kStyleWithTitle and kStyleQRCodeOnly before they are declared. Java
            // allows this because both are compile-time constants of the same class.
            kStyleWithTitle,
            kStyleQRCodeOnly,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface QRCodeStyle {}

    /**
     * Style 0 draws the QR code with its title, so a zero default keeps the title.
     */
    public static final int kStyleWithTitle = 0;
    public static final int kStyleQRCodeOnly = 1; //去除二维码上面的标题

    // MeetingInfo Start
    public static final int InmeetingMeetingInfo_kMeetingInfoHover = 0;
    /**
     * Meeting info actions run from 0 to 2, so they overlap the Share action numbers 0 to 2 and
     * are told apart only by their annotation.
     */
    public static final int InmeetingMeetingInfo_kMeetingInfoActiveStateChanged = 1;
    public static final int InmeetingMeetingInfo_kShowStateChanged = 2;

    @IntDef({
            InmeetingMeetingInfo_kMeetingInfoHover,
            InmeetingMeetingInfo_kMeetingInfoActiveStateChanged,
            InmeetingMeetingInfo_kShowStateChanged,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface InmeetingMeetingInfoAction {}

    /**
     * Info types are 0, 1 and 3, and there is no constant for 2. A value of 2 therefore fails the
     * InmeetingMeetingInfoMeetingInfoType check.
     */
    public static final int InmeetingMeetingInfo_kSampleInfo = 0;
    public static final int InmeetingMeetingInfo_kRichInfo = 1;
    public static final int InmeetingMeetingInfo_kLocation = 3;

    @IntDef({
            InmeetingMeetingInfo_kSampleInfo,
            InmeetingMeetingInfo_kRichInfo,
            InmeetingMeetingInfo_kLocation,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface InmeetingMeetingInfoMeetingInfoType {}

    /**
     * Property ids run from 0 to 2. Id 1 (kMeetingInfoType) is the property whose values come from
     * the info type set just above.
     */
    public static final int InmeetingMeetingInfo_kUIData = 0;
    public static final int InmeetingMeetingInfo_kMeetingInfoType = 1;
    public static final int InmeetingMeetingInfo_kVisibility = 2;
    @IntDef({
            InmeetingMeetingInfo_kUIData,
            InmeetingMeetingInfo_kMeetingInfoType,
            InmeetingMeetingInfo_kVisibility
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface InmeetingMeetingInfoProp {}
    // MeetingInfo End


    // MeetingUiShare Start

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareMeetingUiAction {}

    // MeetingUiShare End


    // ShareAfterSchedule Start

    public static final int ShareAfterSchedule_kActionClickScheduleSuccClickRow = 1500;
    /**
     * After-schedule actions occupy 1500 to 1502. ShareAfterSchedule_kActionAddToSysCal is 1502,
     * while the similarly named Share_kActionAddToSysCal is 11, so the two cannot be swapped for
     * each other.
     */
    public static final int ShareAfterSchedule_kActionClickScheduleSuccClose = 1501;
    public static final int ShareAfterSchedule_kActionAddToSysCal = 1502;

    @IntDef({
            ShareAfterSchedule_kActionClickScheduleSuccClickRow,
            ShareAfterSchedule_kActionClickScheduleSuccClose,
            ShareAfterSchedule_kActionAddToSysCal
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareAfterScheduleAction {}

    // ShareAfterSchedule End
}
