/*
 * Holds the int identifiers and String field keys for a breakout-room assignment-detail view
 * model, with no methods or state of its own. Int constants under the properties headings name a
 * property. When that property is a map or array, the String constants that follow it name the
 * keys of its fields; the remaining ints name actions. Each key's text is its constant name with
 * the leading Prop_ or Action_ and the underscore after the module name dropped. All values are
 * compile-time constants, so code that reads them keeps the old value until it is recompiled.
 */
package com.tencent.wemeet.module.breakoutroom.define.idl.breakout_room_assignment_detail;

/**
 * Shares its simple name with the same-named classes in the sibling breakout-room packages, so a
 * file that uses two of them must import one and fully qualify the other.
 */
public class WRViewModel {
    // invoke methods map
    public static final int Action_BreakoutRoomAssignmentDetail_kMapSetInitRoomParams = 202640;
    /**
     * The only key whose name ties it to an action rather than a property; its text still follows
     * the same Fields pattern as the property keys below.
     */
    public static final String Action_BreakoutRoomAssignmentDetail_SetInitRoomParamsFields_kIntegerRoomId = "BreakoutRoomAssignmentDetailSetInitRoomParamsFields_kIntegerRoomId"; //房间ID

    // properties map
    public static final int Prop_BreakoutRoomAssignmentDetail_kMapChangeNamePopup = 975111;
    /**
     * The change-name, add-member and enter-room-confirm popups each pair a show key with an
     * init-params key. Their key texts differ only in the popup's name, so a map built with one
     * popup's keys will not match lookups made with another popup's keys.
     */
    public static final String Prop_BreakoutRoomAssignmentDetail_ChangeNamePopupFields_kBooleanPopupShow = "BreakoutRoomAssignmentDetailChangeNamePopupFields_kBooleanPopupShow"; //true 表示显示窗口，否则隐藏
    /**
     * Unlike most keys here, this one has no type word after the k, so its name gives no hint of
     * the value type.
     */
    public static final String Prop_BreakoutRoomAssignmentDetail_ChangeNamePopupFields_kPopupInitParams = "BreakoutRoomAssignmentDetailChangeNamePopupFields_kPopupInitParams"; //传给修改房间名窗口的初始化参数

    /**
     * This popup map has just two keys, a show flag and a title, and no init-params key like the
     * other popups.
     */
    public static final int Prop_BreakoutRoomAssignmentDetail_kMapPopupFeaturesView = 518132;
    public static final String Prop_BreakoutRoomAssignmentDetail_PopupFeaturesViewFields_kBooleanShow = "BreakoutRoomAssignmentDetailPopupFeaturesViewFields_kBooleanShow";
    public static final String Prop_BreakoutRoomAssignmentDetail_PopupFeaturesViewFields_kStringTitle = "BreakoutRoomAssignmentDetailPopupFeaturesViewFields_kStringTitle"; //窗口标题

    /**
     * The title map and the member-count map both have a kStringColor key, but the key texts
     * differ by map name, so each map needs its own constant.
     */
    public static final int Prop_BreakoutRoomAssignmentDetail_kMapTitle = 665179;
    public static final String Prop_BreakoutRoomAssignmentDetail_TitleFields_kStringName = "BreakoutRoomAssignmentDetailTitleFields_kStringName"; //房间名
    public static final String Prop_BreakoutRoomAssignmentDetail_TitleFields_kStringColor = "BreakoutRoomAssignmentDetailTitleFields_kStringColor"; //房间颜色

    public static final int Prop_BreakoutRoomAssignmentDetail_kMapMemberCountText = 244527;
    public static final String Prop_BreakoutRoomAssignmentDetail_MemberCountTextFields_kStringText = "BreakoutRoomAssignmentDetailMemberCountTextFields_kStringText"; //房间人数文本
    public static final String Prop_BreakoutRoomAssignmentDetail_MemberCountTextFields_kStringColor = "BreakoutRoomAssignmentDetailMemberCountTextFields_kStringColor"; //文本颜色

    /**
     * Each entry of this array holds a single key, the member user index.
     */
    public static final int Prop_BreakoutRoomAssignmentDetail_kArrayMembers = 663829;
    public static final String Prop_BreakoutRoomAssignmentDetail_MembersFields_kIntegerMemberUserIndex = "BreakoutRoomAssignmentDetailMembersFields_kIntegerMemberUserIndex"; //房间成员

    /**
     * The normal and hover button lists use the same nine field suffixes, and only the list name
     * inside each key differs. Code that fills one list must therefore use that list's constants
     * for every field.
     */
    public static final int Prop_BreakoutRoomAssignmentDetail_kArrayNormalButtonList = 700966;
    public static final String Prop_BreakoutRoomAssignmentDetail_NormalButtonListFields_kIntegerButtonId = "BreakoutRoomAssignmentDetailNormalButtonListFields_kIntegerButtonId"; //按钮ID,不能与 hover_button_list 内冲突
    public static final String Prop_BreakoutRoomAssignmentDetail_NormalButtonListFields_kStringButtonTitle = "BreakoutRoomAssignmentDetailNormalButtonListFields_kStringButtonTitle"; //按钮内容，默认为灰色
    public static final String Prop_BreakoutRoomAssignmentDetail_NormalButtonListFields_kStringButtonHoverTips = "BreakoutRoomAssignmentDetailNormalButtonListFields_kStringButtonHoverTips"; //按钮内容，hover tips
    public static final String Prop_BreakoutRoomAssignmentDetail_NormalButtonListFields_kBooleanButtonEnable = "BreakoutRoomAssignmentDetailNormalButtonListFields_kBooleanButtonEnable"; //按钮状态, true: 可用; false: 不可用
    public static final String Prop_BreakoutRoomAssignmentDetail_NormalButtonListFields_kStringButtonColor = "BreakoutRoomAssignmentDetailNormalButtonListFields_kStringButtonColor"; //按钮颜色 16禁止颜色值，ff受限橙，0054ff蓝，0be058绿，ff454a红
    public static final String Prop_BreakoutRoomAssignmentDetail_NormalButtonListFields_kIntegerButtonIconType = "BreakoutRoomAssignmentDetailNormalButtonListFields_kIntegerButtonIconType"; //按钮icon类型
    public static final String Prop_BreakoutRoomAssignmentDetail_NormalButtonListFields_kIntegerButtonAction = "BreakoutRoomAssignmentDetailNormalButtonListFields_kIntegerButtonAction"; //操作id  参考ClientContentItemActionId
    public static final String Prop_BreakoutRoomAssignmentDetail_NormalButtonListFields_kIntegerButtonMobileBtnColorStyle = "BreakoutRoomAssignmentDetailNormalButtonListFields_kIntegerButtonMobileBtnColorStyle"; //移动端按钮样式 0-默认 1-纯文本 2-浅色，3-黑色( 3、4邀请卡片专用)
    public static final String Prop_BreakoutRoomAssignmentDetail_NormalButtonListFields_kIntegerButtonUiType = "BreakoutRoomAssignmentDetailNormalButtonListFields_kIntegerButtonUiType"; //按钮Ui类型，0-文本按钮 1-icon按钮
    /**
     * Follows the normal-list keys with no gap; the nine keys below mirror them one for one,
     * swapping NormalButtonList for HoverButtonList in the name and text.
     */
    public static final int Prop_BreakoutRoomAssignmentDetail_kArrayHoverButtonList = 1064327;
    public static final String Prop_BreakoutRoomAssignmentDetail_HoverButtonListFields_kIntegerButtonId = "BreakoutRoomAssignmentDetailHoverButtonListFields_kIntegerButtonId"; //按钮ID,不能与 nomal_button_list 内冲突
    public static final String Prop_BreakoutRoomAssignmentDetail_HoverButtonListFields_kStringButtonTitle = "BreakoutRoomAssignmentDetailHoverButtonListFields_kStringButtonTitle"; //按钮内容，默认为灰色
    public static final String Prop_BreakoutRoomAssignmentDetail_HoverButtonListFields_kStringButtonHoverTips = "BreakoutRoomAssignmentDetailHoverButtonListFields_kStringButtonHoverTips"; //按钮内容，hover tips
    public static final String Prop_BreakoutRoomAssignmentDetail_HoverButtonListFields_kBooleanButtonEnable = "BreakoutRoomAssignmentDetailHoverButtonListFields_kBooleanButtonEnable"; //按钮状态, true: 可用; false: 不可用
    public static final String Prop_BreakoutRoomAssignmentDetail_HoverButtonListFields_kStringButtonColor = "BreakoutRoomAssignmentDetailHoverButtonListFields_kStringButtonColor"; //按钮颜色 16禁止颜色值，ff受限橙，0054ff蓝，0be058绿，ff454a红
    public static final String Prop_BreakoutRoomAssignmentDetail_HoverButtonListFields_kIntegerButtonIconType = "BreakoutRoomAssignmentDetailHoverButtonListFields_kIntegerButtonIconType"; //按钮icon类型
    public static final String Prop_BreakoutRoomAssignmentDetail_HoverButtonListFields_kIntegerButtonAction = "BreakoutRoomAssignmentDetailHoverButtonListFields_kIntegerButtonAction"; //操作id  参考ClientContentItemActionId
    public static final String Prop_BreakoutRoomAssignmentDetail_HoverButtonListFields_kIntegerButtonMobileBtnColorStyle = "BreakoutRoomAssignmentDetailHoverButtonListFields_kIntegerButtonMobileBtnColorStyle"; //移动端按钮样式 0-默认 1-纯文本 2-浅色，3-黑色( 3、4邀请卡片专用)
    public static final String Prop_BreakoutRoomAssignmentDetail_HoverButtonListFields_kIntegerButtonUiType = "BreakoutRoomAssignmentDetailHoverButtonListFields_kIntegerButtonUiType"; //按钮Ui类型，0-文本按钮 1-icon按钮
    /**
     * No field keys follow this id, so it is a single property value rather than a map or array.
     */
    public static final int Prop_BreakoutRoomAssignmentDetail_kBooleanHoverButtonEnable = 596912; //true: 通过悬停触发按钮列表； false: 直展按钮列表

    public static final int Prop_BreakoutRoomAssignmentDetail_kMapAddMemberPopup = 679604;
    public static final String Prop_BreakoutRoomAssignmentDetail_AddMemberPopupFields_kBooleanPopupShow = "BreakoutRoomAssignmentDetailAddMemberPopupFields_kBooleanPopupShow"; //true 表示显示窗口，否则隐藏
    public static final String Prop_BreakoutRoomAssignmentDetail_AddMemberPopupFields_kPopupInitParams = "BreakoutRoomAssignmentDetailAddMemberPopupFields_kPopupInitParams"; //传给添加成员弹窗的初始化参数

    public static final int Prop_BreakoutRoomAssignmentDetail_kMapEnterRoomConfirmPopup = 1030523;
    public static final String Prop_BreakoutRoomAssignmentDetail_EnterRoomConfirmPopupFields_kBooleanPopupShow = "BreakoutRoomAssignmentDetailEnterRoomConfirmPopupFields_kBooleanPopupShow"; //true 表示显示窗口，否则隐藏
    public static final String Prop_BreakoutRoomAssignmentDetail_EnterRoomConfirmPopupFields_kPopupInitParams = "BreakoutRoomAssignmentDetailEnterRoomConfirmPopupFields_kPopupInitParams"; //传给入会确认弹窗的初始化参数

    // invoke methods map
    public static final int Action_BreakoutRoomAssignmentDetail_kCloudRecordRetry = 1091247;
    /**
     * Together with the cloud-record retry id above, these actions have no field-key constants,
     * unlike the set-init-room-params action at the top of the class.
     */
    public static final int Action_BreakoutRoomAssignmentDetail_kAddMember = 539891;
    public static final int Action_BreakoutRoomAssignmentDetail_kChangeName = 122367;
    public static final int Action_BreakoutRoomAssignmentDetail_kRejectInvite = 801073;
    public static final int Action_BreakoutRoomAssignmentDetail_kEnterRoom = 880332;
    public static final int Action_BreakoutRoomAssignmentDetail_kDeleteRoom = 282477;
    public static final int Action_BreakoutRoomAssignmentDetail_kDidSelect = 799130;
    }
