/*
 * Gathers the integer codes for account-related view models, their properties and actions, and for
 * profile, business-card, short-profile, email and about-page cells, icons and user actions. Most
 * groups of public static final int constants are followed by an empty annotation with source
 * retention that names the group. Numbering restarts in each group, and several names near one
 * another share a value, so a code only has meaning together with the group it is used for. All
 * values are compile-time constants, so the compiler copies the number into classes that read
 * them, and those classes must be recompiled when a value changes.
 */
package com.tencent.wemeet.module.account.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AccountViewModelDefine {

    // ===========================================class id=============================================

    /**
     * viewmodel type
     */
    public static final int kViewModelAccount = 1;
    /**
     * Ids continue from kViewModelAccount = 1 without gaps up to 18, so no view model type uses 0.
     */
    public static final int kViewModelSettingTabsAccount = 2;
    public static final int kViewModelPayInfo = 3;
    public static final int kViewModelProfile = 4;
    public static final int kViewModelProfileBase = 5;
    public static final int kViewModelProfileEmail = 6;
    public static final int kViewModelProfileNickName = 7;
    public static final int kViewModelProfileUnbindWechat = 8;
    public static final int kViewModelShortProfile = 9;
    //名片相关viewmodel
    public static final int kViewModelBusinessCardDetailInMeeting = 10;
    public static final int kViewModelBusinessCardEdit = 11;
    public static final int kViewModelBusinessCardList = 12;
    public static final int kViewModelBusinessCardSwitch = 13;
    public static final int kViewModelJoinMeetingBusinessCardList = 14;
    public static final int kViewModelProfileAuthentication = 15;
    public static final int kViewModelAppAbout = 16;
    public static final int kViewModelSettingTabsAboutus = 17;
    public static final int kViewModelProfileEmailAuthentication = 18;
    /**
     * Like every marker here, it is retained only in source and has no members, so it names the
     * group above without checking any value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountViewModelType {
    }

    // ===========================================class id=============================================

    // ===========================================prop=============================================

    public static final int Prop_SettingTabsAccountVm_kIconEnable = 1;
    /**
     * Property codes start at 1 and are unique only within one view model: the account and
     * about-us tabs both use 1, 2 and 3 for the same three properties.
     */
    public static final int Prop_SettingTabsAccountVm_kSelected = 2;
    public static final int Prop_SettingTabsAccountVm_kUiData = 3;
    /**
     * The blank line does not detach this retention annotation; it still applies to the annotation
     * type declared below it.
     */
    @Retention(RetentionPolicy.SOURCE)

    public @interface PropSettingTabsAccountVmSettingTabsAccountVm {
    }

    public static final int Prop_SettingTabsAboutusVm_kIconEnable = 1;
    public static final int Prop_SettingTabsAboutusVm_kSelected = 2;
    public static final int Prop_SettingTabsAboutusVm_kUiData = 3;
    @Retention(RetentionPolicy.SOURCE)

    public @interface PropSettingTabsAboutusVmSettingTabsAboutusVm {
    }

// ===========================================prop=============================================


    // ===========================================action=============================================

    public static final int Action_SettingTabsAccountVm_kClick = 0;
    /**
     * Action codes start at 0, unlike the property codes above, which start at 1.
     */
    @Retention(RetentionPolicy.SOURCE)

    public @interface ActionSettingTabsAccountVmSettingTabsAccountVm {
    }

    /**
     * Reuses 0, the account tab's click code, so the number alone does not tell which tab was
     * clicked.
     */
    public static final int Action_SettingTabsAboutusVm_kClick = 0;
    @Retention(RetentionPolicy.SOURCE)

    public @interface ActionSettingTabsAboutusVmSettingTabsAboutusVm {
    }


// ===========================================action=============================================


    public static final int Profile_kTypeDefault = 1;
    public static final int Profile_kTypeWechat = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileAction {
    }

    /**
     * Cell type codes run from 0 to 14, then jump to 18, 24 and 19.
     */
    public static final int Profile_kLine = 0;
    public static final int Profile_kPhone = 1;
    public static final int Profile_kEmail = 2;
    public static final int Profile_kWechat = 3;
    public static final int Profile_kBusinessCard = 4;
    public static final int Profile_kShareToOther = 5;
    public static final int Profile_kPassword = 6;
    public static final int Profile_kSetting = 7;
    public static final int Profile_kDownloadCenter = 8;
    public static final int Profile_kAboutus = 9;
    public static final int Profile_kFeedBack = 10;
    public static final int Profile_kCheckUpdate = 11;
    public static final int Profile_kOnlineService = 12;
    public static final int Profile_kPracticeCenter = 13;
    public static final int Profile_kHelpCenter = 14;
    public static final int Profile_kMessageCenter = 18;
    public static final int Profile_kNewHelpCenter = 24;
    public static final int Profile_kSwitchidentity = 19;
    /**
     * Shares 13 with Profile_kPracticeCenter, so a single switch over these codes cannot have case
     * labels for both names.
     */
    public static final int Profile_kAboutUsClick = 13;




    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileCellType {
    }

    public static final int Profile_kIconEmail = 1;
    public static final int Profile_kIconWechat = 2;
    public static final int Profile_kIconPassword = 3;
    public static final int Profile_kIconFree = 4;
    /**
     * Several icon names share numbers: 1 for Email and HotEN, 2 for Wechat and HotCN, 3 for
     * Password and New, 4 for Free and Setting.
     */
    public static final int Profile_kIconNew = 3;
    public static final int Profile_kIconHotCN = 2;
    public static final int Profile_kIconHotEN = 1;
    public static final int Profile_kIconSetting = 4;
    public static final int Profile_kIconAboutus = 6;
    public static final int Profile_kIconFeedback = 7;
    public static final int Profile_kIconCheckUpdate = 8;
    public static final int Profile_kIconTucao = 9;
    /**
     * 0 is also the value Java gives an int field that was never assigned.
     */
    public static final int Profile_kIconNone = 0;
    public static final int Profile_kIconAccountCenter = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileTipIcon {
    }

    /**
     * The resource icon codes are 22 and 16, not a range starting at 0 or 1.
     */
    public static final int Profile_kResetAvatar = 22;
    public static final int Profile_kBindWechat = 16;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileResourceIcon {
    }

    public static final int Profile_kPersonalMeetingId = 17;
    /**
     * Shares 17 with Profile_kPersonalMeetingId just above.
     */
    public static final int Profile_kNickNameClick = 17;
    public static final int Profile_kPersonalPrivacy = 23;
    /**
     * Differs in case from Profile_kSwitchidentity (19), and its value 24 equals
     * Profile_kNewHelpCenter.
     */
    public static final int Profile_kSwitchIdentity = 24;
    public static final int Profile_kLanguage = 21;
    /**
     * Shares 21 with Profile_kLanguage just above.
     */
    public static final int Profile_kMeetingIdea = 21;
    public static final int Profile_kMyOrderEntrance = 25;


    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileConfigId {
    }

    /**
     * Account type codes are not contiguous: 0, 1 and 2, then 11 and 15.
     */
    public static final int Profile_kAccountFree = 0;
    public static final int Profile_kAccountProfession = 1;
    public static final int Profile_kAccountEnterprise = 2;
    public static final int Profile_kAccountTeam = 11;
    public static final int Profile_kAccountEnterpriseFree = 15;
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileAccountType {
    }
    /**
     * No group annotation follows these click codes.
     */
    public static final int Profile_kDownloadCenterClick = 10;
    public static final int Profile_kPracticeCenterClick = 25;
    public static final int Profile_kWebAccountCenter = 15;
    /**
     * Shares 15 with Profile_kWebAccountCenter on the line above.
     */
    public static final int Profile_kLogoutClick = 15;
    public static final int Profile_kAdminWebControlPanel = 16;
    public static final int Profile_kAccountCenterClick = 11;

    public static final int Profile_kPasswordClick = 8;

    public static final int Profile_kPhoneClick = 3;
    public static final int Profile_kEmailClick = 5;
    public static final int Profile_kRebindPhoneClick = 4;
    public static final int Profile_kSettingClick = 9;

    public static final int Profile_kShareToOtherClick = 7;



    public static final int Profile_kWechatClick = 6;


    public static final int Profile_kCloudRecord = 22;
    public static final int Profile_kPersonalMeetingIdClick = 23;


    /**
     * Phone registration is 0 and email registration is 1.
     */
    public static final int Profile_kAccountRegisterTypePhone = 0;
    public static final int Profile_kAccountRegisterTypeEmail = 1;
    /**
     * The semicolon after the closing brace is an empty declaration that Java allows in a class
     * body; it has no effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileAccountRegisterType {
    };

    /**
     * Image file types start at 1, so 0 names no format.
     */
    public static final int Profile_kImageFileTypePNG = 1;
    public static final int Profile_kImageFileTypeGIF = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileImageFileType {
    };

    /**
     * Header icon ids are 1 for the practice center and 2 for sharing to a friend.
     */
    public static final int Profile_kIdPracticeCenter = 1;
    public static final int Profile_kIdShareToFriend  = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileHeaderIconType {
    };


    // ===========================================user center=====start===========================================
    public static final int Profile_kMyGiftCardClick = 27;
    /**
     * Shares 20 with Profile_kProfileFeedbackClick below.
     */
    public static final int Profile_kMyGiftCard = 20;

    public static final int Profile_kCloudRecordClick = 29;

    /**
     * Initialization takes 0, and the header click takes 1.
     */
    public static final int Profile_kProfileInit = 0;
    public static final int Profile_kHeaderClick = 1;
    public static final int Profile_kAdminWebControlPanelClick = 12;
    public static final int Profile_kProfileOnlineServiceClick = 14;
    public static final int Profile_kProfileCheckUpdate = 19;
    public static final int Profile_kProfileFeedbackClick = 20;
    public static final int Profile_kMessageCenterClick = 26;
    public static final int Profile_kQueryWechatBindUrl = 18;
    public static final int Profile_kUpgradeToVipClick = 2;
    public static final int Profile_kBusinessCardClick = 30;
    public static final int Profile_kPersonalPrivacyClick = 31;
    public static final int Profile_kMeetingIdeaClick = 28;
    public static final int Profile_kNewHelpCenterClick = 32;
    public static final int Profile_kMyOrderEntranceClick = 33;




    /**
     * UI styles run from 1 to 3, with no style at 0.
     */
    public static final int Profile_kOperationingItemUIStyleImageBanner = 1;
    public static final int Profile_kOperationingItemUIStyleLeftImageIcon = 2;
    public static final int Profile_kOperationingItemUIStyleText = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileOperationingItemUIStyle {
    }

    // ===========================================user center=====end===========================================


    public static final int BusinessCard_kItemIdAvatar = 0;
    public static final int BusinessCard_kItemIdName = 1;
    public static final int BusinessCard_kItemIdCompany = 2;
    public static final int BusinessCard_kItemIdPosition = 3;
    public static final int BusinessCard_kItemIdNone = 4;
    public static final int BusinessCard_kItemIdEmail = 5;
    public static final int BusinessCard_kItemIdPhone = 6;
    public static final int BusinessCard_kItemIdWeChat = 7;

    @Retention(RetentionPolicy.SOURCE)
    public @interface BusinessCardBusinessCardEditItemId {
    }

    /**
     * Item types are image 0, text 1 and title 2.
     */
    public static final int BusinessCard_kItemTypeImage = 0;
    public static final int BusinessCard_kItemTypeText = 1;
    public static final int BusinessCard_KItemTypeTitle = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface BusinessCardBusinessCardEditItemType {
    }

    /**
     * 0 means no certification, and 1 is the only certification kind defined.
     */
    public static final int BusinessCard_kCertificationTypeNone = 0;
    public static final int BusinessCard_kCertificationTypeLinkedIn = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface BusinessCardBusinessCardDetailCertificationType {
    }


    /**
     * Two interleaved sets share values in pairs: 0 SetProfile/Line, 1 NickNameClick/Phone, 2
     * UpgradeToVipClick/NickName, 3 SwitchHeadIcon/VipType, 4 DelAccount/DeleteAccount. Only
     * AvatarClick holds 5.
     */
    public static final int ShortProfile_kSetProfile = 0;
    public static final int ShortProfile_kLine = 0;
    public static final int ShortProfile_kNickNameClick = 1;
    public static final int ShortProfile_kPhone = 1;
    public static final int ShortProfile_kDelAccount = 4;
    public static final int ShortProfile_kUpgradeToVipClick = 2;
    public static final int ShortProfile_kSwitchHeadIcon = 3;
    public static final int ShortProfile_kNickName = 2;
    public static final int ShortProfile_kDeleteAccount = 4;
    public static final int ShortProfile_kVipType = 3;
    public static final int ShortProfile_kAvatarClick = 5;


    @Retention(RetentionPolicy.SOURCE)
    public @interface ShortProfileAction {
    }


    /**
     * The ProfileNickNameAction annotation that names these codes is declared further down, not
     * directly after them.
     */
    public static final int ProfileNickName_kSetProfile = 0;
    public static final int ProfileNickName_kSetNickName = 1;



    /**
     * These codes are named by ProfileUnbindWechatAction, which is declared further down together
     * with the nickname marker.
     */
    public static final int ProfileUnbindWechat_kSetProfile = 0;
    public static final int ProfileUnbindWechat_kUnbindWechat = 1;




    /**
     * This marker comes after the nickname and unbind codes, but the short-profile constants it
     * names are above them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShortProfileCellType {
    }


    /**
     * The result codes are success 0, failure 1 and cancel 2.
     */
    public static final int ProfileEmail_kSetEmailSuccess = 0;
    public static final int ProfileEmail_kSetEmailFail = 1;
    public static final int ProfileEmail_kSetEmailCancel = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileEmailResult {};


    /**
     * As in the nickname, unbind, authentication and short-profile groups, kSetProfile is 0, and
     * the remaining email actions count up from 1 to 4.
     */
    public static final int ProfileEmail_kSetProfile = 0;
    public static final int ProfileEmail_kCheckEmailFormat = 1;
    public static final int ProfileEmail_kSendVerifyCode = 2;
    public static final int ProfileEmail_kSetEmail = 3;
    public static final int ProfileEmail_kCancelSetEmail = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileEmailAction {
    };



    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileNickNameAction {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileUnbindWechatAction {}

    /**
     * The email authentication codes match the general authentication codes below: 0 sets the
     * profile and 1 goes to the next step.
     */
    public static final int ProfileEmailAuthentication_kSetProfile = 0;
    public static final int ProfileEmailAuthentication_kGoNext = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileEmailAuthenticationAction {
    }
    public static final int ProfileAuthentication_kSetProfile = 0;
    public static final int ProfileAuthentication_kGoNext = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileAuthenticationAction {
    }

    /**
     * The source codes 0 to 2 say where the about page was opened from: settings, the user center
     * or the system menu.
     */
    public static final int AppAbout_kAppAboutFromSetting = 0;
    public static final int AppAbout_kAppAboutFromUserCenter = 1;
    public static final int AppAbout_kAppAboutFromSystemMenu = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AppAboutFrom {}

    /**
     * About-page actions run from 0 to 11 without gaps or repeats.
     */
    public static final int AppAbout_kAppAboutInit = 0;
    public static final int AppAbout_kAppCheckUpdate = 1;
    public static final int AppAbout_kFeedbackClick = 2;
    public static final int AppAbout_kAboutUsClick = 3;
    public static final int AppAbout_kLogoutClick = 4;
    public static final int AppAbout_kOfficalWebsiteClick = 5;
    public static final int AppAbout_kPrivacyClick = 6;
    public static final int AppAbout_kTermsServiceClick = 7;
    public static final int AppAbout_kHandleShareLogs = 8;
    public static final int AppAbout_kHelpCenterClick = 9;
    public static final int AppAbout_kOpenSourceClick = 10;
    public static final int AppAbout_kLogoClick = 11;


    /**
     * This marker names the about-page action codes directly above it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppAboutAction {}
}
