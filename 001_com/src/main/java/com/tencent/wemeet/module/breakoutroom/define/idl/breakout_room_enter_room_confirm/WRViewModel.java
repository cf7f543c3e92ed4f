package com.tencent.wemeet.module.breakoutroom.define.idl.breakout_room_enter_room_confirm;

/**
 * 接口描述：确认弹窗
 * <p>
 * NOTE: This file was automatically generated, DO NOT EDIT IT!
 */
public class WRViewModel {
    /**
     * 字段描述：信息项
     */
    public static final int Prop_BreakoutRoomEnterRoomConfirm_kMapUIData = 740657;

    /**
     * 信息项字段描述：标题内容
     */
    public static final String Prop_BreakoutRoomEnterRoomConfirm_UIDataFields_kStringTitle = "BreakoutRoomEnterRoomConfirmUIDataFields_kStringTitle";

    /**
     * 信息项字段描述：确认按钮标题
     */
    public static final String Prop_BreakoutRoomEnterRoomConfirm_UIDataFields_kStringConfirmTitle = "BreakoutRoomEnterRoomConfirmUIDataFields_kStringConfirmTitle";

    /**
     * 信息项字段描述：取消按钮标题
     */
    public static final String Prop_BreakoutRoomEnterRoomConfirm_UIDataFields_kStringCancelTitle = "BreakoutRoomEnterRoomConfirmUIDataFields_kStringCancelTitle";

    /**
     * 动作描述：确认
     */
    public static final int Action_BreakoutRoomEnterRoomConfirm_kEnter = 223222;

    /**
     * 动作描述：取消
     */
    public static final int Action_BreakoutRoomEnterRoomConfirm_kCancel = 304857;

    /**
     * 动作描述：传入用户原本分组id
     */
    public static final int Action_BreakoutRoomEnterRoomConfirm_kSetInitParams = 1054585;

}
