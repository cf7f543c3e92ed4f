package com.tencent.wemeet.sdk.appcommon.define.resource.idl.screen_share_main;

/**
 * Action ids are sent from the UI to the view model and Prop ids come back; each int must stay
 * unique within this class, since it is the only key that routes a message.
 */
public class WRViewModel {
    /*============= Action - Common field=====================*/
    // 停止共享屏幕点击
    public static final int Action_ScreenShareMain_kShareScreenStop = 451489; // Any 停止分享（前台->后台）
    // 点击共享音频的按钮( void )
    public static final int Action_ScreenShareMain_kShareAudioClick = 671222; // void 分享音频按钮点击（前端->后台）

    /*============= Prop - Common field=====================*/
    // 是否显示分享按钮 ( Boolean )
    public static final int Prop_ScreenShareMain_kBooleanShowShareScreen = 1031005; // Boolean 显示分享窗口按钮开关（后台->前台）
    // 是否显示分享音频按钮
    public static final int Prop_ScreenShareMain_kBooleanShareAudioVisible = 439054; // Boolean 是否展示分享声音按钮（后台->前台）
    // 分享音频按钮开启状态
    public static final int Prop_ScreenShareMain_kBooleanShareAudioState = 995523; // Boolean 分享声音按钮开启状态（后台->前台）
    // 提示文字
    public static final int Prop_ScreenShareMain_kStringShareAudioTips = 604931; // String 分享声音的提示语（后台->前台）
}
