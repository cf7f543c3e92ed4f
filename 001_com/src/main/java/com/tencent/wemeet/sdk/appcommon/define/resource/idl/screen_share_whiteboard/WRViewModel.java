package com.tencent.wemeet.sdk.appcommon.define.resource.idl.screen_share_whiteboard;

/**
 * Holds only one Boolean prop pushed from the backend, and the UI has no matching action in this
 * class to change it.
 */
public class WRViewModel {
    /*============= Prop - Common field=====================*/
    // 是否在屏幕分享时展示白板内容  bool
    public static final int Prop_ScreenShareWhiteboard_kBooleanScreenShareShowWhiteboard = 517244; // Boolean ShowWhiteboard 白板分享开关（后台->前台）
}
