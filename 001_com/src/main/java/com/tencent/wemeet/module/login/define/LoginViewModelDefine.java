/*
 * Declares int codes shared by the login screens: view model ids, login and register modes, input
 * kinds, and per-screen action, state and page-origin codes, each group paired with a nested
 * IntDef annotation. Every annotation has source retention, so it serves only compile-time lint
 * checks on int parameters and fields and is gone at run time. Codes are plain ints, and many
 * groups reuse the same small numbers. A value therefore means something only together with the
 * group or annotation it is checked against. Most groups start at 0 or 1, while five sit in their
 * own blocks above 1000.
 */
package com.tencent.wemeet.module.login.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginViewModelDefine {
    /**
     * Input kinds run 1 through 8 with no 0, so an unset int field is not a member of
     * InputInputType; the constants are declared in name order, not value order.
     */
    public static final int Input_kTypeArea = 4;
    public static final int Input_kTypeEmail = 8;
    public static final int Input_kTypeName = 5;
    public static final int Input_kTypePassword = 3;
    public static final int Input_kTypePhone = 1;
    public static final int Input_kTypePoliciesCheck = 7;
    public static final int Input_kTypeServicesCheck = 6;
    public static final int Input_kTypeSmsCode = 2;
    /**
     * Login modes take 0 for Google through 6 for Email. The RegisterMode constants below give
     * each provider the same value, so a login mode and the matching register mode compare equal
     * as ints.
     */
    public static final int LoginMode_kModeTypeApple = 1;
    public static final int LoginMode_kModeTypeEmail = 6;
    public static final int LoginMode_kModeTypeGoogle = 0;
    public static final int LoginMode_kModeTypePhone = 5;
    public static final int LoginMode_kModeTypeSSO = 4;
    public static final int LoginMode_kModeTypeWechat = 2;
    public static final int LoginMode_kModeTypeWework = 3;
    public static final int RegisterMode_kModeTypeApple = 1;
    public static final int RegisterMode_kModeTypeEmail = 6;
    public static final int RegisterMode_kModeTypeGoogle = 0;
    public static final int RegisterMode_kModeTypePhone = 5;
    public static final int RegisterMode_kModeTypeSSO = 4;
    public static final int RegisterMode_kModeTypeWechat = 2;
    public static final int RegisterMode_kModeTypeWework = 3;
    /**
     * View model ids fill 1 through 26 exactly once each, with no 0. A new id needs a value above
     * 26 and an entry in LoginViewModelType at the end of the class, or lint flags it wherever
     * that annotation is required.
     */
    public static final int kViewModelAccountLogin = 9;
    public static final int kViewModelBegin = 1;
    public static final int kViewModelBindPhone = 18;
    public static final int kViewModelCheckEmailCode = 25;
    public static final int kViewModelCheckPhoneNumber = 2;
    public static final int kViewModelCheckSmsCode = 16;
    public static final int kViewModelConfirmWechatBinding = 20;
    public static final int kViewModelEmailLogin = 23;
    public static final int kViewModelEmailRegister = 24;
    public static final int kViewModelGuestJoinCheckPhone = 7;
    public static final int kViewModelLoginBase = 19;
    public static final int kViewModelLoginEmailAuthentication = 26;
    public static final int kViewModelLoginQrCode = 8;
    public static final int kViewModelOverseaGuestJoinCheckPhone = 13;
    public static final int kViewModelPasswordInput = 21;
    public static final int kViewModelPhoneInput = 15;
    public static final int kViewModelQrscanLogin = 14;
    public static final int kViewModelRegister = 4;
    public static final int kViewModelRegisterSetPassword = 3;
    public static final int kViewModelResetPassword = 22;
    public static final int kViewModelSelectLogin = 10;
    public static final int kViewModelSmsCode = 17;
    public static final int kViewModelSmsCodeLogin = 11;
    public static final int kViewModelSsoInputDomain = 5;
    public static final int kViewModelSsoInputEmail = 6;
    public static final int kViewModelSwitchLogin = 12;


    @IntDef({
			RegisterMode_kModeTypeGoogle,
			RegisterMode_kModeTypeApple,
			RegisterMode_kModeTypeWechat,
			RegisterMode_kModeTypeWework,
			RegisterMode_kModeTypeSSO,
			RegisterMode_kModeTypePhone,
			RegisterMode_kModeTypeEmail,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegisterModeType {
    }


    @IntDef({
            LoginMode_kModeTypeGoogle,
            LoginMode_kModeTypeApple,
            LoginMode_kModeTypeWechat,
			LoginMode_kModeTypeWework,
            LoginMode_kModeTypeSSO,
            LoginMode_kModeTypePhone,
            LoginMode_kModeTypeEmail,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginModeType {
    }

    /**
     * QR load states run 0 to 2 and overlap QrCode_Login and QrCode_BindWechat below, which also
     * use 0 and 1; only QrCodeQRType and QrCodeState keep the two meanings apart, and only at
     * compile time.
     */
    public static final int QrCode_qrLoadSuccess = 0;
    public static final int QrCode_qrLoadFail = 1;
    public static final int QrCode_qrOnLoading = 2;

    public static final int QrCode_Login = 0;
    public static final int QrCode_BindWechat = 1;

    @IntDef({
			QrCode_qrLoadSuccess,
			QrCode_qrLoadFail,
			QrCode_qrOnLoading,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface QrCodeQRType {
    }

    @IntDef({
    		QrCode_Login,
			QrCode_BindWechat,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface QrCodeState {
    }

    /**
     * Email login actions run 0 to 6, one number each; because they start at 0, a
     * default-initialised int field already equals EmailLogin_kLogin.
     */
    public static final int EmailLogin_kLogin = 0;
    public static final int EmailLogin_kInputChange = 1;
    public static final int EmailLogin_kPageToPhoneLogin = 2;
    public static final int EmailLogin_kActionToForgetPassword = 3;
    public static final int EmailLogin_kRegister = 4;
    public static final int EmailLogin_kClearInput = 5;
    public static final int EmailLogin_kClosePage = 6;

    @IntDef({
    		EmailLogin_kLogin,
			EmailLogin_kInputChange,
			EmailLogin_kPageToPhoneLogin,
			EmailLogin_kActionToForgetPassword,
			EmailLogin_kRegister,
			EmailLogin_kClearInput,
			EmailLogin_kClosePage,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EmailLoginAction {
    }

    /**
     * Email states for registration run 0 to 2, and None takes 0, the value an unassigned int
     * field holds.
     */
    public static final int EmailRegister_kEmailStateNone = 0;
    //邮箱状态为已存在
    public static final int EmailRegister_kEmailStateCompleted = 1;
    //邮箱存在违规行为
    public static final int EmailRegister_kEmailStateWalterWall = 2;

    @IntDef({
    		EmailRegister_kEmailStateNone,
			EmailRegister_kEmailStateCompleted,
			EmailRegister_kEmailStateWalterWall,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EmailRegisterEmailState {
    }

    /**
     * Email register actions run 0 to 4 and share numbers with the email states above, so a state
     * and an action passed through the same plain int cannot be told apart without their
     * annotations.
     */
    public static final int EmailRegister_kRegister = 0;
    public static final int EmailRegister_kSendVerifyCode = 1;
    public static final int EmailRegister_kPageToPhoneRegister = 2;
    public static final int EmailRegister_kInputChange = 3;
    public static final int EmailRegister_kCancelTCaptcha = 4;

    @IntDef({
    		EmailRegister_kRegister,
			EmailRegister_kSendVerifyCode,
			EmailRegister_kPageToPhoneRegister,
			EmailRegister_kInputChange,
			EmailRegister_kCancelTCaptcha,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EmailRegisterAction {
    }


    /**
     * Admits all eight Input_kType values declared at the top of the class.
     */
    @IntDef({
            Input_kTypePhone,
            Input_kTypeSmsCode,
            Input_kTypePassword,
            Input_kTypeArea,
            Input_kTypeName,
            Input_kTypeServicesCheck,
            Input_kTypePoliciesCheck,
            Input_kTypeEmail
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface InputInputType {
    }




    /**
     * Only one switch-login action exists, 0, so SwitchLoginAction admits a single value.
     */
    public static final int SwitchLogin_kActionInit = 0;

    @IntDef({
            SwitchLogin_kActionInit,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwitchLoginAction {
    }




    /**
     * Page origins for the SMS code screen run 1 to 4 with no 0, so an unset int field is not a
     * valid origin.
     */
    public static final int SmsCode_kPageForgetPassword = 1;
    public static final int SmsCode_kPageProfileModifyPW = 2;
    public static final int SmsCode_kPageForgetPasswordByEmail = 3;
    public static final int SmsCode_kPageProfileModifyPWByEmail = 4;


    /**
     * Business types 1 to 9 are decimal literals; the later ones switch to hexadecimal.
     */
    public static final int SmsCode_kTypeRegister = 1;
    public static final int SmsCode_kTypeLogin = 2;
    //密码修改
    public static final int SmsCode_kTypeResetPassword = 3;
    //微信绑定
    public static final int SmsCode_kTypeWechatBind = 4;
    //微信更改绑定
    public static final int SmsCode_kTypeWechatChangeBind = 5;
    //邮箱绑定
    public static final int SmsCode_kTypeMailBind = 6;
    //更改邮箱
    public static final int SmsCode_kTypeMailChangBind = 7;
    //游客加入
    public static final int SmsCode_kTypeGuestJoin = 8;
    //重置密码
    public static final int SmsCode_kTypeRetrievePassword = 9;
    //google登录type
    public static final int SmsCode_kTypeGoogleLogin = 0x10;
    //apple登录type
    public static final int SmsCode_kTypeAppleLogin = 0x11;
    //更换手机号，校验原手机号.
    public static final int SmsCode_kTypeRebindVerifyOldPhone = 0x21;
    //更换手机号，校验新手机号
    public static final int SmsCode_kTypeRebindVerifyNewPhone = 0x22;
    /**
     * Hex values: GoogleLogin 0x10 is 16, AppleLogin 0x11 is 17, this 0x12 is 18, and the two
     * rebind types 0x21 and 0x22 are 33 and 34. None collides with the decimal types 1 to 9, and
     * no type uses 10 to 15.
     */
    public static final int SmsCode_kTypeProfilePhoneBind = 0x12;




    /**
     * SMS code actions run 1 to 6 and share numbers with the page origins and business types
     * above; only the annotation on a parameter says which set it belongs to.
     */
    public static final int SmsCode_kActionGetSmsCode = 1;
    public static final int SmsCode_kActionCheckInput = 2;
    public static final int SmsCode_kActionClearInput = 3;
    public static final int SmsCode_kActionCancelTCaptcha = 4;
    public static final int SmsCode_kActionGetVoiceCode = 5;
    public static final int SmsCode_kActionInitParams = 6;

    @IntDef({
    		SmsCode_kPageForgetPassword,
			SmsCode_kPageProfileModifyPW,
			SmsCode_kPageForgetPasswordByEmail,
			SmsCode_kPageProfileModifyPWByEmail,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SmsCodeFromPage {
    }

    /**
     * Admits all fourteen business types, decimal and hexadecimal alike.
     */
    @IntDef({
    		SmsCode_kTypeRegister,
            SmsCode_kTypeLogin,
            SmsCode_kTypeResetPassword,
            SmsCode_kTypeWechatBind,
            SmsCode_kTypeWechatChangeBind,
            SmsCode_kTypeMailBind,
            SmsCode_kTypeMailChangBind,
            SmsCode_kTypeGuestJoin,
            SmsCode_kTypeRetrievePassword,
            SmsCode_kTypeGoogleLogin,
            SmsCode_kTypeAppleLogin,
            SmsCode_kTypeRebindVerifyOldPhone,
            SmsCode_kTypeRebindVerifyNewPhone,
            SmsCode_kTypeProfilePhoneBind,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SmsCodeBusinessType {
    }

    /**
     * Two SMS code states, 1 and 2; 0 is not a member.
     */
    public static final int SmsCode_kStateSmsNeedTicket = 1;
    public static final int SmsCode_kStateCheckFinish = 2;

    @IntDef({
    		SmsCode_kStateSmsNeedTicket,
			SmsCode_kStateCheckFinish,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SmsCodeState {
    }

    @IntDef({
    		SmsCode_kActionGetSmsCode,
			SmsCode_kActionCheckInput,
			SmsCode_kActionClearInput,
			SmsCode_kActionCancelTCaptcha,
			SmsCode_kActionGetVoiceCode,
			SmsCode_kActionInitParams,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SmsCodeAction {
    }




    /**
     * Register actions run 1 to 9, and GuideToEmailRegister takes 9 although declared second, so 1
     * through 9 are all taken and a new action needs 10 or above.
     */
    public static final int Register_kActionRegister = 1;
    public static final int Register_kActionGuideToEmailRegister = 9;
    public static final int Register_kInputChange = 2;
    public static final int Register_kAreaCodeChange = 3;
    public static final int Register_kCheckSoftProtocol = 4;
    public static final int Register_kCheckPrivateProtocol = 5;
    public static final int Register_kAgreeProtocolChange = 6;
    public static final int Register_kAgreeThirdpartySDKInfoChange = 7;
    public static final int Register_kAgreeChildrenPrivacyChange = 8;



    @IntDef({
    		Register_kActionRegister,
			Register_kInputChange,
			Register_kAreaCodeChange,
			Register_kCheckSoftProtocol,
			Register_kCheckPrivateProtocol,
			Register_kAgreeProtocolChange,
			Register_kAgreeThirdpartySDKInfoChange,
			Register_kAgreeChildrenPrivacyChange,
			Register_kActionGuideToEmailRegister,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegisterAction {
    }


    /**
     * Pages that open the set-password screen run 0 to 3, while its actions below start at 1; page
     * 0 cannot be told apart from an int field that was never assigned.
     */
    public static final int RegisterSetPassword_kPageRegister = 0;
    public static final int RegisterSetPassword_kPageSmsCodeLogin = 1;
    public static final int RegisterSetPassword_kPageSelectLogin = 2;
    public static final int RegisterSetPassword_kPageEmailRegister = 3;


    /**
     * Set-password actions run 1 to 6, one number each.
     */
    public static final int RegisterSetPassword_kActionSetPassword = 1;
    public static final int RegisterSetPassword_kInputChange = 2;
    public static final int RegisterSetPassword_kAgreeProtocolChange = 3;
    public static final int RegisterSetPassword_kInit = 4;
    public static final int RegisterSetPassword_kWechatAuthorize = 5;
    public static final int RegisterSetPassword_kWechatAuthorizeResultReport = 6;

    @IntDef({
    		RegisterSetPassword_kPageRegister,
			RegisterSetPassword_kPageSmsCodeLogin,
			RegisterSetPassword_kPageSelectLogin,
			RegisterSetPassword_kPageEmailRegister,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegisterSetPasswordPageFrom {
    }

    @IntDef({
    		RegisterSetPassword_kActionSetPassword,
			RegisterSetPassword_kInputChange,
			RegisterSetPassword_kAgreeProtocolChange,
			RegisterSetPassword_kInit,
			RegisterSetPassword_kWechatAuthorize,
			RegisterSetPassword_kWechatAuthorizeResultReport,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegisterSetPasswordAction {
    }



    /**
     * BindPhone codes form one set of fifteen values, 0 through 14, each used once. This first
     * block takes 0 to 3 plus 13 and 14, so EmailBind and GetSmsCode are declared early but
     * numbered last.
     */
    public static final int BindPhone_kWechatBind = 0;
    public static final int BindPhone_kGoogleBind = 1;
    public static final int BindPhone_kAppleBind = 2;
    public static final int BindPhone_kWeworkBind = 3;
    public static final int BindPhone_kEmailBind = 13;
    public static final int BindPhone_kGetSmsCode = 14;


    /**
     * The second block continues at 4 and runs to 12 with the two rebind codes, filling the gap
     * left by the first block.
     */
    public static final int BindPhone_kPhoneBind = 4;
    public static final int BindPhone_kInputChange = 5;
    public static final int BindPhone_kSetProfile = 6;
    public static final int BindPhone_kAgreeProtocolChange = 7;
    public static final int BindPhone_kHandleInitParams = 8;
    public static final int BindPhone_kHandleCheckAuthorize = 9;

    public static final int BindPhone_kActionClosePage = 10;
	//验证原手机号
	public static final int BindPhone_kRebindVerifyOldPhone = 11;
	//绑定新手机号
	public static final int BindPhone_kRebindVerifyNewPhone = 12;


    /**
     * BindPhoneAction admits all fifteen values, so both blocks are checked as one set.
     */
    @IntDef({
    		BindPhone_kWechatBind,
			BindPhone_kGoogleBind,
			BindPhone_kAppleBind,
			BindPhone_kWeworkBind,
			BindPhone_kEmailBind,
			BindPhone_kGetSmsCode,
			BindPhone_kPhoneBind,
			BindPhone_kInputChange,
			BindPhone_kSetProfile,
			BindPhone_kAgreeProtocolChange,
			BindPhone_kHandleInitParams,
			BindPhone_kHandleCheckAuthorize,
            BindPhone_kActionClosePage,
            BindPhone_kRebindVerifyOldPhone,
            BindPhone_kRebindVerifyNewPhone,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface BindPhoneAction {
    }

    /**
     * Two password input actions, 1 and 2.
     */
    public static final int PasswordInput_kPasswordChange = 1;
    public static final int PasswordInput_kShowPassword = 2;


    @IntDef({
    		PasswordInput_kPasswordChange,
			PasswordInput_kShowPassword,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PasswordInputAction {
    }

    /**
     * Only one account state, 1, so AccountState admits just that value.
     */
    public static final int Account_kStateAreaCode = 1;

    @IntDef({
    		Account_kStateAreaCode,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountState {
    }

    /**
     * Account actions run 1 to 8, one number each, with GuideToEmailLogin at 8 as the latest
     * addition.
     */
    public static final int Account_kActionToRegister = 1;
    public static final int Account_kActionLogin = 2;
    //切换到验证码登录
    public static final int Account_kActionToSmsCodeLogin = 3;
    public static final int Account_kActionInputChange = 4;
    public static final int Account_kActionClearInput = 5;
    //切换到重置密码
    public static final int Account_kActionToForgetPassword = 6;
    public static final int Account_kActionClosePage = 7;

    //引导到邮箱登录
    public static final int Account_kActionGuideToEmailLogin = 8;

    @IntDef({
    		Account_kActionToRegister,
			Account_kActionLogin,
			Account_kActionToSmsCodeLogin,
			Account_kActionInputChange,
			Account_kActionClearInput,
			Account_kActionToForgetPassword,
			Account_kActionClosePage,
			Account_kActionGuideToEmailLogin,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountAction {
    }


    /**
     * BindWechat actions 1 to 3 are checked by the one-line annotation below.
     */
    public static final int BindWechat_kBind = 1;
    public static final int BindWechat_kInputChange = 2;
    public static final int BindWechat_kSetProfile = 3;


    @IntDef({BindWechat_kBind, BindWechat_kInputChange, BindWechat_kSetProfile})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BindWechatAction {
    }

    /**
     * Select-login states run 0 to 3, and None is 0, the value an unset int field holds.
     */
    public static final int SelectLogin_kTypeNone = 0;

    public static final int SelectLogin_kTypeNormal = 1;

    public static final int SelectLogin_kTypeOverdue = 2;

    public static final int SelectLogin_kTypeForbidden = 3;

    @IntDef({SelectLogin_kTypeNone, SelectLogin_kTypeNormal, SelectLogin_kTypeOverdue, SelectLogin_kTypeForbidden})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectLoginState {
    }

    //付费类型：无
    public static final int SelectLogin_kTypeStateNone = 0;

    //付费类型：已付费
    public static final int SelectLogin_kTypePersonalPay = 1;

    //付费类型：未付费
    public static final int SelectLogin_kTypePersonalFree = 0;

    /**
     * SelectLogin_kTypeStateNone and SelectLogin_kTypePersonalFree are both 0, so this annotation
     * holds only the two distinct values 0 and 1 and cannot tell those two names apart.
     */
    @IntDef({SelectLogin_kTypeStateNone, SelectLogin_kTypePersonalPay, SelectLogin_kTypePersonalFree})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectLoginPayType {
    }

    /**
     * Account types use 1, 2, 11 and 15. SelectLogin_kTypeFirm and SelectLogin_kTypeCompany are
     * both 2, so they are interchangeable as ints.
     */
    public static final int SelectLogin_kTypePersonal = 1;

    public static final int SelectLogin_kTypeFirm = 2;
    public static final int SelectLogin_kTypeCompany = 2;

    //团队体验版
    public static final int SelectLogin_kTypeFirmFree = 15;

    public static final int SelectLogin_kTypeGroup = 11;

    @IntDef({SelectLogin_kTypePersonal, SelectLogin_kTypeFirm, SelectLogin_kTypeFirmFree, SelectLogin_kTypeGroup})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectLoginAccountType {
    }

    /**
     * A single select-login action, 1.
     */
    public static final int SelectLogin_kActionConfirmLogin = 1;

    @IntDef({SelectLogin_kActionConfirmLogin})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectLoginAction {
    }

    /**
     * Email states for password reset run 0 to 3. The first three take the same numbers as the
     * EmailRegister email states with the same suffix, and CheckFinish adds 3.
     */
    public static final int ResetPassword_kEmailStateNone = 0;
    //邮箱状态为已存在
    public static final int ResetPassword_kEmailStateCompleted = 1;
    //邮箱存在违规行为
    public static final int ResetPassword_kEmailStateWalterWall = 2;
    // 开始进入校验邮箱
    public static final int ResetPassword_kEmailStateCheckFinish = 3;

    @IntDef({
    		ResetPassword_kEmailStateNone,
			ResetPassword_kEmailStateCompleted,
			ResetPassword_kEmailStateWalterWall,
			ResetPassword_kEmailStateCheckFinish,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResetPasswordEmailState {
    }

    /**
     * A single reset state, 1; 0 is not a member.
     */
    public static final int ResetPassword_kStateResetSuc = 1;

    @IntDef({ResetPassword_kStateResetSuc})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResetPasswordState {
    }

    /**
     * Reset actions run 1 to 10, each once, with the email-related codes 8 to 10 after the
     * SMS-related ones.
     */
    public static final int ResetPassword_kConfirmAction = 1;
    public static final int ResetPassword_kCheckPhoneNumber = 2; // 从输入手机到输入验证码
    public static final int ResetPassword_kCheckSmsCode = 3;// 从输入验证码的下一步
    public static final int ResetPassword_kGetSmsCode = 4;
    public static final int ResetPassword_kInputChange = 5;
    public static final int ResetPassword_kActionCancelTCaptcha = 6;
    public static final int ResetPassword_kActionGetVoiceCode = 7;
    public static final int ResetPassword_kPageToCheckEmail = 8;
    public static final int ResetPassword_kPageToCheckPhoneNumber = 9;
    public static final int ResetPassword_kCheckEmail = 10;

    @IntDef({
    		ResetPassword_kConfirmAction,
			ResetPassword_kCheckPhoneNumber,
			ResetPassword_kCheckSmsCode,
			ResetPassword_kGetSmsCode,
			ResetPassword_kInputChange,
			ResetPassword_kActionCancelTCaptcha,
			ResetPassword_kActionGetVoiceCode,
			ResetPassword_kPageToCheckEmail,
			ResetPassword_kPageToCheckPhoneNumber,
			ResetPassword_kCheckEmail,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResetPasswordAction {
    }

    /**
     * kLocalCheckNone is 0, the value an int holds before any result is assigned; the three format
     * errors take 1 to 3.
     */
    public static final int kLocalCheckNone = 0;

    public static final int kPhoneFormatError = 1;

    public static final int kPasswordFormatError = 2;

    public static final int kSmSCodeFormatError = 3;

    @IntDef({kLocalCheckNone, kPhoneFormatError, kPasswordFormatError, kSmSCodeFormatError})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LocalCheckError {
    }

    //页面来源：新手机重新设密
    public static final int PhoneInput_kFromPageNewPhone = 1;

    //页面来源：登录，注册
    public static final int PhoneInput_kFromPageNormal = 0;

    /**
     * Normal is 0 and NewPhone is 1, so an unset int field reads as Normal.
     */
    @IntDef({PhoneInput_kFromPageNewPhone, PhoneInput_kFromPageNormal})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PhoneInputFromPage {
    }

    //校验手机号
    public static final int PhoneInput_kActionCheckInput = 1;
    //清空手机号
    public static final int PhoneInput_kActionClearInput = 2;
    //查默认的区号
    public static final int PhoneInput_kActionQueryDefaultCountryCode = 3;
    //参数初始化
    public static final int PhoneInput_kActionSetInitParams = 4;

    /**
     * Four phone-input actions, 1 to 4.
     */
    @IntDef({PhoneInput_kActionCheckInput, PhoneInput_kActionClearInput, PhoneInput_kActionQueryDefaultCountryCode,
        PhoneInput_kActionSetInitParams})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PhoneInputAction {
    }


    /**
     * SSO domain actions occupy 1500 to 1506 and the email ones below occupy 1400 to 1406, with
     * matching last digits: AttachParam 0, InputChange 1, Back 3, Commit 4, SSOHelp 5 and
     * SSOBuyingGuide 6. Digit 2 is IDontKnowDomain here and IKnowDomain there.
     */
    public static final int SSOInputDomain_kAttachParam = 1500;
    public static final int SSOInputDomain_kInputChange = 1501;
    public static final int SSOInputDomain_kIDontKnowDomain = 1502;
    public static final int SSOInputDomain_kBack = 1503;
    public static final int SSOInputDomain_kCommit = 1504;
    public static final int SSOInputDomain_kSSOHelp = 1505;
    public static final int SSOInputDomain_kSSOBuyingGuide = 1506;

    @IntDef({
    		SSOInputDomain_kAttachParam,
			SSOInputDomain_kInputChange,
			SSOInputDomain_kIDontKnowDomain,
			SSOInputDomain_kBack,
			SSOInputDomain_kCommit,
			SSOInputDomain_kSSOHelp,
			SSOInputDomain_kSSOBuyingGuide,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SSOInputDomainAction {
    }


    /**
     * The 1400 block keeps these codes apart from the 1500 domain block and from all the
     * small-number groups.
     */
    public static final int SSOInputEmail_kAttachParam = 1400;
    public static final int SSOInputEmail_kInputChange = 1401;
    public static final int SSOInputEmail_kIKnowDomain = 1402;
    public static final int SSOInputEmail_kBack = 1403;
    public static final int SSOInputEmail_kCommit = 1404;
    public static final int SSOInputEmail_kSSOHelp = 1405;
    public static final int SSOInputEmail_kSSOBuyingGuide = 1406;

    @IntDef({
    		SSOInputEmail_kAttachParam,
			SSOInputEmail_kInputChange,
			SSOInputEmail_kIKnowDomain,
			SSOInputEmail_kBack,
			SSOInputEmail_kCommit,
			SSOInputEmail_kSSOHelp,
			SSOInputEmail_kSSOBuyingGuide,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SSOInputEmailAction {
    }


    /**
     * QR code login actions occupy 1300 to 1307, each once, clear of the other blocks above 1000.
     */
    public static final int LoginQrCode_kActionReportShow = 1300;
    public static final int LoginQrCode_kActionReportLoadUrl = 1301;
    public static final int LoginQrCode_kActionReportLoadSuccess = 1302;
    public static final int LoginQrCode_kActionReportLoadFail = 1303;

    public static final int LoginQrCode_kActionReportConfirm = 1304;

    public static final int LoginQrCode_kActionPasswordLogin = 1305;
    public static final int LoginQrCode_kActionLogin = 1306;
    public static final int LoginQrCode_kActionCancelLogin = 1307;


    /**
     * Admits all eight actions of the 1300 block.
     */
    @IntDef({
            LoginQrCode_kActionReportShow,
            LoginQrCode_kActionReportLoadUrl,
            LoginQrCode_kActionReportLoadSuccess,
            LoginQrCode_kActionReportLoadFail,
            LoginQrCode_kActionReportConfirm,
            LoginQrCode_kActionPasswordLogin,
            LoginQrCode_kActionLogin,
            LoginQrCode_kActionCancelLogin
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginQrCodeAction {
    }


    /**
     * QR scan events run 1 to 4 and stay apart from the QR scan actions, which use 1110 to 1112
     * below.
     */
    public static final int QrscanLogin_kShow = 1;
    public static final int QrscanLogin_kHide = 2;
    public static final int QrscanLogin_kLogin = 3;
    public static final int QrscanLogin_kCancelLogin = 4;

    @IntDef({QrscanLogin_kShow, QrscanLogin_kHide, QrscanLogin_kLogin, QrscanLogin_kCancelLogin})
    @Retention(RetentionPolicy.SOURCE)
    public @interface QrscanLoginEvent {
    }


    /**
     * These three actions sit just above the SMS code login block at 1100 to 1105, so the two
     * groups do not overlap.
     */
    public static final int QrscanLogin_kActionBindPhone = 1110;
    public static final int QrscanLogin_kActionAuthorize = 1111;
    public static final int QrscanLogin_kActionSelectAccount = 1112;

    @IntDef({QrscanLogin_kActionBindPhone, QrscanLogin_kActionAuthorize, QrscanLogin_kActionSelectAccount})
    @Retention(RetentionPolicy.SOURCE)
    public @interface QrscanLoginAction {
    }

    /**
     * SMS code login actions use 1100 to 1105; 1106 to 1109 is the only room left before the QR
     * scan actions at 1110.
     */
    public static final int SmsCodeLogin_kActionLoginSmsCode = 1100;
    public static final int SmsCodeLogin_kActionToRegister = 1101;
    public static final int SmsCodeLogin_kActionToPasswordLogin = 1102;
    public static final int SmsCodeLogin_kInputChange = 1103;
    public static final int SmsCodeLogin_kActionClosePage = 1104;
    public static final int SmsCodeLogin_kActionGuideToEmailLogin = 1105;

    @IntDef({
    		SmsCodeLogin_kActionLoginSmsCode,
			SmsCodeLogin_kActionToRegister,
			SmsCodeLogin_kActionToPasswordLogin,
			SmsCodeLogin_kInputChange,
			SmsCodeLogin_kActionClosePage,
			SmsCodeLogin_kActionGuideToEmailLogin,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SmsCodeLoginAction {
    }


    /**
     * Admits all 26 view model ids declared at the top of the class; the trailing comma after the
     * last entry is legal in a Java annotation array.
     */
    @IntDef({
            kViewModelBegin,
            kViewModelCheckPhoneNumber,
            kViewModelRegisterSetPassword,
            kViewModelRegister,
            kViewModelSsoInputDomain,
            kViewModelSsoInputEmail,
            kViewModelLoginQrCode,
            kViewModelGuestJoinCheckPhone,
            kViewModelOverseaGuestJoinCheckPhone,
            kViewModelAccountLogin,
            kViewModelSelectLogin,
            kViewModelSmsCodeLogin,
            kViewModelSwitchLogin,
            kViewModelPhoneInput,
            kViewModelQrscanLogin,
            kViewModelCheckSmsCode,
            kViewModelSmsCode,
            kViewModelBindPhone,
            kViewModelLoginBase,
            kViewModelConfirmWechatBinding,
            kViewModelPasswordInput,
            kViewModelResetPassword,
            kViewModelEmailLogin,
            kViewModelEmailRegister,
            kViewModelCheckEmailCode,
            kViewModelLoginEmailAuthentication,

    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginViewModelType {
    }

}
