/*
 * Integer ids shared by pay view models, in sets each headed by an empty source-only marker
 * annotation: actions, PayInfo button tags, jump sources, item types, webview actions, WeChat auth
 * results and the settings click action. The sets reuse the same small numbers. In three of the
 * sets, two names share one value, so an int received from elsewhere can't always be mapped back
 * to a single name.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.pay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Wemeet Shared Resource Model
 *
 * Easy refactor with CTRL+SHIFT+R
 */
public class ViewModelDefine {
    // Action Ids
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayAction {}
    /**
     * This set is separate from the PayInfo, PayWebview and SettingPayInfo action sets, which also
     * start at 0, so compare only against ids of the same set.
     */
    public static final int Pay_kWxAuth  = 0; // 跳转到微信授权
    public static final int Pay_kWxAuthReport  = 1; // 上报微信登录结果

    // Action Ids

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayInfoAction {}
    /**
     * PayInfo action ids run from 0 to 4 with no gaps.
     */
    public static final int PayInfo_kActionInitAfterBind            = 0;     // Bind之后通知一次native刷新界面
    public static final int PayInfo_kActionJumpPayPage              = 1;     // 跳转支付页面
    public static final int PayInfo_kActionJumpAndroidPayPage       = 2;     // 跳转安卓支付页面
    public static final int PayInfo_kActionLookupDetail             = 3;     // 查看详情
    public static final int PayInfo_kActionPayMethodExplain         = 4;     // 支付方式说明

    // Button Tag
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayInfoButtonTag {}
    public static final int PayInfo_kFree                           = 0;    // C: free
    public static final int PayInfo_kFreeUpgradeProfession          = 1;    // C: freeUpgradeProfession
    public static final int PayInfo_kRenewProfession                = 2;    // C: renewProfession
    public static final int PayInfo_kRenewTeam                      = 3;    // C: renewTeam
    public static final int PayInfo_kProfessionExpansionMemberLimit = 4;    // C: professionExpansionMemberLimit
    /**
     * This has the same value as PayInfo_kRenewProfession (2), so a tag of 2 matches both, and the
     * two can't be case labels in one switch.
     */
    public static final int PayInfo_kEnterprise                     = 2;    // C: enterprise

    // Jump Pay Page Not Normal From
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayInfoJumpPayPageFrom {}
    public static final int PayInfo_kFromProfile                    = 0;    // C: fromProfile
    public static final int PayInfo_kFromSetting                    = 1;    // C: fromSetting

    // ui.item type
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayInfoItemType {}
    /**
     * Zero is also an unset int's default, so an item type that is never assigned reads as
     * invalid.
     */
    public static final int PayInfo_kInvalid                        = 0; // Invalid
    public static final int PayInfo_kMeetingDuration                = 1; // MeetingDuration
    public static final int PayInfo_kMeetingMember                  = 2; // MeetingMember
    /**
     * This has the same value as PayInfo_kMeetingDuration (1), while the rest of the set jumps to
     * 11, 15 and 16; the numbers in between are not assigned here.
     */
    public static final int PayInfo_kProfession                     = 1; // Profession
    public static final int PayInfo_kTeam                           = 11; // Team
    public static final int PayInfo_kEducation                      = 16; // Education
    public static final int PayInfo_kEnterpriseFree                 = 15; // EnterpriseFree

    // ui.item pay type
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayInfoPayType {}

    // Action Ids
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayWebviewAction {}
    /**
     * Webview action ids run from 0 to 5 with no gaps.
     */
    public static final int PayWebview_kActionWxAuth                  = 0; // 微信授权
    public static final int PayWebview_kActionShowAlert               = 1; // 弹框
    public static final int PayWebview_kActionShowToast               = 2; // 提示
    public static final int PayWebview_kActionLaunchPay               = 3; // 拉起支付
    public static final int PayWebview_kActionPayFinish               = 4; // 支付结束
    public static final int PayWebview_kActionIOSJumpAutoMonthService = 5; // 跳转客户端自动包月管理界面

    // Wechat Auth Fail Reason
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayWebviewWechatAuthReason {}
    /**
     * Success and UnBind both equal 1, just as AuthExpired and CommonFailed both equal 2, so a
     * switch can hold only one name per value; 0 matches no name here.
     */
    public static final int PayWebview_kSuccess                 = 1; // 微信授权成功
    public static final int PayWebview_kUnBind                  = 1; // 微信未绑定
    public static final int PayWebview_kAuthExpired             = 2; // 授权有效期已过,请您重新确认授权
    public static final int PayWebview_kCommonFailed            = 2; // 操作失败
    public static final int PayWebview_kNetError                = 3; // 网络连接失败
    public static final int PayWebview_kSystemVersionUnsupport  = 4; // 系统版本太低无法操作，请升级系统

    /**
     * Like the other markers, this one is kept only in source, so it is absent from the compiled
     * class and not visible to reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayWebviewPayError {}

    // Action Ids
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingPayInfoAction {}
    /**
     * This starts at 0 like the other action sets, so it is meaningful only when compared with
     * SettingPayInfo actions.
     */
    public static final int SettingPayInfo_kClickItem  = 0; // 点击项目

}
