/*
 * Identifiers for the presentation control view model: four action codes for page turns and
 * immersive mode, two property codes, and two string keys for the bar-show map property.
 */
package com.tencent.wemeet.module.screenshare.define.idl.ppt_control;

/// <summary>
/// ppt演示控制view model
/// </summary>
public class WRViewModel {
    public static final int Action_PPTControl_kMapActionTurnPreviousPage = 189397;
public static final int Action_PPTControl_kEnterImmersiveMode = 204187;
public static final int Action_PPTControl_kMapActionTurnNextPage = 444327;
public static final int Action_PPTControl_kLeaveImmersiveMode = 1012733;
    /// <property>
/// <summary>
/// 沉浸模式
/// </summary>
/// <type>bool</type>
/// </property>
public static final int Prop_PPTControl_kBooleanEnterImmersiveMode = 965416;
public static final int Prop_PPTControl_kMapPPTControlBarShow = 828084;
/**
 * Key strings drop the Prop_ prefix and the underscore after PPTControl, which is why PPTControl
 * appears twice in a row.
 */
public static final String Prop_PPTControl_PPTControlBarShowFields_kBooleanShow = "PPTControlPPTControlBarShowFields_kBooleanShow";
public static final String Prop_PPTControl_PPTControlBarShowFields_kStringSharerName = "PPTControlPPTControlBarShowFields_kStringSharerName";
}
