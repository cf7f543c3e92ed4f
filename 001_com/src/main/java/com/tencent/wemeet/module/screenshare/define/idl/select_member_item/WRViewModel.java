/*
 * Defines the constants for a select-member item view model. It has two int property codes, each
 * preceded by the String field keys that its name groups under it, and one int action code.
 */
package com.tencent.wemeet.module.screenshare.define.idl.select_member_item;

@SuppressWarnings({"unused", "WeakerAccess"})
public class WRViewModel {
    public static final String Prop_SelectMemberItemVm_UserInfoFields_kStringUserId = "SelectMemberItemVmUserInfoFields_kStringUserId";
    public static final String Prop_SelectMemberItemVm_UserInfoFields_kStringNickname = "SelectMemberItemVmUserInfoFields_kStringNickname";
    public static final String Prop_SelectMemberItemVm_UserInfoFields_kStringRemark = "SelectMemberItemVmUserInfoFields_kStringRemark";
    public static final int Prop_SelectMemberItemVm_kMapUserInfo = 202395;
    // These are the field keys for the check-box status map. They sit just above its int code
    // 1096647, in the same way the user info keys sit above 202395.
    public static final String Prop_SelectMemberItemVm_CheckBoxStatusUpdateFields_kBooleanIsEnable = "SelectMemberItemVmCheckBoxStatusUpdateFields_kBooleanIsEnable";
    public static final String Prop_SelectMemberItemVm_CheckBoxStatusUpdateFields_kStringHoverTips = "SelectMemberItemVmCheckBoxStatusUpdateFields_kStringHoverTips";
    public static final int Prop_SelectMemberItemVm_kMapCheckBoxStatusUpdate = 1096647;
    public static final int Action_SelectMemberItemVm_kSetUserInfo = 258142;
}
