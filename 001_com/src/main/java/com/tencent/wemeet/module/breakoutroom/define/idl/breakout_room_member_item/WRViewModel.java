package com.tencent.wemeet.module.breakoutroom.define.idl.breakout_room_member_item;

/**
 * 接口描述：小组讨论成员出widget 界面数据回调模块
 * <p>
 * NOTE: This file was automatically generated, DO NOT EDIT IT!
 */
public class WRViewModel {
    /**
     * 字段描述：用户信息
     */
    public static final int Prop_BreakoutRoomMemberItem_kMapUserInfo = 1004743;

    /**
     * 用户信息字段描述：用户昵称
     */
    public static final String Prop_BreakoutRoomMemberItem_UserInfoFields_kStringNickname = "BreakoutRoomMemberItemUserInfoFields_kStringNickname";

    /**
     * 用户信息字段描述：是否可用
     */
    public static final String Prop_BreakoutRoomMemberItem_UserInfoFields_kBooleanEnable = "BreakoutRoomMemberItemUserInfoFields_kBooleanEnable";

    /**
     * 用户信息字段描述：不可点击时展示理由
     */
    public static final String Prop_BreakoutRoomMemberItem_UserInfoFields_kStringDisableTips = "BreakoutRoomMemberItemUserInfoFields_kStringDisableTips";

    /**
     * 用户信息字段描述：昵称颜色值
     */
    public static final String Prop_BreakoutRoomMemberItem_UserInfoFields_kStringTitleColor = "BreakoutRoomMemberItemUserInfoFields_kStringTitleColor";

    /**
     * 字段描述：常态按钮列表
     */
    public static final int Prop_BreakoutRoomMemberItem_kArrayNormalButtonList = 376812;

    /**
     * 常态按钮列表字段描述：按钮ID
     */
    public static final String Prop_BreakoutRoomMemberItem_NormalButtonListFields_kIntegerButtonId = "BreakoutRoomMemberItemNormalButtonListFields_kIntegerButtonId";

    /**
     * 常态按钮列表字段描述：按钮类型
     */
    public static final String Prop_BreakoutRoomMemberItem_NormalButtonListFields_kIntegerButtonUiType = "BreakoutRoomMemberItemNormalButtonListFields_kIntegerButtonUiType";

    /**
     * 常态按钮列表字段描述：按钮动作
     */
    public static final String Prop_BreakoutRoomMemberItem_NormalButtonListFields_kIntegerButtonAction = "BreakoutRoomMemberItemNormalButtonListFields_kIntegerButtonAction";

    /**
     * 常态按钮列表字段描述：按钮图标资源
     */
    public static final String Prop_BreakoutRoomMemberItem_NormalButtonListFields_kIntegerButtonIconType = "BreakoutRoomMemberItemNormalButtonListFields_kIntegerButtonIconType";

    /**
     * 常态按钮列表字段描述：按钮是否可用
     */
    public static final String Prop_BreakoutRoomMemberItem_NormalButtonListFields_kBooleanButtonEnable = "BreakoutRoomMemberItemNormalButtonListFields_kBooleanButtonEnable";

    /**
     * 常态按钮列表字段描述：按钮标题
     */
    public static final String Prop_BreakoutRoomMemberItem_NormalButtonListFields_kStringButtonTitle = "BreakoutRoomMemberItemNormalButtonListFields_kStringButtonTitle";

    /**
     * 常态按钮列表字段描述：按钮颜色
     */
    public static final String Prop_BreakoutRoomMemberItem_NormalButtonListFields_kStringButtonColor = "BreakoutRoomMemberItemNormalButtonListFields_kStringButtonColor";

    /**
     * 字段描述：hover按钮列表
     */
    public static final int Prop_BreakoutRoomMemberItem_kArrayHoverButtonList = 533748;

    /**
     * hover按钮列表字段描述：按钮ID
     */
    public static final String Prop_BreakoutRoomMemberItem_HoverButtonListFields_kIntegerButtonId = "BreakoutRoomMemberItemHoverButtonListFields_kIntegerButtonId";

    /**
     * hover按钮列表字段描述：按钮类型
     */
    public static final String Prop_BreakoutRoomMemberItem_HoverButtonListFields_kIntegerButtonUiType = "BreakoutRoomMemberItemHoverButtonListFields_kIntegerButtonUiType";

    /**
     * hover按钮列表字段描述：按钮动作
     */
    public static final String Prop_BreakoutRoomMemberItem_HoverButtonListFields_kIntegerButtonAction = "BreakoutRoomMemberItemHoverButtonListFields_kIntegerButtonAction";

    /**
     * hover按钮列表字段描述：按钮图标资源
     */
    public static final String Prop_BreakoutRoomMemberItem_HoverButtonListFields_kIntegerButtonIconType = "BreakoutRoomMemberItemHoverButtonListFields_kIntegerButtonIconType";

    /**
     * hover按钮列表字段描述：按钮是否可用
     */
    public static final String Prop_BreakoutRoomMemberItem_HoverButtonListFields_kBooleanButtonEnable = "BreakoutRoomMemberItemHoverButtonListFields_kBooleanButtonEnable";

    /**
     * hover按钮列表字段描述：按钮标题
     */
    public static final String Prop_BreakoutRoomMemberItem_HoverButtonListFields_kStringButtonTitle = "BreakoutRoomMemberItemHoverButtonListFields_kStringButtonTitle";

    /**
     * hover按钮列表字段描述：按钮颜色
     */
    public static final String Prop_BreakoutRoomMemberItem_HoverButtonListFields_kStringButtonColor = "BreakoutRoomMemberItemHoverButtonListFields_kStringButtonColor";

    /**
     * 字段描述：移动到的分组选择弹窗
     */
    public static final int Prop_BreakoutRoomMemberItem_kMapMoveMemberPopup = 1042572;

    /**
     * 移动到的分组选择弹窗字段描述：是否显示弹窗
     */
    public static final String Prop_BreakoutRoomMemberItem_MoveMemberPopupFields_kBooleanPopupShow = "BreakoutRoomMemberItemMoveMemberPopupFields_kBooleanPopupShow";

    /**
     * 移动到的分组选择弹窗字段描述：初始化数据 json size>0 为不可用状态
     */
    public static final String Prop_BreakoutRoomMemberItem_MoveMemberPopupFields_kPopupInitParams = "BreakoutRoomMemberItemMoveMemberPopupFields_kPopupInitParams";

    /**
     * 动作描述：移动到的分组选择弹窗
     */
    public static final int Action_BreakoutRoomMemberItem_kMoveMember = 100264;

    /**
     * 动作描述：设置用户信息
     */
    public static final int Action_BreakoutRoomMemberItem_kIntegerSetUserInfo = 240379;

}
