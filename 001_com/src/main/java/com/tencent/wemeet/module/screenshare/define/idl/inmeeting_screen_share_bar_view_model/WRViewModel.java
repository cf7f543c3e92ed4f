package com.tencent.wemeet.module.screenshare.define.idl.inmeeting_screen_share_bar_view_model;

/**
 * This class holds only a property ID; it has no actions or map keys.
 */
public class WRViewModel {
    /// <property>
/// <summary>
/// 标志是否禁用 屏幕共享 远程控制功能
/// </summary>
/// <type>int</type>
/// </property>
public static final int Prop_InmeetingScreenShareBarViewModel_kIntegerRemoteControlNotAccessible = 867861;
}
