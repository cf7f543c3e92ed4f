package com.tencent.wemeet.sdk.appcommon.define.resource.idl.share_audio_menu;

/**
 * The item click carries a ShareAudioItemType value, and the list prop is an array of MapUint32
 * entries.
 */
public class WRViewModel {
    /*============= Action - Common field=====================*/
    // 点击分享声音菜单项( ShareAudioItemType )
    public static final int Action_ShareAudioMenu_kItemClick = 487844; // ShareAudioItemType All 分享声音开关（前端->后台）

    /*============= Prop - Common field=====================*/
    // 列表数据   ArrayList
    public static final int Prop_ShareAudioMenu_kArrayList = 927293; // ArrayList MapUint32 列表数据（后台->前台）
}
