package com.tencent.wemeet.module.breakoutroom.define.idl.breakout_room_setting;

/**
 * 接口描述：小组讨论设置数据模块
 * <p>
 * NOTE: This file was automatically generated, DO NOT EDIT IT!
 */
public class WRViewModel {
    /**
     * 字段描述：ui展示数据
     */
    public static final int Prop_BreakoutRoomSetting_kMapUIData = 392481;

    /**
     * ui展示数据字段描述：返回主会议室额外文案
     */
    public static final String Prop_BreakoutRoomSetting_UIDataFields_kStringMoveBackTitle = "BreakoutRoomSettingUIDataFields_kStringMoveBackTitle";

    /**
     * ui展示数据字段描述：自由选择额外文案
     */
    public static final String Prop_BreakoutRoomSetting_UIDataFields_kStringFreeSelectTitle = "BreakoutRoomSettingUIDataFields_kStringFreeSelectTitle";

    /**
     * ui展示数据字段描述：自动移动额外文案
     */
    public static final String Prop_BreakoutRoomSetting_UIDataFields_kStringAutoMoveTitle = "BreakoutRoomSettingUIDataFields_kStringAutoMoveTitle";

    /**
     * ui展示数据字段描述：讨论时长文案
     */
    public static final String Prop_BreakoutRoomSetting_UIDataFields_kStringDiscussionDurationTitle = "BreakoutRoomSettingUIDataFields_kStringDiscussionDurationTitle";

    /**
     * ui展示数据字段描述：倒数单位1文案
     */
    public static final String Prop_BreakoutRoomSetting_UIDataFields_kStringCountdownFirstTitle = "BreakoutRoomSettingUIDataFields_kStringCountdownFirstTitle";

    /**
     * ui展示数据字段描述：倒数单位2文案
     */
    public static final String Prop_BreakoutRoomSetting_UIDataFields_kStringCountdownSecondTitle = "BreakoutRoomSettingUIDataFields_kStringCountdownSecondTitle";

    /**
     * ui展示数据字段描述：倒数单位3文案
     */
    public static final String Prop_BreakoutRoomSetting_UIDataFields_kStringCountdownThirdTitle = "BreakoutRoomSettingUIDataFields_kStringCountdownThirdTitle";

    /**
     * ui展示数据字段描述：通知结束文案
     */
    public static final String Prop_BreakoutRoomSetting_UIDataFields_kStringNotifyEndTitle = "BreakoutRoomSettingUIDataFields_kStringNotifyEndTitle";

    /**
     * ui展示数据字段描述：时间最小值,分钟为单位
     */
    public static final String Prop_BreakoutRoomSetting_UIDataFields_kIntegerDurationMinValue = "BreakoutRoomSettingUIDataFields_kIntegerDurationMinValue";

    /**
     * ui展示数据字段描述：时间最大值，分钟为单位
     */
    public static final String Prop_BreakoutRoomSetting_UIDataFields_kIntegerDurationMaxValue = "BreakoutRoomSettingUIDataFields_kIntegerDurationMaxValue";

    /**
     * 字段描述：倒数文案集合
     */
    public static final int Prop_BreakoutRoomSetting_kArrayCountDownOptions = 1098062;

    /**
     * 字段描述：设置项数据
     */
    public static final int Prop_BreakoutRoomSetting_kMapSettingOptions = 774452;

    /**
     * 设置项数据字段描述：选项值(0为不选中  1为选中)
     */
    public static final String Prop_BreakoutRoomSetting_SettingOptionsFields_kIntegerValueOptions = "BreakoutRoomSettingSettingOptionsFields_kIntegerValueOptions";

    /**
     * 设置项数据字段描述：当前讨论时长
     */
    public static final String Prop_BreakoutRoomSetting_SettingOptionsFields_kIntegerValueCurrentDuration = "BreakoutRoomSettingSettingOptionsFields_kIntegerValueCurrentDuration";

    /**
     * 设置项数据字段描述：当前选择的倒数setId
     */
    public static final String Prop_BreakoutRoomSetting_SettingOptionsFields_kIntegerValueCurrentCountdownIndex = "BreakoutRoomSettingSettingOptionsFields_kIntegerValueCurrentCountdownIndex";

    /**
     * 动作描述：拉起小组讨论设置弹窗
     */
    public static final int Action_BreakoutRoomSetting_kSetInitParams = 212416;

    /**
     * 动作描述：修改设置项数据
     */
    public static final int Action_BreakoutRoomSetting_kMapSetOptions = 630662;

    /**
     * 修改设置项数据字段描述：选项值
     */
    public static final String Action_BreakoutRoomSetting_SetOptionsFields_kIntegerOptionValue = "BreakoutRoomSettingSetOptionsFields_kIntegerOptionValue";

    /**
     * 修改设置项数据字段描述：时间值(0为取消广播)
     */
    public static final String Action_BreakoutRoomSetting_SetOptionsFields_kIntegerDurationValue = "BreakoutRoomSettingSetOptionsFields_kIntegerDurationValue";

    /**
     * 修改设置项数据字段描述：倒数选中下标
     */
    public static final String Action_BreakoutRoomSetting_SetOptionsFields_kIntegerCountdownIndex = "BreakoutRoomSettingSetOptionsFields_kIntegerCountdownIndex";

}
