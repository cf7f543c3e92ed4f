package com.tencent.wemeet.module.breakoutroom.define.idl.breakout_room_pay_info_tips;

/**
 * 接口描述：付费信息提示
 * <p>
 * NOTE: This file was automatically generated, DO NOT EDIT IT!
 */
public class WRViewModel {
    /**
     * 字段描述：信息tips的状态
     */
    public static final int Prop_BreakoutRoomPayInfoTips_kBooleanPayInfoTipsState = 1038475;

    /**
     * 字段描述：UI展示数据
     */
    public static final int Prop_BreakoutRoomPayInfoTips_kUiDate = 988293;

    /**
     * 字段描述：账号升级相关
     */
    public static final int Prop_BreakoutRoomPayInfoTips_kMapAccountUpgrade = 461902;

    /**
     * 账号升级相关字段描述：快速升级文字信息
     */
    public static final String Prop_BreakoutRoomPayInfoTips_AccountUpgradeFields_kStringUpgradeText = "BreakoutRoomPayInfoTipsAccountUpgradeFields_kStringUpgradeText";

    /**
     * 账号升级相关字段描述：升级跳转文字信息
     */
    public static final String Prop_BreakoutRoomPayInfoTips_AccountUpgradeFields_kStringJumpGuideText = "BreakoutRoomPayInfoTipsAccountUpgradeFields_kStringJumpGuideText";

    /**
     * 账号升级相关字段描述：是否需要支持账号升级
     */
    public static final String Prop_BreakoutRoomPayInfoTips_AccountUpgradeFields_kBooleanAccountUpgrade = "BreakoutRoomPayInfoTipsAccountUpgradeFields_kBooleanAccountUpgrade";

    /**
     * 动作描述：快速升级点击
     */
    public static final int Action_BreakoutRoomPayInfoTips_kQuickUpgradeClick = 502609;

    /**
     * 动作描述：关闭点击
     */
    public static final int Action_BreakoutRoomPayInfoTips_kCloseClick = 141007;

}
