/*
 * Collects the fixed identifiers for the floating shared-timer card window view model. Int
 * constants name its five actions and seven properties. The string constants are keys for entries
 * inside the map-typed properties. Each key belongs to a Fields group in its name that matches one
 * kMap property, such as ShowTipsFields for kMapShowTips. The class only names values and has no
 * behaviour of its own.
 */
package com.tencent.wemeet.module.screenshare.define.idl.float_shared_timer_card_wnd_vm;

/// <summary>
/// 共享计时器card浮窗
/// </summary>
public class WRViewModel {
    /// 关闭
public static final int Action_FloatSharedTimerCardWndVm_kCloseTimerCard = 385234;
    /// 提醒共享
public static final int Action_FloatSharedTimerCardWndVm_kRemindSharer = 316119;
    /// 复位
public static final int Action_FloatSharedTimerCardWndVm_kBooleanResetTimeing = 814301;
    /// 开始暂停
public static final int Action_FloatSharedTimerCardWndVm_kBooleanStartAndStopTimeing = 307553;
    /// 显示提示
public static final int Action_FloatSharedTimerCardWndVm_kShowTips = 1069656;
    /// <property>
/// <summary>
/// 标记共享窗口是否在共享中
/// </summary>
/// <type>bool</type>
/// </property>
public static final int Prop_FloatSharedTimerCardWndVm_kBooleanInScreenShare = 723358;
/**
 * Map-typed property whose only key in this class is the SetSharedElapsedTimeFields string below,
 * which holds the elapsed time as a string.
 */
public static final int Prop_FloatSharedTimerCardWndVm_kMapSetSharedElapsedTime = 259888;
/**
 * Map-typed property whose two keys below are an IsStartTimeing boolean and a TimeingIconTips
 * string.
 */
public static final int Prop_FloatSharedTimerCardWndVm_kMapSetStartAndStopShow = 815999;
/**
 * Map-typed property with five keys in the ShowTipsFields group: three tip strings and two
 * booleans.
 */
public static final int Prop_FloatSharedTimerCardWndVm_kMapShowTips = 610869;
    /// <property>
/// <summary>
/// 设置子弹面板总开关
/// </summary>
/// <type>bool</type>
/// </property>
public static final int Prop_FloatSharedTimerCardWndVm_kBooleanSetBulletVisibility = 757275;
/**
 * Its keys are the three RemindIconStatusFields strings: a tooltip string and two flags for
 * showing and enabling the remind icon.
 */
public static final int Prop_FloatSharedTimerCardWndVm_kMapRemindIconStatus = 743760;
/**
 * Has the largest key group, seven InitTimerCardDataAndShowFields entries. Three of its keys share
 * their short names with RemindIconStatusFields keys, but the strings differ because the group
 * name is part of each value.
 */
public static final int Prop_FloatSharedTimerCardWndVm_kMapInitTimerCardDataAndShow = 943685;
/**
 * Each string equals its constant name minus the Prop_ prefix and the underscore after
 * FloatSharedTimerCardWndVm, so ..._ShowTipsFields_kStringTips becomes
 * FloatSharedTimerCardWndVmShowTipsFields_kStringTips.
 */
public static final String Prop_FloatSharedTimerCardWndVm_ShowTipsFields_kStringTips = "FloatSharedTimerCardWndVmShowTipsFields_kStringTips";
public static final String Prop_FloatSharedTimerCardWndVm_ShowTipsFields_kBooleanIsCenterIcon = "FloatSharedTimerCardWndVmShowTipsFields_kBooleanIsCenterIcon";
public static final String Prop_FloatSharedTimerCardWndVm_ShowTipsFields_kBooleanIsShow = "FloatSharedTimerCardWndVmShowTipsFields_kBooleanIsShow";
public static final String Prop_FloatSharedTimerCardWndVm_ShowTipsFields_kStringLeftTips = "FloatSharedTimerCardWndVmShowTipsFields_kStringLeftTips";
public static final String Prop_FloatSharedTimerCardWndVm_ShowTipsFields_kStringRightTips = "FloatSharedTimerCardWndVmShowTipsFields_kStringRightTips";
public static final String Prop_FloatSharedTimerCardWndVm_RemindIconStatusFields_kStringRemindIconToolTips = "FloatSharedTimerCardWndVmRemindIconStatusFields_kStringRemindIconToolTips";
public static final String Prop_FloatSharedTimerCardWndVm_RemindIconStatusFields_kBooleanIsRemindIconEnable = "FloatSharedTimerCardWndVmRemindIconStatusFields_kBooleanIsRemindIconEnable";
public static final String Prop_FloatSharedTimerCardWndVm_RemindIconStatusFields_kBooleanIsShowRemindIcon = "FloatSharedTimerCardWndVmRemindIconStatusFields_kBooleanIsShowRemindIcon";
public static final String Prop_FloatSharedTimerCardWndVm_InitTimerCardDataAndShowFields_kStringRemindIconToolTips = "FloatSharedTimerCardWndVmInitTimerCardDataAndShowFields_kStringRemindIconToolTips";
public static final String Prop_FloatSharedTimerCardWndVm_InitTimerCardDataAndShowFields_kStringCloseTips = "FloatSharedTimerCardWndVmInitTimerCardDataAndShowFields_kStringCloseTips";
public static final String Prop_FloatSharedTimerCardWndVm_InitTimerCardDataAndShowFields_kBooleanIsRemindIconEnable = "FloatSharedTimerCardWndVmInitTimerCardDataAndShowFields_kBooleanIsRemindIconEnable";
public static final String Prop_FloatSharedTimerCardWndVm_InitTimerCardDataAndShowFields_kStringResetIconTips = "FloatSharedTimerCardWndVmInitTimerCardDataAndShowFields_kStringResetIconTips";
public static final String Prop_FloatSharedTimerCardWndVm_InitTimerCardDataAndShowFields_kStringTimeingIconTips = "FloatSharedTimerCardWndVmInitTimerCardDataAndShowFields_kStringTimeingIconTips";
public static final String Prop_FloatSharedTimerCardWndVm_InitTimerCardDataAndShowFields_kBooleanIsShowRemindIcon = "FloatSharedTimerCardWndVmInitTimerCardDataAndShowFields_kBooleanIsShowRemindIcon";
public static final String Prop_FloatSharedTimerCardWndVm_InitTimerCardDataAndShowFields_kBooleanIsShow = "FloatSharedTimerCardWndVmInitTimerCardDataAndShowFields_kBooleanIsShow";
public static final String Prop_FloatSharedTimerCardWndVm_SetSharedElapsedTimeFields_kStringSharedElapsedTime = "FloatSharedTimerCardWndVmSetSharedElapsedTimeFields_kStringSharedElapsedTime";
/**
 * Both SetStartAndStopShowFields keys go with kMapSetStartAndStopShow. TimeingIconTips also
 * appears in the Init group under a different string value.
 */
public static final String Prop_FloatSharedTimerCardWndVm_SetStartAndStopShowFields_kBooleanIsStartTimeing = "FloatSharedTimerCardWndVmSetStartAndStopShowFields_kBooleanIsStartTimeing";
public static final String Prop_FloatSharedTimerCardWndVm_SetStartAndStopShowFields_kStringTimeingIconTips = "FloatSharedTimerCardWndVmSetStartAndStopShowFields_kStringTimeingIconTips";
}
