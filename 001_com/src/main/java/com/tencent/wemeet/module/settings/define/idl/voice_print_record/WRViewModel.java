/*
 * Holds fixed identifiers for a voice print recording screen. Integer ids cover three actions
 * (record, re-record, change the prompt text) and nine properties, and string keys name the fields
 * inside four map properties. The class has no state or methods, so every value is a compile-time
 * constant that Java copies into each caller when it compiles, and changing a value means
 * recompiling everything that reads it. All twelve integer ids are distinct. The seventeen string
 * keys are distinct too, because each key embeds the name of its map group.
 */
package com.tencent.wemeet.module.settings.define.idl.voice_print_record;

/**
 * Each map property is declared right after its field keys: kMapRecordTimer (270522) follows two
 * keys, kMapRecordUI five, kMapRecordButtonUI four and kMapRecordFinishUI six. A key's value is
 * its constant name with the leading Prop_ removed and the underscore after VoicePrintRecord
 * dropped, so Prop_VoicePrintRecord_RecordTimerFields_kStringTimer becomes
 * VoicePrintRecordRecordTimerFields_kStringTimer. Keeping that pattern for a new key keeps the
 * group prefix that makes it unique. Each name carries a kBoolean, kString, kInteger or kMap part
 * naming a value kind, and the only integer field key is the button's kIntegerStatus.
 */
public class WRViewModel {
    /** 点击录音按钮 */
    public static final int Action_VoicePrintRecord_kRecord = 648323;
    /** 重新录音 */
    public static final int Action_VoicePrintRecord_kReRecord = 225441;
    /** 更换词条 */
    public static final int Action_VoicePrintRecord_kChangeCopywriting = 830722;
    /** 更换词条按钮是否可用 */
    public static final int Prop_VoicePrintRecord_kBooleanIsChangeCopyEnable = 215861;
    /** 词条 */
    public static final int Prop_VoicePrintRecord_kStringRecordCopywriting = 407371;
    /** 录音时间子属性：时间 */
    public static final String Prop_VoicePrintRecord_RecordTimerFields_kStringTimer = "VoicePrintRecordRecordTimerFields_kStringTimer";
    /** 录音时间子属性：颜色 */
    public static final String Prop_VoicePrintRecord_RecordTimerFields_kStringColor = "VoicePrintRecordRecordTimerFields_kStringColor";
    /** 录音时间 */
    public static final int Prop_VoicePrintRecord_kMapRecordTimer = 270522;
    /** 重新录音是否可用 */
    public static final int Prop_VoicePrintRecord_kBooleanIsReRecordEnable = 587587;
    /** 录音UI子属性：标题 */
    public static final String Prop_VoicePrintRecord_RecordUIFields_kStringTitle = "VoicePrintRecordRecordUIFields_kStringTitle";
    /** 录音UI子属性：重新录音 */
    public static final String Prop_VoicePrintRecord_RecordUIFields_kStringReRecord = "VoicePrintRecordRecordUIFields_kStringReRecord";
    /** 录音UI子属性：录音准备标题 */
    public static final String Prop_VoicePrintRecord_RecordUIFields_kStringPrepareTitle = "VoicePrintRecordRecordUIFields_kStringPrepareTitle";
    /** 录音UI子属性：录音准备标题属性 */
    public static final String Prop_VoicePrintRecord_RecordUIFields_kStringPrepareAttributeTitle = "VoicePrintRecordRecordUIFields_kStringPrepareAttributeTitle";
    /** 录音UI子属性：更换词条 */
    public static final String Prop_VoicePrintRecord_RecordUIFields_kStringChangePrepare = "VoicePrintRecordRecordUIFields_kStringChangePrepare";
    /** 录音UI */
    public static final int Prop_VoicePrintRecord_kMapRecordUI = 513847;
    /** 录音按钮UI子属性：状态 */
    public static final String Prop_VoicePrintRecord_RecordButtonUIFields_kIntegerStatus = "VoicePrintRecordRecordButtonUIFields_kIntegerStatus";
    /** 录音按钮UI子属性：提示词 */
    public static final String Prop_VoicePrintRecord_RecordButtonUIFields_kStringTips = "VoicePrintRecordRecordButtonUIFields_kStringTips";
    /** 录音按钮UI子属性：标题 */
    public static final String Prop_VoicePrintRecord_RecordButtonUIFields_kStringTitle = "VoicePrintRecordRecordButtonUIFields_kStringTitle";
    /** 录音按钮UI子属性：提示词是否可见 */
    public static final String Prop_VoicePrintRecord_RecordButtonUIFields_kBooleanTipsVisible = "VoicePrintRecordRecordButtonUIFields_kBooleanTipsVisible";
    /** 录音按钮UI */
    public static final int Prop_VoicePrintRecord_kMapRecordButtonUI = 369552;
    /** 引用动画是否开始 */
    public static final int Prop_VoicePrintRecord_kBooleanIsQuoteAnimationBegin = 219344;
    /** 录音完成信息子属性：标题 */
    public static final String Prop_VoicePrintRecord_RecordFinishUIFields_kStringTitle = "VoicePrintRecordRecordFinishUIFields_kStringTitle";
    /** 录音完成信息子属性：返回按钮 */
    public static final String Prop_VoicePrintRecord_RecordFinishUIFields_kStringBack = "VoicePrintRecordRecordFinishUIFields_kStringBack";
    /** 录音完成信息子属性：内容 */
    public static final String Prop_VoicePrintRecord_RecordFinishUIFields_kStringContent = "VoicePrintRecordRecordFinishUIFields_kStringContent";
    /** 录音完成信息子属性：视频链接 */
    public static final String Prop_VoicePrintRecord_RecordFinishUIFields_kStringVideoUrl = "VoicePrintRecordRecordFinishUIFields_kStringVideoUrl";
    /** 录音完成信息子属性：视频图片 */
    public static final String Prop_VoicePrintRecord_RecordFinishUIFields_kStringVideoImageUrl = "VoicePrintRecordRecordFinishUIFields_kStringVideoImageUrl";
    /** 录音完成信息子属性：是否首次使用 */
    public static final String Prop_VoicePrintRecord_RecordFinishUIFields_kBooleanIsFirstUse = "VoicePrintRecordRecordFinishUIFields_kBooleanIsFirstUse";
    /** 录音完成信息 */
    public static final int Prop_VoicePrintRecord_kMapRecordFinishUI = 469114;
    /** 语音处理失败 */
    public static final int Prop_VoicePrintRecord_kBooleanIsProcessError = 343190;
}
