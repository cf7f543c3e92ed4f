/*
 * Declares eight distinct int ids for a profile screen: one action and seven properties, five
 * named kBoolean, one kString and one kClearCookie, with no String keys.
 */
package com.tencent.wemeet.module.account.define.idl.profile;

public class WRViewModel {
    public static final int Action_Profile_kSwitchIdentity = 954791;
    public static final int Prop_Profile_kBooleanBtnSwitchIdentityVisible = 239959;
    public static final int Prop_Profile_kBooleanDismissWeChatScanView = 388234;
    public static final int Prop_Profile_kBooleanLoadingVisible = 621136;
    public static final int Prop_Profile_kBooleanSwitchIdentityBtnShowNewDot = 149592;
    public static final int Prop_Profile_kBooleanSwitchIdentitySuccess = 439217;
    public static final int Prop_Profile_kClearCookie = 164516;
    public static final int Prop_Profile_kStringBtnSwitchIdentityText = 639625;
}
