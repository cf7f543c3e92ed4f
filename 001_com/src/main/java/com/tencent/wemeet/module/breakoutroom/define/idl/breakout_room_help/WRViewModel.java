package com.tencent.wemeet.module.breakoutroom.define.idl.breakout_room_help;

/**
 * 接口描述：小组讨论帮助icon
 * <p>
 * NOTE: This file was automatically generated, DO NOT EDIT IT!
 */
public class WRViewModel {
    /**
     * 字段描述：按钮状态
     */
    public static final int Prop_BreakoutRoomHelp_kIntegerButtonState = 450464;

    /**
     * 动作描述：点击按钮
     */
    public static final int Action_BreakoutRoomHelp_kClickButton = 897242;

}
