/*
 * Holds the integer action and property ids and the string field keys for the voice print prepare
 * view model, using the same layout and key naming as the noise detection class in the sibling
 * package.
 */
package com.tencent.wemeet.module.settings.define.idl.voice_print_prepare;

public class WRViewModel {
    // @ 方法调用
    // VoicePrintPrepareUIModel.VoicePrintPrepareAction ：播放
    public static final int Action_VoicePrintPrepare_kPlay = 746776;

    // VoicePrintPrepareUIModel.VoicePrintPrepareAction ：准备就绪
    public static final int Action_VoicePrintPrepare_kReady = 1009274;

    // VoicePrintPrepareUIModel.VoicePrintPrepareAction ：查看更多
    public static final int Action_VoicePrintPrepare_kSeeMore = 140338;


    // @ 属性读写
    public static final int Prop_VoicePrintPrepare_kArrayEarphoneModel = 727099;

    /**
     * The five keys below name fields of this map. Each key is its constant name with Prop_
     * removed, along with the underscore after VoicePrintPrepare.
     */
    public static final int Prop_VoicePrintPrepare_kMapUpdatePrepareUI = 406775;
    // UpdatePrepareUI UI字段配置
    public static final String Prop_VoicePrintPrepare_UpdatePrepareUIFields_kStringContent = "VoicePrintPrepareUpdatePrepareUIFields_kStringContent";
    public static final String Prop_VoicePrintPrepare_UpdatePrepareUIFields_kStringEarphoneMore = "VoicePrintPrepareUpdatePrepareUIFields_kStringEarphoneMore";
    public static final String Prop_VoicePrintPrepare_UpdatePrepareUIFields_kStringEarphoneTitle = "VoicePrintPrepareUpdatePrepareUIFields_kStringEarphoneTitle";
    public static final String Prop_VoicePrintPrepare_UpdatePrepareUIFields_kStringReady = "VoicePrintPrepareUpdatePrepareUIFields_kStringReady";
    public static final String Prop_VoicePrintPrepare_UpdatePrepareUIFields_kStringTitle = "VoicePrintPrepareUpdatePrepareUIFields_kStringTitle";

    /**
     * Two field keys, image url and url, belong to this map; for example,
     * Prop_VoicePrintPrepare_VideoFields_kStringUrl maps to
     * "VoicePrintPrepareVideoFields_kStringUrl".
     */
    public static final int Prop_VoicePrintPrepare_kMapVideo = 998918;
    // Video 字段
    public static final String Prop_VoicePrintPrepare_VideoFields_kStringImageUrl = "VoicePrintPrepareVideoFields_kStringImageUrl";
    public static final String Prop_VoicePrintPrepare_VideoFields_kStringUrl = "VoicePrintPrepareVideoFields_kStringUrl";

}
