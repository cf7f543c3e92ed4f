package com.tencent.wemeet.sdk.appcommon.define.resource.idl.shortcut;

/**
 * Prop_Shortcut_kStringShowPush2TalkView is a String, not a Boolean, where "x=0" hides the bar and
 * "x=1" shows it. Space and debug-shortcut actions carry no payload.
 */
public class WRViewModel {
    /*============= Action - Common field=====================*/
    // 点击 Space 按钮( void )
    public static final int Action_Shortcut_kBooleanSpaceBtnClick = 861865; //  void Space 按钮点击（前端->后台）
    // 显示或关闭前端 debug 快捷键  void
    public static final int Action_Shortcut_kWebviewDebugShortcut = 876338; //  void WebviewDebug（前端->后台）

    /*============= Prop - Common field=====================*/
    // 显示/隐藏 Space 快捷任务栏   String
    public static final int Prop_Shortcut_kStringShowPush2TalkView = 549694; //  String x=0任务栏隐藏，x=1,显示任务栏（后台->前台）
    // Space 键是否允许解除静音 bool
    public static final int Prop_Shortcut_kBooleanSpaceUnmuteAllowed = 547697; //  Boolean Allowed 快捷键解除静音（后台->前台）
}
