/*
 * Declares integer keys as public static final int constants, grouped under shared name prefixes
 * such as AccountLoginVm or ProfileVm. Each group takes its own hundred-wide block of values, and
 * the blocks run from 440000 to 442800. An empty annotation type with source retention follows
 * each group and repeats the group's prefix in its name. The class has no methods and no mutable
 * state, so callers only read these values. Because they are compile-time constants, javac copies
 * each value into every class that uses it.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.account;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * RProp declares no constructor, so Java supplies a public no-argument one. It still has no
 * instance fields, and every member is static, so a new instance carries nothing a caller could
 * use.
 */
public class RProp {

    /**
     * The AccountLoginVm group starts at base 440000 and counts up by one in declaration order, so
     * kTextTitle is offset 0 and kBtnGuideEmailLoginVisible is offset 17 (440000 + 17 = 440017).
     * Each value is inlined where it is read, so renumbering a key here changes another compiled
     * class only after that class is recompiled.
     */
    public static final int AccountLoginVm_kTextTitle = 440000;
    public static final int AccountLoginVm_kTextGuideLogin = 440001;
    public static final int AccountLoginVm_kBtnLogin = 440002;
    public static final int AccountLoginVm_kTextGuideRegister = 440003;
    public static final int AccountLoginVm_kTextPassword = 440004;
    public static final int AccountLoginVm_kTextKeyPassword = 440005;
    public static final int AccountLoginVm_kTextPasswordHint = 440006;
    public static final int AccountLoginVm_kTextForgetPassword = 440007;
    public static final int AccountLoginVm_kBtnLoginEnable = 440008;
    public static final int AccountLoginVm_kBtnClearVisible = 440009;
    public static final int AccountLoginVm_kTextSavePassword = 440010;
    public static final int AccountLoginVm_kDefaultSavePassword = 440011;
    public static final int AccountLoginVm_kOpenUrl = 440012;
    public static final int AccountLoginVm_kPasswordTextError = 440013;
    public static final int AccountLoginVm_kBtnLoginInProgress = 440014;
    public static final int AccountLoginVm_kBtnRegisterVisible = 440015;
    public static final int AccountLoginVm_kBtnForgetPasswordVisible = 440016;
    public static final int AccountLoginVm_kBtnGuideEmailLoginVisible = 440017;
    public static final int AccountLoginVm_kBtnGuideEmailLogin = 4400018;

    /**
     * Source retention keeps this annotation out of the class file, so reflection cannot see it at
     * runtime. It has no elements and no target restriction, so it can mark any declaration. By
     * itself it does not check that an annotated int holds one of the keys above. The same holds
     * for every WRProp annotation type in this class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropAccountLoginVmAccountLoginVm {}

    /**
     * CheckPhoneNumberVm uses block 440100 with offsets 0 through 5 in declaration order, from
     * 440100 to 440105. No key in this class uses 440106 through 440199.
     */
    public static final int CheckPhoneNumberVm_kTextTitle = 440100;
    public static final int CheckPhoneNumberVm_kBtnNextText = 440101;
    public static final int CheckPhoneNumberVm_kBtnNextEnable = 440102;
    public static final int CheckPhoneNumberVm_kEdPhoneErrorText = 440103;
    public static final int CheckPhoneNumberVm_kBtnPageToCheckEmailText = 440104;
    public static final int CheckPhoneNumberVm_kBtnPageToCheckEmailVisible = 440105;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropCheckPhoneNumberVmCheckPhoneNumberVm {}

    /**
     * CheckSmsCodeVm values do not follow declaration order: kTextRetry is 440204 while the later
     * kTextRetryEnable is 440203. No key here is assigned 440202. Code must therefore match these
     * keys by name, not by position or by offset arithmetic.
     */
    public static final int CheckSmsCodeVm_kTextTitle = 440200;
    public static final int CheckSmsCodeVm_kTextPhone = 440201;
    public static final int CheckSmsCodeVm_kTextRetry = 440204;
    public static final int CheckSmsCodeVm_kTextRetryEnable = 440203;
    public static final int CheckSmsCodeVm_kVoiceEntranceVisible = 440205;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropCheckSmsCodeVmCheckSmsCodeVm {}

    /**
     * ConfirmWechatBindingVm takes block 440300 with six keys in order, offsets 0 through 5, so
     * kTextTips is 440300 + 5 = 440305.
     */
    public static final int ConfirmWechatBindingVm_kTextTitle = 440300;
    public static final int ConfirmWechatBindingVm_kBtnConfirmText = 440301;
    public static final int ConfirmWechatBindingVm_kBtnConfirmInProgress = 440302;
    public static final int ConfirmWechatBindingVm_kBtnConfirmEnable = 440303;
    public static final int ConfirmWechatBindingVm_kTextInfo = 440304;
    public static final int ConfirmWechatBindingVm_kTextTips = 440305;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropConfirmWechatBindingVmConfirmWechatBindingVm {}

    /**
     * PhoneInputVm takes block 440400 with seven keys, 440400 to 440406. Block 440500 is held by
     * LoginVm, which is declared much further down. Groups in this file are therefore not laid out
     * in numeric order.
     */
    public static final int PhoneInputVm_kKeyPhone = 440400;
    public static final int PhoneInputVm_kEdPhoneHint = 440401;
    public static final int PhoneInputVm_kTextArea = 440402;
    public static final int PhoneInputVm_kPhoneBtnClearVisible = 440403;
    public static final int PhoneInputVm_kEdPhoneErrorText = 440404;
    public static final int PhoneInputVm_kEdPhone = 440405;
    public static final int PhoneInputVm_kEdArea = 440406;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPhoneInputVmPhoneInputVm {}

    /**
     * PasswordInputVm takes block 440600 with seven keys in order, so kPlaceholderOfPassword is
     * offset 6, or 440606.
     */
    public static final int PasswordInputVm_kBtnClearVisible = 440600;
    public static final int PasswordInputVm_kPasswordTextError = 440601;
    public static final int PasswordInputVm_kEdPasswordText = 440602;
    public static final int PasswordInputVm_kIsPasswordVisible = 440603;
    public static final int PasswordInputVm_kTitleOfPassword = 440604;
    public static final int PasswordInputVm_kTipsOfPassword = 440605;
    public static final int PasswordInputVm_kPlaceholderOfPassword = 440606;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPasswordInputVmPasswordInputVm {}

    /**
     * RegisterSetPasswordVm holds twenty keys in block 440700, numbered in declaration order from
     * kTextTitle (440700) to kBtnWechatAuthEnable (440719).
     */
    public static final int RegisterSetPasswordVm_kTextTitle = 440700;
    public static final int RegisterSetPasswordVm_kBtnConfirmText = 440701;
    public static final int RegisterSetPasswordVm_kBtnConfirmEnable = 440702;
    public static final int RegisterSetPasswordVm_kTextBottomTips = 440703;
    public static final int RegisterSetPasswordVm_kTextSoftProtocol = 440704;
    public static final int RegisterSetPasswordVm_kTextPrivateProtocol = 440705;
    public static final int RegisterSetPasswordVm_kTextAnd = 440706;
    public static final int RegisterSetPasswordVm_kTextSoftProtocolLink = 440707;
    public static final int RegisterSetPasswordVm_kTextPrivateProtocolLink = 440708;
    public static final int RegisterSetPasswordVm_kPermissonProtocolTips = 440709;
    public static final int RegisterSetPasswordVm_kBtnConfirmInProgress = 440710;
    public static final int RegisterSetPasswordVm_kTextName = 440711;
    public static final int RegisterSetPasswordVm_kPlaceHolderOfName = 440712;
    public static final int RegisterSetPasswordVm_kNameTextError = 440713;
    public static final int RegisterSetPasswordVm_kTipsOfName = 440714;
    public static final int RegisterSetPasswordVm_kNameClearVisible = 440715;
    public static final int RegisterSetPasswordVm_kTitleOfName = 440716;
    public static final int RegisterSetPasswordVm_kAgreeProtocolState = 440717;
    public static final int RegisterSetPasswordVm_kWechatAuthButtonTitle = 440718;
    public static final int RegisterSetPasswordVm_kBtnWechatAuthEnable = 440719;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropRegisterSetPasswordVmRegisterSetPasswordVm {}

    /**
     * RegisterVm is the largest group, with twenty-four keys from 440800 to 440823 in declaration
     * order. Its highest offset, 23, still sits inside its hundred-wide block.
     */
    public static final int RegisterVm_kTextBack = 440800;
    public static final int RegisterVm_kTextTitle = 440801;
    public static final int RegisterVm_kBtnRegister = 440802;
    public static final int RegisterVm_kTextBottomTips = 440803;
    public static final int RegisterVm_kTextSoftProtocol = 440804;
    public static final int RegisterVm_kTextPrivateProtocol = 440805;
    public static final int RegisterVm_kPermissonProtocolTips = 440806;
    public static final int RegisterVm_kTextJapaneseSoftProtocol = 440807;
    public static final int RegisterVm_kTextJapanesePrivateProtocol = 440808;
    public static final int RegisterVm_kIsOverseaVersion = 440809;
    public static final int RegisterVm_kOverseaProtocolTip = 440810;
    public static final int RegisterVm_kTextAnd = 440811;
    public static final int RegisterVm_kTextSoftProtocolLink = 440812;
    public static final int RegisterVm_kTextPrivateProtocolLink = 440813;
    public static final int RegisterVm_kTextJapaneseSoftProtocolLink = 440814;
    public static final int RegisterVm_kTextJapanesePrivateProtocolLink = 440815;
    public static final int RegisterVm_kEnableExtraJapaneseLink = 440816;
    public static final int RegisterVm_kBtnRegisterEnable = 440817;
    public static final int RegisterVm_kBtnRegisterInProgress = 440818;
    public static final int RegisterVm_kAgreeProtocolCheckState = 440819;
    public static final int RegisterVm_kAgreeThirdpartyCheckState = 440820;
    public static final int RegisterVm_kAgreeChildrenPrivacyCheckState = 440821;
    public static final int RegisterVm_kBtnGuideEmailRegisterVisible = 440822;
    public static final int RegisterVm_kBtnGuideEmailRegister = 440823;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropRegisterVmRegisterVm {}

    /**
     * ResetPasswordVm declares kBtnConfirmEnable (440901) before kBtnConfirmInProgress (440900).
     * The declaration order here is not the numeric order, and kUiData follows at 440902.
     */
    public static final int ResetPasswordVm_kBtnConfirmEnable = 440901;
    public static final int ResetPasswordVm_kBtnConfirmInProgress = 440900;
    public static final int ResetPasswordVm_kUiData = 440902;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropResetPasswordVmResetPasswordVm {}

    /**
     * SelectLoginVm has six keys in block 441000, offsets 0 through 5 in declaration order, ending
     * with kViewIsLoaing at 441005.
     */
    public static final int SelectLoginVm_kTextTitle = 441000;
    public static final int SelectLoginVm_kTextDesc = 441001;
    public static final int SelectLoginVm_kPersonalItem = 441002;
    public static final int SelectLoginVm_kAccountCorpUserRoleType = 441003;
    public static final int SelectLoginVm_kMapPayInfo = 441004;
    public static final int SelectLoginVm_kViewIsLoaing = 441005;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSelectLoginVmSelectLoginVm {}

    /**
     * SmsCodeLoginVm holds ten keys in block 441100, running in order from 441100 to
     * kBtnGuideEmailLogin at 441109.
     */
    public static final int SmsCodeLoginVm_kTextTitle = 441100;
    public static final int SmsCodeLoginVm_kTextGuideLogin = 441101;
    public static final int SmsCodeLoginVm_kBtnLogin = 441102;
    public static final int SmsCodeLoginVm_kTextGuideRegister = 441103;
    public static final int SmsCodeLoginVm_kBtnLoginEnable = 441104;
    public static final int SmsCodeLoginVm_kBtnLoginInProgress = 441105;
    public static final int SmsCodeLoginVm_kOpenUrl = 441106;
    public static final int SmsCodeLoginVm_kBtnSmsRegisterVisible = 441107;
    public static final int SmsCodeLoginVm_kBtnGuideEmailLoginVisible = 441108;
    public static final int SmsCodeLoginVm_kBtnGuideEmailLogin = 441109;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSmsCodeLoginVmSmsCodeLoginVm {}

    /**
     * SmsCodeVm holds eleven keys in block 441200, from 441200 to 441210 in order. kHideKeyBoard
     * and kShowKeyBoard are separate keys, 441209 and 441210, not one key with two states.
     */
    public static final int SmsCodeVm_kKeySmsCode = 441200;
    public static final int SmsCodeVm_kEdSmsCodeHint = 441201;
    public static final int SmsCodeVm_kBtnGetCode = 441202;
    public static final int SmsCodeVm_kBtnGetCodeEnable = 441203;
    public static final int SmsCodeVm_kCodeBtnClearVisible = 441204;
    public static final int SmsCodeVm_kEdCode = 441205;
    public static final int SmsCodeVm_kVoiceEntranceTitle = 441206;
    public static final int SmsCodeVm_kVoiceEntranceVisible = 441207;
    public static final int SmsCodeVm_kSendSafeCheckCode = 441208;
    public static final int SmsCodeVm_kHideKeyBoard = 441209;
    public static final int SmsCodeVm_kShowKeyBoard = 441210;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSmsCodeVmSmsCodeVm {}

    /**
     * SSOInputDomainVm holds thirteen keys in block 441300 in declaration order. Each Visible key
     * directly follows its text key, for example kSSOHelpText at 441309 and kSSOHelpTextVisible at
     * 441310.
     */
    public static final int SSOInputDomainVm_kDomain = 441300;
    public static final int SSOInputDomainVm_kTitleText = 441301;
    public static final int SSOInputDomainVm_kSubtitleText = 441302;
    public static final int SSOInputDomainVm_kTextfieldPlaceholder = 441303;
    public static final int SSOInputDomainVm_kIDontKnowDomainText = 441304;
    public static final int SSOInputDomainVm_kAnnotationText = 441305;
    public static final int SSOInputDomainVm_kCommitButtonText = 441306;
    public static final int SSOInputDomainVm_kCommitButtonEnable = 441307;
    public static final int SSOInputDomainVm_kUserDefaultSubdomain = 441308;
    public static final int SSOInputDomainVm_kSSOHelpText = 441309;
    public static final int SSOInputDomainVm_kSSOHelpTextVisible = 441310;
    public static final int SSOInputDomainVm_kSSOBuyingGuideText = 441311;
    public static final int SSOInputDomainVm_kSSOBuyingGuideTextVisible = 441312;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSSOInputDomainVmSSOInputDomainVm {}

    /**
     * SSOInputEmailVm holds fifteen keys in block 441400, numbered in order from 441400 to 441414.
     * Like SSOInputDomainVm, it pairs each help or buying-guide text key with a visibility key one
     * higher.
     */
    public static final int SSOInputEmailVm_kGetSSOURLInProgress = 441400;
    public static final int SSOInputEmailVm_kTitleText = 441401;
    public static final int SSOInputEmailVm_kSubtitleText = 441402;
    public static final int SSOInputEmailVm_kTextfieldPlaceholder = 441403;
    public static final int SSOInputEmailVm_kIKnowDomainText = 441404;
    public static final int SSOInputEmailVm_kURLNotFoundText = 441405;
    public static final int SSOInputEmailVm_kURLNotFoundTextColor = 441406;
    public static final int SSOInputEmailVm_kURLNotFoundHidden = 441407;
    public static final int SSOInputEmailVm_kCommitButtonText = 441408;
    public static final int SSOInputEmailVm_kCommitButtonEnable = 441409;
    public static final int SSOInputEmailVm_kUserDefaultEmail = 441410;
    public static final int SSOInputEmailVm_kSSOHelpText = 441411;
    public static final int SSOInputEmailVm_kSSOHelpTextVisible = 441412;
    public static final int SSOInputEmailVm_kSSOBuyingGuideText = 441413;
    public static final int SSOInputEmailVm_kSSOBuyingGuideTextVisible = 441414;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSSOInputEmailVmSSOInputEmailVm {}

    /**
     * AuthorizeVm uses only the first two values of block 441500.
     */
    public static final int AuthorizeVm_kSchemeUrl = 441500;
    public static final int AuthorizeVm_kLogoImagePath = 441501;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropAuthorizeVmAuthorizeVm {}

    /**
     * LoginVm fills block 440500, between PhoneInputVm (440400) and PasswordInputVm (440600), even
     * though it is declared after the 4415xx group. Its two keys are 440500 and 440501.
     */
    public static final int LoginVm_kSchemeUrl = 440500;
    public static final int LoginVm_kAuthInfo = 440501;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropLoginVmLoginVm {}

    /**
     * ProfileAuthenticationVm has a single key at 441600. The profile groups that follow each take
     * a fresh block (441700 through 442200) and use only its first few offsets.
     */
    public static final int ProfileAuthenticationVm_kUIData = 441600;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropProfileAuthenticationVmProfileAuthenticationVm {}

    public static final int ProfileBaseVm_kProfile = 441700;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropProfileBaseVmProfileBaseVm {}

    /**
     * ProfileEmailVm holds six keys in block 441800 in declaration order, from kVerifySecondsLeft
     * at 441800 to kWndTitle at 441805.
     */
    public static final int ProfileEmailVm_kVerifySecondsLeft = 441800;
    public static final int ProfileEmailVm_kUIData = 441801;
    public static final int ProfileEmailVm_kCodeSecondsLeft = 441802;
    public static final int ProfileEmailVm_kButtonResendString = 441803;
    public static final int ProfileEmailVm_kVerifyEmailOk = 441804;
    public static final int ProfileEmailVm_kWndTitle = 441805;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropProfileEmailVmProfileEmailVm {}

    public static final int ProfileNickNameVm_kUIData = 441900;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropProfileNickNameVmProfileNickNameVm {}

    public static final int ProfileUnbindWechatVm_kUIData = 442000;
    public static final int ProfileUnbindWechatVm_kWndTitle = 442001;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropProfileUnbindWechatVmProfileUnbindWechatVm {}

    /**
     * ProfileVm has three keys in block 442100, offsets 0 through 2.
     */
    public static final int ProfileVm_kUIData = 442100;
    public static final int ProfileVm_kWechatBindUrl = 442101;
    public static final int ProfileVm_kUIConfigImageLoadSuccess = 442102;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropProfileVmProfileVm {}

    public static final int ShortProfileVm_kUIData = 442200;
    public static final int ShortProfileVm_kWndTitle = 442201;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropShortProfileVmShortProfileVm {}

    /**
     * BindPhoneVm holds twenty keys in block 442300, numbered in order from 442300 to
     * kStateSelectEnable at 442319.
     */
    public static final int BindPhoneVm_kTextTitle = 442300;
    public static final int BindPhoneVm_kTextSubTitle = 442301;
    public static final int BindPhoneVm_kBtnConfirmText = 442302;
    public static final int BindPhoneVm_kBtnConfirmEnable = 442303;
    public static final int BindPhoneVm_kTextBottomTips = 442304;
    public static final int BindPhoneVm_kTextSoftProtocol = 442305;
    public static final int BindPhoneVm_kTextPrivateProtocol = 442306;
    public static final int BindPhoneVm_kTextAnd = 442307;
    public static final int BindPhoneVm_kTextSoftProtocolLink = 442308;
    public static final int BindPhoneVm_kTextPrivateProtocolLink = 442309;
    public static final int BindPhoneVm_kPermissonProtocolTips = 442310;
    public static final int BindPhoneVm_kBtnConfirmInProgress = 442311;
    public static final int BindPhoneVm_kAgreeProtocolState = 442312;
    public static final int BindPhoneVm_kProtocolHidden = 442313;
    public static final int BindPhoneVm_kVerifyCodeBusinessId = 442314;
    public static final int BindPhoneVm_kPageSubTitleHidden = 442315;
    public static final int BindPhoneVm_kClearVerifyCode = 442316;
    public static final int BindPhoneVm_kTextAreaPhone = 442317;
    public static final int BindPhoneVm_kPhoneInputVisibility = 442318;
    public static final int BindPhoneVm_kStateSelectEnable = 442319;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropBindPhoneVmBindPhoneVm {}

    /**
     * Within block 442400, EmailRegisterVm starts at offset 7 (442407). kTextBottomTips at 442410
     * is declared before kBtnRegister at 442409. Between 442407 and 442420, the values 442408 and
     * 442414 belong to no key in this class.
     */
    public static final int EmailRegisterVm_kVerifySecondsLeft = 442407;
    public static final int EmailRegisterVm_kTextBottomTips = 442410;
    public static final int EmailRegisterVm_kBtnRegister = 442409;
    public static final int EmailRegisterVm_kBtnRegisterEnable = 442411;
    public static final int EmailRegisterVm_kBtnRegisterInProgress = 442412;
    public static final int EmailRegisterVm_kCodeSecondsLeft = 442413;
    public static final int EmailRegisterVm_kVerifyEmailOk = 442415;
    public static final int EmailRegisterVm_kBtnPhoneRegister = 442416;
    public static final int EmailRegisterVm_kButtonResendString = 442417;
    public static final int EmailRegisterVm_kUiData = 442418;
    public static final int EmailRegisterVm_kClearVerifyCodeVisible = 442419;
    public static final int EmailRegisterVm_kBtnGetSmsCodeEnable = 442420;
    public static final int EmailRegisterVm_kBtnResend = 464014;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropEmailRegisterVmEmailRegisterVm {}

    /**
     * EmailLoginVm starts at offset 10 of block 442500. Its ten keys run in declaration order from
     * 442510 to kEmailString at 442519.
     */
    public static final int EmailLoginVm_kBtnLoginEnable = 442510;
    public static final int EmailLoginVm_kBtnClearEmailVisible = 442511;
    public static final int EmailLoginVm_kBtnClearPasswordVisible = 442512;
    public static final int EmailLoginVm_kDefaultSavePassword = 442513;
    public static final int EmailLoginVm_kBtnLoginInProgress = 442514;
    public static final int EmailLoginVm_kBtnForgetPasswordVisible = 442515;
    public static final int EmailLoginVm_kOpenUrl = 442516;
    public static final int EmailLoginVm_kUiData = 442517;
    public static final int EmailLoginVm_kPasswordString = 442518;
    public static final int EmailLoginVm_kEmailString = 442519;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropEmailLoginVmEmailLoginVm {}

    /**
     * ProfileEmailAuthenticationVm has a single key, 442600.
     */
    public static final int ProfileEmailAuthenticationVm_kUIData = 442600;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropProfileEmailAuthenticationVmProfileEmailAuthenticationVm {}

    /**
     * LoginEmailAuthenticationVm takes block 442800 with seven keys in order, 442800 to 442806. It
     * is declared before CheckEmailCodeVm, whose block, 442700, is lower.
     */
    public static final int LoginEmailAuthenticationVm_kTextTitle = 442800;
    public static final int LoginEmailAuthenticationVm_kTextEmailInputTitle = 442801;
    public static final int LoginEmailAuthenticationVm_kTextEmailInputHint = 442802;
    public static final int LoginEmailAuthenticationVm_kBtnNextText = 442803;
    public static final int LoginEmailAuthenticationVm_kBtnNextEnable = 442804;
    public static final int LoginEmailAuthenticationVm_kBtnPageToCheckPhoneNumberText = 442805;
    public static final int LoginEmailAuthenticationVm_kEdEmailErrorText = 442806;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropLoginEmailAuthenticationVmLoginEmailAuthenticationVm {}

    /**
     * CheckEmailCodeVm values are out of declaration order. kTextRetry is 442704 while
     * kTextRetryEnable is 442703, and kCodeSecondsLeft (442705) is declared after kKeySmsCode
     * (442706) and kEdSmsCodeHint (442707). No key here uses 442702. Matching these keys by name
     * is the only reliable way to use them.
     */
    public static final int CheckEmailCodeVm_kTextTitle = 442700;
    public static final int CheckEmailCodeVm_kTextEmail = 442701;
    public static final int CheckEmailCodeVm_kTextRetry = 442704;
    public static final int CheckEmailCodeVm_kTextRetryEnable = 442703;
    public static final int CheckEmailCodeVm_kKeySmsCode = 442706;
    public static final int CheckEmailCodeVm_kEdSmsCodeHint = 442707;
    public static final int CheckEmailCodeVm_kCodeSecondsLeft = 442705;
    public static final int CheckEmailCodeVm_kBtnGetCode = 442708;
    public static final int CheckEmailCodeVm_kBtnGetCodeEnable = 442709;
    public static final int CheckEmailCodeVm_kCodeBtnClearVisible = 442710;
    public static final int CheckEmailCodeVm_kEdCode = 442711;
    public static final int CheckEmailCodeVm_kSendSafeCheckCode = 442712;
    public static final int CheckEmailCodeVm_kHideKeyBoard = 442713;
    public static final int CheckEmailCodeVm_kShowKeyBoard = 442714;

    /**
     * Every hundred-wide block from 440000 through 442800 already has a group. A new group given a
     * fresh block would need a base not listed here, and the first such base is 442900.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropCheckEmailCodeVmCheckEmailCodeVm {}
}
