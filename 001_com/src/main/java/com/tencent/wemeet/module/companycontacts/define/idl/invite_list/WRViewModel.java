/*
 * Ids and keys for the invite list as static final fields: six integer Action_ ids, three integer
 * Prop_ ids, and string keys whose values drop the Action_ or Prop_ prefix and the first
 * underscore. Two string keys share the ResetInviteItemBindIndexsFields group and sixteen share
 * UiUpdateFields, the same words found in Action_InviteList_kMapResetInviteItemBindIndexs and
 * Prop_InviteList_kMapUiUpdate.
 */
package com.tencent.wemeet.module.companycontacts.define.idl.invite_list;

public class WRViewModel {
    // 取消邀请
    public final static int Action_InviteList_kCancel = 655219;
    /**
     * The Begin and End keys differ only in their last word. Both names carry kInteger, while the
     * action id they share a group name with carries kMap.
     */
    public final static String Action_InviteList_ResetInviteItemBindIndexsFields_kIntegerBegin = "InviteListResetInviteItemBindIndexsFields_kIntegerBegin";
    public final static String Action_InviteList_ResetInviteItemBindIndexsFields_kIntegerEnd = "InviteListResetInviteItemBindIndexsFields_kIntegerEnd";
    //邀请数据中绑定的ItemIndex
    public final static int Action_InviteList_kIntegerBindInviteItemIndex = 733818;
    // 邀请所选
    public final static int Action_InviteList_kInviteSelectedUsers = 409572;
    // 点击按钮，跳转到已选择列表页面
    public final static int Action_InviteList_kNavigateToSelectedListPage = 1056362;
    //邀请数据中解除绑定的ItemIndex
    public final static int Action_InviteList_kIntegerUnBindInviteItemIndex = 539364;
    // 根据判断重置待邀请联系人的`bindInviteItemIndex`字段
    public final static int Action_InviteList_kMapResetInviteItemBindIndexs = 929589;
    /**
     * The UiUpdateFields keys cover the title, hint text, count text and buttons. They run
     * booleans first, then integers, then strings, matching their kBoolean, kInteger and kString
     * tags.
     */
    public final static String Prop_InviteList_UiUpdateFields_kBooleanCountTextFontIsBold = "InviteListUiUpdateFields_kBooleanCountTextFontIsBold";
    public final static String Prop_InviteList_UiUpdateFields_kBooleanHintTextFontIsBold = "InviteListUiUpdateFields_kBooleanHintTextFontIsBold";
    public final static String Prop_InviteList_UiUpdateFields_kBooleanTitleFontIsBold = "InviteListUiUpdateFields_kBooleanTitleFontIsBold";
    public final static String Prop_InviteList_UiUpdateFields_kIntegerCountTextColor = "InviteListUiUpdateFields_kIntegerCountTextColor";
    public final static String Prop_InviteList_UiUpdateFields_kIntegerCountTextFontSize = "InviteListUiUpdateFields_kIntegerCountTextFontSize";
    public final static String Prop_InviteList_UiUpdateFields_kIntegerHintTextColor = "InviteListUiUpdateFields_kIntegerHintTextColor";
    public final static String Prop_InviteList_UiUpdateFields_kIntegerHintTextFontSize = "InviteListUiUpdateFields_kIntegerHintTextFontSize";
    public final static String Prop_InviteList_UiUpdateFields_kIntegerTitleColor = "InviteListUiUpdateFields_kIntegerTitleColor";
    public final static String Prop_InviteList_UiUpdateFields_kIntegerTitleFontSize = "InviteListUiUpdateFields_kIntegerTitleFontSize";
    public final static String Prop_InviteList_UiUpdateFields_kStringCancelBtnText = "InviteListUiUpdateFields_kStringCancelBtnText";
    public final static String Prop_InviteList_UiUpdateFields_kStringCountText = "InviteListUiUpdateFields_kStringCountText";
    public final static String Prop_InviteList_UiUpdateFields_kStringFoldUpBtnText = "InviteListUiUpdateFields_kStringFoldUpBtnText";
    public final static String Prop_InviteList_UiUpdateFields_kStringHintText = "InviteListUiUpdateFields_kStringHintText";
    public final static String Prop_InviteList_UiUpdateFields_kStringOkBtnText = "InviteListUiUpdateFields_kStringOkBtnText";
    public final static String Prop_InviteList_UiUpdateFields_kStringOkBtnTextWithCount = "InviteListUiUpdateFields_kStringOkBtnTextWithCount";
    public final static String Prop_InviteList_UiUpdateFields_kStringTitle = "InviteListUiUpdateFields_kStringTitle";
    /**
     * No two of the nine integer ids in this class share a value, and being constant expressions
     * they are inlined into callers at compile time.
     */
    public final static int Prop_InviteList_kBooleanEnableOkBtn = 1028646;
    // 邀请列表中项的个数发生变化了
    public final static int Prop_InviteList_kIntegerInviteListCountsChanged = 420484;
    public final static int Prop_InviteList_kMapUiUpdate = 704978;
}
